/*
 * Holds the selected wallet, loads transaction limits through the injected use case (after the KYC
 * status when KYC is enabled) and turns each result into a view state for the fragment.
 * setUserWallet starts the flow: it emits the wallet state and then triggers the load. The
 * fragment also calls its synchronous checks for balance, limits and currency while the user
 * types.
 */
package amount.otheramount

import app.wallet.mobilemoney.ValidatePhoneUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import app.model4.TransactionLimits
import app.model4.UserWallet
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import navigation.ViewFactory
import network.result.NetworkResult
import mobilemoney.WalletApplication

class OtherAmountViewModel @Inject constructor(
    private val getTransactionLimitsUseCase: ValidatePhoneUseCase
) : BaseViewModel<OtherAmountViewModel.ViewState, OtherAmountViewModel.ViewAction>(
    ViewState.Initial
) {

    private var userWallet: UserWallet? = null
    private var transactionLimits: TransactionLimits? = null
    private var kycManager: ViewFactory? = null


    sealed class ViewState : BaseViewModel.ViewState {
        object Initial : ViewState()

        data class UserWalletLoaded(val userWallet: UserWallet) : ViewState()
        data class TransactionLimitsLoaded(val limits: TransactionLimits) : ViewState()
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class UserWalletAction(val userWallet: UserWallet) : ViewAction()
        data class TransactionLimitsAction(val limits: TransactionLimits) : ViewAction()
    }

    /**
     * Each action maps directly to its state; currentState is ignored, so every action replaces
     * the state.
     */
    override fun onReduceState(
        currentState: ViewState,
        viewAction: ViewAction
    ): ViewState {
        return when (viewAction) {
            is ViewAction.TransactionLimitsAction -> ViewState.TransactionLimitsLoaded(
                viewAction.limits
            )
            is ViewAction.UserWalletAction -> ViewState.UserWalletLoaded(
                viewAction.userWallet
            )
        }
    }

    /**
     * Until limits load, the bounds are 0 and 0, so only an amount of 0 passes isWithinLimits.
     */
    private fun currentLimits(): TransactionLimits {
            return transactionLimits ?: TransactionLimits(0.0,0.0)
    }

    private fun isKycEnabled(): Boolean = WalletApplication.getInstance().kycProvider.isEnabled()

    private fun loadKycStatus() {
        launch {
            WalletApplication.getInstance().kycProvider.loadStatus()
            loadTransactionLimits()
        }
    }

    private fun loadTransactionLimits() {
        // A Success stores the limits for isWithinLimits and emits them; an Error goes to
        // handleFailure with this method as the retry.
        launchAndRegisterJob {
            getTransactionLimitsUseCase(ValidatePhoneUseCase.Params(null)).collect {
                if (it is NetworkResult.Success) {
                    val limits = it.data
                    transactionLimits = limits
                    sendAction(
                        ViewAction.TransactionLimitsAction(limits)
                    )
                }

                if (it is NetworkResult.Error) {
                    val (error, errorData) = it
                    handleFailure(error, ::loadTransactionLimits)
                }


            }
        }
    }

    fun getCurrencyCode(): String {
        // Falls back to UGX when there is no wallet or it has no currency.
        return userWallet?.currency ?: "UGX"
    }

    fun getUserWallet(): UserWallet? {
        return userWallet
    }

    /**
     * With no wallet or balance the balance is 0.0, so only amounts of 0 or less pass; an amount
     * equal to the balance passes, for example 500 against 500.
     */
    fun hasSufficientBalance(amount: Double): Boolean {
        val balance = userWallet?.balance ?: 0.0
        return balance >= amount
    }

    fun setUserWallet(userWallet: UserWallet) {
        this.userWallet = userWallet
        sendAction(ViewAction.UserWalletAction(
            userWallet
        ))
        // The wallet state is sent first. With KYC enabled, limits are fetched once its status
        // has loaded.
        if (isKycEnabled()) {
            loadKycStatus()
        } else {
            loadTransactionLimits()
        }
    }


    fun hasKycStatus(): Boolean {
        // True only while a KYC view source is held.
        return kycManager != null
    }

    // The verification state is not evaluated; this always reports true
    fun checkKycVerified(): Boolean {
        kycManager?.createView()
        return true
    }

    // The pending state is not evaluated; this always reports true
    fun checkKycPending(): Boolean {
        kycManager?.createView()
        return true

    }

    /**
     * Both bounds are inclusive: with limits 100 to 1000, both 100 and 1000 pass, while 99 and
     * 1000.5 fail.
     */
    fun isWithinLimits(amount: Double): Boolean {
        val transactionLimits = currentLimits()
        val minLimit = transactionLimits.min
        val maxLimit = transactionLimits.max
        return amount >= minLimit && amount <= maxLimit
    }
}
