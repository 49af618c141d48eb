/*
 * Activity that can appear over the lock screen and shows a service-type fragment built from the
 * KnownServiceTypes value in its launching intent. createIntent stores that value as a Parcelable
 * extra, and onCreate reads it back under the same key expression, so both sides must keep using
 * identical keys.
 */
package com.gartara.presentation.ui.ride

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.ui.base.ScreenActivity
import com.gartara.domain.entity.configuration.KnownServiceTypes
import java.io.IOException
import app.ride.ServiceTypeFragment
import ui.base.BaseFragment

class OrderCancelActivity : ScreenActivity() {

    companion object {
        fun createIntent(context: Context, serviceTypes: KnownServiceTypes): Intent {
            return Intent(context, OrderCancelActivity::class.java).apply {
                // The extra is keyed by the name of the primitive int class
                putExtra("${Int::class.javaPrimitiveType!!.name}", serviceTypes as Parcelable)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showOverLockScreen()

        val extraClass = Int::class.javaPrimitiveType!!
        val missingExtraMessage = "${javaClass.simpleName} needs a ${extraClass.simpleName} to populate"
        // Creation stops with an IOException when the intent carries no extras bundle at all.
        if (intent.extras == null) {
            throw IOException(missingExtraMessage)
        }
        (intent.getParcelableExtra<Parcelable>("${extraClass.name}") as KnownServiceTypes).apply {
            showFragment(ServiceTypeFragment.newInstance(this))
        }
    }

    /**
     * Stays null because the visible fragment is shown through showFragment in onCreate, not
     * through uiState.
     */
    private val component: BaseFragment? = null

    override val uiState: BaseFragment? get() {
        return component
    }
}
