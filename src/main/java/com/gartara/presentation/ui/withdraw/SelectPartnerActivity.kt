/*
 * Hosts the withdraw partner list. It needs no extras or onCreate override, because uiState is set
 * to the list fragment when the activity object is built.
 */
package com.gartara.presentation.ui.withdraw

import android.content.Context
import android.content.Intent
import app.ui.base.ScreenActivity
import app.withdraw.WithdrawPartnerListFragment
import ui.base.BaseFragment

/**
 * Select partner Activity
 */
class SelectPartnerActivity: ScreenActivity() {

    override var uiState: BaseFragment? = WithdrawPartnerListFragment.newInstance()

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SelectPartnerActivity::class.java)
        }
    }
}
