/*
 * Opens the wallet balance screen with one flag telling the fragment whether to force a balance
 * refresh. createIntent writes the flag as a serializable extra, and onCreate reads it back under
 * the same key.
 */
package com.gartara.presentation.ui.wallet.virtualwalletbalance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.buydata.di.WalletBalanceFragment
import app.ui.base.ScreenActivity
import java.io.IOException
import java.io.Serializable
import ui.base.BaseFragment

/**
 * Virtual Wallet Balance Activity
 */
class DorraLioBalanceActivity: ScreenActivity() {
    override var uiState: BaseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = "${javaClass.simpleName} needs a ${Int::class.java.simpleName} to populate"
        // The key is the Java class name of Int plus a suffix. If the extra is absent, an
        // IOException stops creation. createIntent always sets it, with false as the default.
        val fragment = WalletBalanceFragment.newInstance(
            (intent.extras?.getSerializable(Int::class.java.name + "ForceRefreshWalletBalance")
                ?: throw IOException(message)) as Boolean
        )
        showFragment(fragment)
    }

    companion object {
        fun createIntent(
            context: Context,
            forceRefreshWalletBalance: Boolean = false
        ): Intent {
            return Intent(context, DorraLioBalanceActivity::class.java).putExtra(
                Int::class.java.name + "ForceRefreshWalletBalance",
                forceRefreshWalletBalance as Serializable
            )
        }
    }
}
