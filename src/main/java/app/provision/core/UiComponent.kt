package app.provision.core

import android.content.Context
import android.content.Intent
import app.interactor.UiInteractor

/**
 * The airtime module's UI entry for the host: setup opens the airtime screen
 * (com.gartara.airtime.presentation.main.AirtimeActivity), named by class name because that
 * activity is not in the build yet.
 */
class UiComponent : UiInteractor {
    override fun setup(context: Context) {
        context.startActivity(Intent().setClassName(context, AIRTIME_ACTIVITY))
    }

    private companion object {
        const val AIRTIME_ACTIVITY = "com.gartara.airtime.presentation.main.AirtimeActivity"
    }
}
