/*
 * Decides the withdraw path by whether the local user already has a PIN. The continue button asks
 * LocalUserViewModel to load the user, and its userFlag result picks the route. A user with a PIN
 * goes to partner selection, and one without is offered a bottom dialog that leads to PIN setup.
 * The view model's sessionExpired, suspended and houstonProblem streams are handed to shared
 * navigation actions.
 */
package app.withdraw

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.dialog.AppDialogListener as GartaRaDialogListener
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.observeNonNull
import app.navigation.throttleClicks
import app.presentation.main.LocalUserViewModel
import app.res.R
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.presentation.ui.withdraw.SelectPartnerActivity
import kotlinx.android.synthetic.main.fragment_withdraw_onboarding.*
import ui.base.BaseFragment
import dorralio.bottomdialog.DorraLioBottomDialog
import dorralio.bottomdialog.DorraLioBottomDialogUI
import wallet4.WalletPinFragment

class WithdrawOnboardingFragment : BaseFragment() {

    private lateinit var viewModel: LocalUserViewModel

    override val layoutId: Int = R.layout.fragment_withdraw_onboarding

    override val screenNameForAnalytics: String = "withdraw_onboarding_screen"

    /**
     * With a PIN, SelectPartnerActivity replaces the hosting activity with no transition
     * animation, so back does not return here.
     */
    private fun handleUserHasPin(userHasPin: Boolean) {
        if (userHasPin) {
            activity?.let {
                startActivity(SelectPartnerActivity.createIntent(it))
                it.overridePendingTransition(0, 0)
                it.finish()
            }
        } else {
            // Without a PIN, the dialog's positive button clears the stack and opens
            // WalletPinFragment for the WITHDRAW feature.
            DorraLioBottomDialog.newInstance(DorraLioBottomDialogUI.Default)
                    .also {
                        showDialog(it)
                    }.setListener(
                            object : GartaRaDialogListener {
                                override fun onPositive() {
                                    clearStackAndPush(WalletPinFragment.newInstance(FeatureName.WITHDRAW))
                                }
                            }
                    )
        }
    }

    private fun initViewModel() {
        val factory = viewModelFactory.get()
        viewModel = ViewModelProvider(this, factory).get(LocalUserViewModel::class.java)
                .also {
                    // Only userFlag is handled in this class. The other streams go to ready-made
                    // navigation actions built from this fragment.
                    observeNonNull(it.userFlag, ::handleUserHasPin)
                    observeNonNull(it.sessionExpired, StartActivityWithToast(this))
                    observeNonNull(it.suspended, StartActivityFromFragment(this))
                    observeNonNull(it.houstonProblem, NavigateToStartAction(this))
                }
    }

    private fun setupButtons() {
        continue_btn.throttleClicks {
            // viewModel is read only on a tap, which comes after onViewCreated has run
            // initViewModel. That is why the button can be set up before the view model exists.
            viewModel.loadUser()
        }

        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupButtons()
        initViewModel()
    }

    companion object Factory {
        fun newInstance(): WithdrawOnboardingFragment = WithdrawOnboardingFragment()
    }
}
