/*
 * Drives the amount-picking screen. The init block starts one job that fetches the wallet, then
 * the amount options in that wallet's currency, then the transaction limits, and sends one action
 * after each step. onReduceState turns every action into its matching state. The limits are also
 * kept in a field so saveSelectedAmount can gate continue. Any failure goes to handleFailure with
 * a lambda that repeats the whole call.
 */
package app.payments.selectamount

import app.bill.AmountOptionUI
import app.model4.TransactionLimits
import app.model4.UserWallet
import app.provision.data.AmountRangesUseCase
import app.provision.data.GetBillsSummaryUseCase
import bill.ValidateCustomerRef
import bill.ValidateCustomerRefUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import merchant.CustomerRef
import wallet5.InteractorProvider

/**
 * Loan amount selection: loads the wallet balance, the amount grid in the wallet's currency and the
 * transaction limits; the picked amount enables continue, and a customer reference can be
 * validated again before moving on.
 */
class DomesticSelectAmountViewModel(
    private val getBillsSummaryUseCase: GetBillsSummaryUseCase,
    private val amountRangesUseCase: AmountRangesUseCase,
    private val legacyBridgeManager: InteractorProvider,
    private val validateCustomerRefUseCase: ValidateCustomerRefUseCase,
) : BaseViewModel<DomesticSelectAmountViewModel.ViewState, DomesticSelectAmountViewModel.ViewAction>(ViewState.Idle) {

    sealed class ViewState : BaseViewModel.ViewState {
        object Idle : ViewState()
        data class BalanceLoaded(val wallet: UserWallet) : ViewState()
        data class OptionsUpdated(val options: List<AmountOptionUI>) : ViewState()
        data class ContinueButtonChanged(val enabled: Boolean, val option: AmountOptionUI) : ViewState()
        data class TotalsLoaded(val limits: TransactionLimits) : ViewState()
        data class CustomerRefResolved(val customerRef: CustomerRef) : ViewState()
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class WalletLoaded(val wallet: UserWallet) : ViewAction()
        data class OptionsLoaded(val options: List<AmountOptionUI>) : ViewAction()
        data class OptionSelected(val enabled: Boolean, val option: AmountOptionUI) : ViewAction()
        data class LimitsLoaded(val limits: TransactionLimits) : ViewAction()
        data class CustomerRefValidated(val customerRef: CustomerRef) : ViewAction()
    }

    /**
     * The last option passed to saveSelectedAmount, kept even when it fails the limit check; null
     * until the first pick.
     */
    var selectedOption: AmountOptionUI? = null
        private set

    /**
     * Null until load has fetched the limits.
     */
    private var limits: TransactionLimits? = null

    /**
     * Loading starts once per view model, not on each view creation.
     */
    init {
        load()
    }

    /**
     * The current state is ignored, and each state carries only its own action's data, so
     * OptionsUpdated replaces BalanceLoaded instead of adding to it.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState =
        when (viewAction) {
            is ViewAction.WalletLoaded -> ViewState.BalanceLoaded(viewAction.wallet)
            is ViewAction.OptionsLoaded -> ViewState.OptionsUpdated(viewAction.options)
            is ViewAction.OptionSelected -> ViewState.ContinueButtonChanged(viewAction.enabled, viewAction.option)
            is ViewAction.LimitsLoaded -> ViewState.TotalsLoaded(viewAction.limits)
            is ViewAction.CustomerRefValidated -> ViewState.CustomerRefResolved(viewAction.customerRef)
        }

    private fun load() {
        launchAndRegisterJob {
            try {
                // A null wallet throws here at !!, and the catch below handles it like any other
                // failure.
                val wallet = legacyBridgeManager.interactor.getUserWallet(false)!!
                sendAction(ViewAction.WalletLoaded(wallet))
                // Needs the wallet first for its currency, which is why these steps run in
                // sequence.
                val options = amountRangesUseCase.execute(wallet.currency)
                    .map { AmountOptionUI(amount = it.amount, currency = it.currency) }
                sendAction(ViewAction.OptionsLoaded(options))
                val transactionLimits = getBillsSummaryUseCase.invokeStateless(Unit)
                // Stored before LimitsLoaded is sent, so a pick made in reaction to that state
                // already sees the limits.
                limits = transactionLimits
                sendAction(ViewAction.LimitsLoaded(transactionLimits))
            } catch (error: Throwable) {
                // The retry restarts from the wallet step, so WalletLoaded and OptionsLoaded are
                // sent again even if they had succeeded.
                handleFailure(error) { load() }
            }
        }
    }

    /**
     * Continue is enabled when the amount lies within the limits (any amount while they are not
     * loaded).
     */
    fun saveSelectedAmount(option: AmountOptionUI) {
        selectedOption = option
        val range = limits
        // Inclusive range on the amount as a Double. With min 100.0 and max 5000.0, 5000 enables
        // continue and 5001 does not.
        val enabled = range == null || option.amount.toDouble() in range.min..range.max
        sendAction(ViewAction.OptionSelected(enabled, option))
    }

    fun validateCustomerRef(params: ValidateCustomerRef) {
        launchAndRegisterJob {
            try {
                sendAction(ViewAction.CustomerRefValidated(validateCustomerRefUseCase.invokeStateless(params)))
            } catch (error: Throwable) {
                // The retry repeats validation with the same params.
                handleFailure(error) { validateCustomerRef(params) }
            }
        }
    }
}
