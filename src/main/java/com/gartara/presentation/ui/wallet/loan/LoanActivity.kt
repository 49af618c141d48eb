/*
 * Opens the loan screen with an outstanding balance and a currency. They travel as two named
 * intent extras, which onCreate reads back and passes to the loan fragment.
 */
package com.gartara.presentation.ui.wallet.loan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.loan.LoanFragment
import app.ui.base.ScreenActivity
import ui.base.BaseFragment

class LoanActivity: ScreenActivity() {
    override var uiState: BaseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to an empty currency and a balance of 0.0, so the screen still
        // opens rather than failing.
        val currency = intent?.getStringExtra("CURRENCY") ?: ""
        val outstandingBalance = intent?.getDoubleExtra("OUTSTANDING_BALANCE", 0.0) ?: 0.0

        val fragment = LoanFragment.newInstance(outstandingBalance, currency)
        showFragment(fragment)
    }

    companion object {
        fun createIntent(context: Context, outstandingBalance: Double, currency: String): Intent {
            val intent = Intent(context, LoanActivity::class.java)
            intent.putExtra("OUTSTANDING_BALANCE", outstandingBalance)
            intent.putExtra("CURRENCY", currency)
            return intent
        }
    }
}
