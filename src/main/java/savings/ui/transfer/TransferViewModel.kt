/*
 * Runs a savings transfer screen. Its public methods start coroutines that call the use cases and
 * post ViewAction values. onReduceState turns each action into the next ViewState and ignores the
 * current state. transfer checks the amount against a balance before calling transferUseCase.
 * loadUserWallet refreshes the wallet from remote and hands errors to handleFailure with itself as
 * the retry. The state starts as Loading until an action arrives.
 */
package savings.ui.transfer

import app.model4.UserWallet
import app.savings.usecases.RefreshSavingsUseCase
import app.savings.usecases.TransferUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import kotlinx.coroutines.delay
import network.result.NetworkResult
import savings.SavingsWallet
import savings.TransferDirection
import savings.ui.transfer.TransferViewModel.ViewAction.InsufficientBalance
import savings.ui.transfer.TransferViewModel.ViewAction.LoadUserWallet
import savings.ui.transfer.TransferViewModel.ViewAction.TransferFailedAction
import savings.ui.transfer.TransferViewModel.ViewAction.TransferStarted
import savings.ui.transfer.TransferViewModel.ViewState.Idle
import savings.ui.transfer.TransferViewModel.ViewState.Loading
import savings.ui.transfer.TransferViewModel.ViewState.TransferFailed
import savings.ui.transfer.TransferViewModel.ViewState.UserWalletLoaded

internal class TransferViewModel(
    private val transferUseCase: TransferUseCase,
    private val getMainWalletUseCase: RefreshSavingsUseCase
) : BaseViewModel<TransferViewModel.ViewState, TransferViewModel.ViewAction>(Loading) {

    override fun onReduceState(
        currentState: ViewState,
        viewAction: ViewAction
    ): ViewState {
        // Each action gives a fixed state whatever currentState is. InsufficientBalance becomes
        // TransferFailed, while a network error (TransferFailedAction) becomes Idle.
        return when (viewAction) {
            TransferStarted -> {
                Loading
            }
            is LoadUserWallet -> {
                UserWalletLoaded(viewAction.wallet)
            }
            TransferFailedAction -> {
                Idle
            }
            is ViewAction.TransferSucceeded -> {
                ViewState.TransferSucceeded(viewAction.amount)
            }
            InsufficientBalance -> {
                TransferFailed
            }
        }
    }

    fun transfer(wallet: SavingsWallet, amount: Long, transferType: TransferDirection) {
        launchAndRegisterJob {
            sendAction(TransferStarted)
            delay(100)

            // Withdrawals are checked against the savings wallet's own balance and deposits
            // against the main wallet fetched again from remote. A null balance becomes 0, so any
            // positive amount is then refused. For example, depositing 500 with a main balance of
            // 300 posts InsufficientBalance and never calls transferUseCase.
            val balance =
                when (transferType) {
                    TransferDirection.WITHDRAW -> wallet.balance
                    TransferDirection.DEPOSIT ->
                        getMainWalletUseCase
                            .invokeStateless(RefreshSavingsUseCase.Params(fromRemote = true))
                            .balance
                }?.toLong() ?: 0L

            // An amount equal to the balance passes the check.
            if (amount > balance) {
                sendAction(InsufficientBalance)
            } else {
                transferUseCase(
                    TransferUseCase.Params(
                        wallet = wallet,
                        amount = amount,
                        transferType = transferType
                    )
                ).collect {
                    // A result that is neither Success nor Error posts nothing, so the state stays
                    // Loading from TransferStarted.
                    if (it is NetworkResult.Success) {
                        sendAction(ViewAction.TransferSucceeded(amount))
                    }
                    if (it is NetworkResult.Error) {
                        sendAction(TransferFailedAction)
                    }
                }
            }
        }
    }

    fun loadUserWallet() {
        launchAndRegisterJob {
            getMainWalletUseCase(RefreshSavingsUseCase.Params(fromRemote = true)).collect {
                if (it is NetworkResult.Success) {
                    val wallet = it.data
                    sendAction(LoadUserWallet(wallet))
                }
                if (it is NetworkResult.Error) {
                    val error = it.error
                    val message = it.message
                    // Passing loadUserWallet as the callback means a retry starts a new remote
                    // fetch and a new collection.
                    handleFailure(error) { loadUserWallet() }
                }
            }
        }
    }

    /**
     * UserWalletLoaded and TransferSucceeded carry the wallet or the amount taken from the
     * matching action.
     */
    sealed class ViewState : BaseViewModel.ViewState {
        object Loading : ViewState()
        data class UserWalletLoaded(val wallet: UserWallet?) : ViewState()
        object Idle : ViewState()
        object TransferFailed : ViewState()
        data class TransferSucceeded(val amount: Long) : ViewState()
    }

    /**
     * Each action maps to exactly one ViewState in onReduceState.
     */
    sealed class ViewAction : BaseViewModel.ViewAction {
        object TransferStarted : ViewAction()
        data class LoadUserWallet(val wallet: UserWallet?) : ViewAction()
        object TransferFailedAction : ViewAction()
        object InsufficientBalance : ViewAction()
        data class TransferSucceeded(val amount: Long) : ViewAction()
    }
}
