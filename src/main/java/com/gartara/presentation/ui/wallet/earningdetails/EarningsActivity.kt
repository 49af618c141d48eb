/*
 * Opens the earnings details screen for one currency: createIntent stores the currency string as a
 * serializable extra, and onCreate reads it back under the same key and hands it to the details
 * fragment.
 */
package com.gartara.presentation.ui.wallet.earningdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.ScreenActivity
import java.io.IOException
import java.io.Serializable
import ui.base.BaseFragment
import wallet.earnings.EarningsDetailsFragment

/**
 * Earnings Details Activity
 *
 */
class EarningsActivity : ScreenActivity() {
    override var uiState: BaseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both sides use the Java class name of Int as the extra key, so they must stay in step. A
        // missing extra throws an IOException with this message instead of opening the screen.
        val message = "${javaClass.simpleName} needs a ${Int::class.java.simpleName} to populate"
        val currency = (intent.extras?.getSerializable(Int::class.java.name)
            ?: throw IOException(message)) as String
        val fragment = EarningsDetailsFragment.newInstance(currency)
        showFragment(fragment)
    }

    companion object {
        fun createIntent(context: Context, currency: String): Intent {
            return Intent(context, EarningsActivity::class.java).putExtra(
                Int::class.java.name,
                currency as Serializable
            )
        }
    }
}
