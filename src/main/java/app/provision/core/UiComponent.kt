package app.provision.core

import android.content.Context
import app.interactor.UiInteractor
import com.gartara.airtime.presentation.main.AirtimeActivity

/**
 * The airtime module's UI entry for the host: setup opens the airtime screen.
 */
class UiComponent : UiInteractor {
    override fun setup(context: Context) {
        context.startActivity(AirtimeActivity.createIntent(context))
    }
}
