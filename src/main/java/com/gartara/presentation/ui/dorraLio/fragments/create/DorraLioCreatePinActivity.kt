/*
 * Hosts only the PIN-creation screen: a WalletPinFragment with a null argument is built once when
 * the activity is constructed, and uiState returns that same instance every time.
 */
package com.gartara.presentation.ui.dorraLio.fragments.create

import android.content.Context
import android.content.Intent
import ui.base.BaseFragment
import wallet4.WalletPinFragment
import app.ui.base.ScreenActivity

public class DorraLioCreatePinActivity : ScreenActivity() {

    private val screenInfo: BaseFragment = WalletPinFragment.newInstance(null)

    public companion object Launcher {
        public fun createIntent(context: Context): Intent =
            Intent(context, DorraLioCreatePinActivity::class.java)
    }

    override val uiState: BaseFragment get() = screenInfo
}
