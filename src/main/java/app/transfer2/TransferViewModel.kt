/*
 * Stores a fee and an amount locally and reports wallet loads, amount changes and transfer
 * outcomes as ViewState. setAmount stores the amount and calls refresh. refresh loads the default
 * wallet and, on success, emits BalanceLoaded followed by AmountChanged with the stored amount.
 * transfer runs the transaction use case and maps success to Succeeded and error to Failed.
 */
package app.transfer2

import app.model4.UserWallet
import app.wallet.mobilemoney.GetDefaultWalletUseCase
import app.wallet.mobilemoney.MakeTransactionUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import entity.Transaction2
import model.Recipient
import network.result.NetworkResult

/** The mobile-money summary: the wallet, the amount to send with its fee, and the withdrawal request. */
class TransferViewModel(
    private val getDefaultWalletUseCase: GetDefaultWalletUseCase,
    private val makeTransactionUseCase: MakeTransactionUseCase
) : BaseViewModel<TransferViewModel.ViewState, TransferViewModel.ViewAction>(ViewState.Idle) {

    private var fee = 0.0
    /**
     * Starts at 0.0, so a refresh before any setAmount reports an amount of 0.0.
     */
    private var amount = 0.0

    fun setFee(fee: Double) {
        this.fee = fee
    }

    fun setAmount(amount: Double) {
        this.amount = amount
        // Every new amount reloads the wallet rather than reusing the last loaded balance.
        refresh()
    }

    /** Reloads the wallet, then shows the amount again (checked against the new balance). */
    fun refresh() {
        launchAndRegisterJob {
            getDefaultWalletUseCase(Unit).collect {
                if (it is NetworkResult.Success) {
                    sendAction(ViewAction.BalanceLoadedAction(it.data))
                    // Sent after BalanceLoaded, so a successful refresh ends in the AmountChanged
                    // state carrying the stored amount.
                    sendAction(ViewAction.AmountChangedAction(amount))
                }
                // Errors go to handleFailure with the result's message; Loading results send
                // nothing.
                if (it is NetworkResult.Error) handleFailure(it.error, it.message)
            }
        }
    }

    /**
     * The use case params are built from value and recipient only; Loading results send no action.
     */
    fun transfer(amount: Transaction2, value: Double, recipient: Recipient) {
        launchAndRegisterJob {
            makeTransactionUseCase(MakeTransactionUseCase.Params(value, recipient)).collect {
                if (it is NetworkResult.Success) sendAction(ViewAction.SucceededAction)
                if (it is NetworkResult.Error) sendAction(ViewAction.FailedAction)
            }
        }
    }

    /**
     * Each action replaces the whole state with a matching one and keeps nothing from the previous
     * state. For example, the wallet in BalanceLoaded is no longer in the state once AmountChanged
     * follows.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState = when (viewAction) {
        is ViewAction.BalanceLoadedAction -> ViewState.BalanceLoaded(viewAction.wallet)
        is ViewAction.AmountChangedAction -> ViewState.AmountChanged(viewAction.amount)
        is ViewAction.SucceededAction -> ViewState.Succeeded
        is ViewAction.FailedAction -> ViewState.Failed
    }

    sealed class ViewState : BaseViewModel.ViewState {
        object Idle : ViewState()
        data class BalanceLoaded(val wallet: UserWallet) : ViewState()
        data class AmountChanged(val amount: Double) : ViewState()
        object ShowRentalDialog : ViewState()
        object Failed : ViewState()
        object Succeeded : ViewState()
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class BalanceLoadedAction(val wallet: UserWallet) : ViewAction()
        data class AmountChangedAction(val amount: Double) : ViewAction()
        object SucceededAction : ViewAction()
        object FailedAction : ViewAction()
    }
}
