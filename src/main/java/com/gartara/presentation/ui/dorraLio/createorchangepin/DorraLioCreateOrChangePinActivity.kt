/*
 * Shows one of two PIN screens depending on a boolean from UserStateViewModel. True shows
 * PinChangeFragment, and false shows a WalletPinFragment built with a null argument. The ViewModel
 * is obtained and observed once in onCreate. Its session-expiry, suspension and houstonProblem
 * streams are each handed to a navigation action bound to this activity. Each resume also reports
 * a screen view to analytics.
 */
package com.gartara.presentation.ui.dorraLio.createorchangepin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import ui.base.BaseFragment
import app.wallet.pin.PinChangeFragment
import wallet4.WalletPinFragment
import app.navigation.StartActivityOnResult
import app.navigation.StartQuietAction
import app.navigation.StartWithToastAction
import extensions.observeNonNull
import app.ui.base.ScreenActivity
import user.state.UserStateViewModel

public class DorraLioCreateOrChangePinActivity : ScreenActivity() {

    private var screenInfo: BaseFragment? = null

    private var viewModel: UserStateViewModel? = null

    private var autoPushEnabled = false

    public companion object Launcher {

        public fun createIntent(context: Context): Intent =
            Intent(context, DorraLioCreateOrChangePinActivity::class.java)
    }

    override val uiState: BaseFragment? get() = screenInfo

    override val autoPushFragment: Boolean
        get() = autoPushEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this activity from another screen logs the screen
        // view again.
        analyticsService.get().trackScreen(this, "sbwallet_pin_flow_start_screen", DorraLioCreateOrChangePinActivity::class.java.simpleName)
    }

    private fun bindViewModel() {
        // Scoped to this activity, so a recreated activity gets the same ViewModel back and
        // subscribes to it afresh.
        viewModel = ViewModelProvider(this, viewModelFactory.get())[UserStateViewModel::class.java]
            .apply {
                observeNonNull(userFlagLive) { flag ->
                    when {
                        flag -> showFragment(PinChangeFragment.create())
                        !flag -> showFragment(WalletPinFragment.newInstance(null))
                    }
                }
                observeNonNull(sessionExpired, StartWithToastAction(this@DorraLioCreateOrChangePinActivity))
                observeNonNull(suspended,StartQuietAction(this@DorraLioCreateOrChangePinActivity))
                observeNonNull(houstonProblem,StartActivityOnResult(this@DorraLioCreateOrChangePinActivity))
            }
    }

}
