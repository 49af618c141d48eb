/*
 * Loads transaction limits and the user's wallet, then feeds them to the dialog as view states.
 * Loading starts from init, so it begins when the view model is created. Each successful limits
 * result reads the wallet from the interactor and sends two actions, wallet first and limits
 * second. The reducer ignores the current state and maps each action to its matching state, so
 * every action fully replaces the previous state. Errors go to handleFailure with a retry that
 * restarts the whole load.
 */
package otheramount

import com.gartara.android_core_ui.presentation.BaseViewModel
import network.result.NetworkResult
import wallet5.InteractorProvider
import app.model4.TransactionLimits
import app.model4.UserWallet
import kotlinx.coroutines.flow.collect
import app.provision.data.GetBillsSummaryUseCase

class OtherAmountViewModel(
    private val getTransactionLimitsUseCase: GetBillsSummaryUseCase,
    private val legacyBridgeManager: InteractorProvider,
): BaseViewModel<OtherAmountViewModel.ViewState, OtherAmountViewModel.ViewAction>(initialState = ViewState.Idle) {

    sealed class ViewState : BaseViewModel.ViewState {
        object Idle : ViewState()
        data class TransactionLimitsLoaded(val transactionLimits: TransactionLimits, val currency: String) : ViewState()

        data class OnUserWalletLoaded(val wallet: UserWallet) : ViewState()
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class TransactionLimitsAction(val transactionLimits: TransactionLimits, val currency: String) : ViewAction()

        data class UserWalletLoaded(val wallet: UserWallet) : ViewAction()
    }

    init {
        getTransactionLimits()
    }

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState =
        when (viewAction) {
            is ViewAction.TransactionLimitsAction -> ViewState.TransactionLimitsLoaded(viewAction.transactionLimits, viewAction.currency)
            is ViewAction.UserWalletLoaded -> ViewState.OnUserWalletLoaded(viewAction.wallet)
        }

    private fun getTransactionLimits() {
        // Registers the collection job with the base view model so its lifetime is managed there.
        launchAndRegisterJob {
            getTransactionLimitsUseCase
                .invoke(Unit)
                .collect { result ->
                    when (result) {
                        is NetworkResult.Success -> {
                            val transactionLimits = result.data
                            // Fetched on every successful limits emission, so the wallet is
                            // refreshed each time new limits arrive.
                            val wallet = legacyBridgeManager.interactor.getUserWallet(false)!!
                            sendAction(ViewAction.UserWalletLoaded(wallet))
                            // A wallet with no currency yields an empty suffix on the limit
                            // amounts shown in the dialog.
                            val currency = wallet.currency ?: ""
                            sendAction(ViewAction.TransactionLimitsAction(transactionLimits, currency))
                        }

                        is NetworkResult.Error -> handleFailure(result.error) { getTransactionLimits() }.also {
                            result.message
                        }

                        else -> {}
                    }
                }
        }
    }
}
