/*
 * Drives the loan repayment confirmation screen as a reducer: each public method sends a
 * ViewAction, and onReduceState maps every action to one ViewState without looking at the current
 * state. start loads the user wallet in a job launched by launchAndRegisterJob and keeps it in the
 * wallet field, which isBalanceVisible, currentBalance and confirm then read. submit builds a loan
 * bill from the data holder and moves the state to Completed, and acknowledge puts it back to
 * Initial. A failure in either job goes to handleFailure with a block that repeats the same call.
 */
package app.injection3

import app.model4.UserWallet
import app.provision.data.GetAgentCommissionUseCase
import bill.BillSubmitUseCase
import bill.CreateBillUseCase
import bill.GetBillUseCase
import bills.LoanType
import billsrequests.LoanParams
import com.gartara.android_core_ui.presentation.BaseViewModel
import loan.LoanConfirmationDataHolder
import wallet5.InteractorProvider

/**
 * Loan repayment confirmation: loads the wallet balance, asks for the
 * PIN when the balance covers the amount, then creates the loan repayment.
 */
class LoanConfirmationViewModel(
    private val getBillUseCase: GetBillUseCase,
    private val billSubmitUseCase: BillSubmitUseCase,
    private val legacyBridgeManager: InteractorProvider,
    private val createBillUseCase: CreateBillUseCase,
    private val getAgentCommissionUseCase: GetAgentCommissionUseCase,
) : BaseViewModel<LoanConfirmationViewModel.ViewState, LoanConfirmationViewModel.ViewAction>(ViewState.Initial) {

    /**
     * Balance header figures; each is null when the wallet or its own field is null.
     */
    data class AmountDetails(val currency: String?, val amount: Double?, val pendingAmount: Double?)

    sealed class ViewState : BaseViewModel.ViewState {
        object Initial : ViewState()
        object Completed : ViewState()
        object Balance : ViewState()
        data class PinRequired(val requiresPin: Boolean) : ViewState()
        data class Amounts(val details: AmountDetails) : ViewState()
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        object Acknowledged : ViewAction()
        object Submitted : ViewAction()
        object WalletLoaded : ViewAction()
        data class Confirmed(val requiresPin: Boolean) : ViewAction()
        data class AmountsLoaded(val details: AmountDetails) : ViewAction()
    }

    /**
     * Written only by start, on success, and never cleared here; it stays null until the first
     * load succeeds.
     */
    private var wallet: UserWallet? = null

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState =
        when (viewAction) {
            ViewAction.Acknowledged -> ViewState.Initial
            ViewAction.Submitted -> ViewState.Completed
            ViewAction.WalletLoaded -> ViewState.Balance
            is ViewAction.Confirmed -> ViewState.PinRequired(viewAction.requiresPin)
            is ViewAction.AmountsLoaded -> ViewState.Amounts(viewAction.details)
        }

    /**
     * Loads the wallet, whose balance and blocked amount the header shows.
     */
    fun start() {
        launchAndRegisterJob {
            try {
                wallet = legacyBridgeManager.interactor.getUserWallet()
                // WalletLoaded goes first, so the state passes through Balance before it settles
                // on Amounts with the figures.
                sendAction(ViewAction.WalletLoaded)
                sendAction(ViewAction.AmountsLoaded(AmountDetails(wallet?.currency, wallet?.balance, wallet?.blockedWallet)))
            } catch (error: Throwable) {
                // The retry block runs start again and fetches the wallet anew.
                handleFailure(error) { start() }
            }
        }
    }

    /**
     * The amount, fee and total come from the data holder; the balance header is filled by start.
     */
    @Suppress("UNUSED_PARAMETER")
    fun initialize(amount: Int, type: LoanType, providerName: String?) = Unit

    /**
     * False until start has stored a wallet, and still false after a failed load.
     */
    fun isBalanceVisible(): Boolean = wallet != null

    fun currentBalance(): Double? = wallet?.balance

    /**
     * The PIN is asked for when the balance covers the amount; otherwise the screen shows the
     * PIN error dialog.
     */
    fun confirm(amount: Int) {
        // Example: a balance of 1500.0 and an amount of 2000 give Confirmed(false). With no wallet
        // the balance counts as 0.0, so any positive amount gives false and 0 gives true.
        sendAction(ViewAction.Confirmed((currentBalance() ?: 0.0) >= amount))
    }

    fun acknowledge() {
        sendAction(ViewAction.Acknowledged)
    }

    fun submit(dataHolder: LoanConfirmationDataHolder) {
        launchAndRegisterJob {
            try {
                // The note stands in as the reference only when customerRef is null or its
                // customerReference is null.
                createBillUseCase.invokeStateless(
                    LoanParams(
                        dataHolder.amount,
                        dataHolder.phoneNumber,
                        dataHolder.customerRef?.customerReference ?: dataHolder.note,
                        dataHolder.merchant.name
                    )
                )
                // Reached only when the bill call returns without throwing.
                sendAction(ViewAction.Submitted)
            } catch (error: Throwable) {
                // The retry resubmits the same data holder.
                handleFailure(error) { submit(dataHolder) }
            }
        }
    }
}
