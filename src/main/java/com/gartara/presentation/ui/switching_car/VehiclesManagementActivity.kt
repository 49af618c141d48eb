/*
 * Hosts the vehicles screen by exposing a VehiclesFragment as the UI state, and createIntent
 * builds a plain explicit intent for this activity with no extras and no flags.
 */
package com.gartara.presentation.ui.switching_car

import app.ui.base.ScreenActivity
import android.content.Context
import android.content.Intent
import ui.base.BaseFragment
import ui.vehicles.VehiclesFragment

class VehiclesManagementActivity : ScreenActivity() {

    private var screenState: BaseFragment = VehiclesFragment.create()
    override val uiState: BaseFragment get() = screenState

    companion object {
        fun createIntent(
            context: Context
        ): Intent {
            return Intent(context, VehiclesManagementActivity::class.java)
        }

    }
}
