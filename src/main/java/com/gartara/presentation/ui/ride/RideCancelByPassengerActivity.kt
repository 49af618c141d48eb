/*
 * Shows RideCancelFragment as the screen of a standalone activity opened through newIntent.
 */
package com.gartara.presentation.ui.ride

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gartara.presentation.ui.ride.screens.cancel.RideCancelFragment
import core.app.common.ui.base.activity.BaseActivity
import core.app.common.ui.base.screen.Screen

class RideCancelByPassengerActivity : BaseActivity() {

    companion object Navigator {
        fun newIntent(context: Context): Intent {
            return Intent(context, RideCancelByPassengerActivity::class.java)
        }
    }

    /**
     * Built when the activity instance is constructed, so the fragment exists before onCreate
     * runs.
     */
    override val binding: Screen = RideCancelFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only after super.onCreate, so the base activity is set up first.
        setupViews()
    }
}
