/*
 * Activity that only supplies CashlessBalanceFragment as its screen and is opened through
 * newIntent; everything else, including onCreate, comes from BaseActivity.
 */
package com.gartara.presentation.ui.wallet.cashlessbalance

import android.content.Context
import android.content.Intent
import core.app.common.ui.base.activity.BaseActivity
import core.app.common.ui.base.screen.Screen

class CashlessBalanceActivity : BaseActivity() {

    companion object Navigator{
        fun newIntent(context: Context): Intent {
            return Intent(context, CashlessBalanceActivity::class.java)
        }
    }

    override val binding: Screen = CashlessBalanceFragment.newInstance()
}
