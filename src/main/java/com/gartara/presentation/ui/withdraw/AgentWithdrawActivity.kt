/*
 * Chooses which withdraw step to show from the tutorial state in a view model. onCreate only
 * builds the view model and registers observers. Each tutorialState emission then shows the
 * onboarding fragment or the PIN fragment, or hands off to partner selection. The sessionExpired,
 * suspended and houstonProblem streams go to shared navigation actions.
 */
package com.gartara.presentation.ui.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.navigation.StartActivityOnResult
import app.navigation.StartQuietAction
import app.navigation.StartWithToastAction
import app.navigation.observeNonNull
import app.presentation.main.WithdrawTutorialViewModel
import app.ui.base.ScreenActivity
import app.withdraw.WithdrawOnboardingFragment
import com.gartara.domain.entity.configuration.FeatureName
import ui.base.BaseFragment
import wallet4.WalletPinFragment

class AgentWithdrawActivity: ScreenActivity() {
    override var uiState: BaseFragment? = null
    private var viewModel: WithdrawTutorialViewModel? = null

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get())[WithdrawTutorialViewModel::class.java]
            .apply {
                observeNonNull(this@AgentWithdrawActivity, tutorialState) {
                    // tutorialState carries a pair: whether the tutorial was set, then whether it
                    // was completed. For example, (false, any) shows onboarding, (true, false)
                    // shows the PIN fragment for the WITHDRAW feature, and (true, true) moves on
                    // to partner selection.
                    val (tutorialSet, tutorialCompletion) = it
                    if (tutorialSet) {
                        if (tutorialCompletion) {
                            // The activity finishes before starting partner selection, so it is
                            // not left on the back stack. Passing zero for both animations turns
                            // off the transition animation.
                            finish()
                            startActivity(SelectPartnerActivity.createIntent(this@AgentWithdrawActivity))
                            @Suppress("DEPRECATION")
                            overridePendingTransition(0, 0)
                        } else {
                            showFragment(WalletPinFragment.newInstance(FeatureName.WITHDRAW))
                        }
                    } else {
                        showFragment(WithdrawOnboardingFragment.newInstance())
                    }
                }
                observeNonNull(this@AgentWithdrawActivity, sessionExpired, StartWithToastAction(this@AgentWithdrawActivity))
                observeNonNull(this@AgentWithdrawActivity, suspended, StartQuietAction(this@AgentWithdrawActivity))
                observeNonNull(this@AgentWithdrawActivity, houstonProblem, StartActivityOnResult(this@AgentWithdrawActivity))
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AgentWithdrawActivity::class.java)
        }
    }
}
