/*
 * Activity that shows the SOS status screen when launched with the HAS_SOS_KEY flag set, and the
 * confirmation screen otherwise.
 */
package com.gartara.presentation.ui.ride.fragments.sos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.ScreenActivity
import app.sos2.SosConfirmationFragment
import app.sos.SosStatusFragment
import ui.base.BaseFragment

class SoSActivity : ScreenActivity() {

    companion object LAUNCHER {
        fun newIntent(context: Context, hasSOS: Boolean): Intent {
            return Intent(context, SoSActivity::class.java).putExtra("HAS_SOS_KEY", hasSOS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extras bundle yields null and a missing key reads as false, so both cases fall
        // back to the confirmation screen.
        val hasSOS: Boolean? = intent.extras?.getBoolean("HAS_SOS_KEY")
        if (hasSOS == true) showFragment(SosStatusFragment.newInstance())
        else showFragment(SosConfirmationFragment.newInstance())
    }

    private val component: BaseFragment? = null

    override val uiState: BaseFragment? get() {
        return component
    }
}
