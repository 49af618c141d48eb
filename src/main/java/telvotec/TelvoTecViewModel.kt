/*
 * Sends a new daily amount for a wallet to UpdateWalletUseCase and turns the results into view
 * state for TelvoTecFragment. Each Success result becomes a ValueChanged action, which
 * onReduceState maps to the Updated state that the fragment observes. Loading results are ignored
 * here, and errors go to the base class's handleFailure.
 */
package telvotec

import com.gartara.android_core_ui.presentation.BaseViewModel
import app.wallet.savings.SavingsWalletUI
import network.result.NetworkResult
import app.savings.usecases.CheckCanCreateWalletUseCase
import app.savings.usecases.UpdateWalletUseCase

internal class TelvoTecViewModel(
    private val updateWalletUseCase: UpdateWalletUseCase,
    private val checkCanCreateWalletUseCase: CheckCanCreateWalletUseCase
) : BaseViewModel<
        TelvoTecViewModel.ViewState,
        TelvoTecViewModel.ViewAction>(
    initialState = ViewState.Idle
) {

    /**
     * Each call starts a new registered job that collects every result the use case emits, in
     * order.
     */
    fun updateValue(wallet: SavingsWalletUI, newValue: Int) {
        launchAndRegisterJob {
            updateWalletUseCase.invoke(
                UpdateWalletUseCase.Parameters(
                    walletId = wallet.id,
                    amount = newValue
                )
            ).collect { result ->
                processResult(result)
            }
        }
    }

    /**
     * Only Success changes state here, and it carries the pair from the response without changes.
     */
    private fun processResult(networkResult: NetworkResult<Pair<String, String?>>) {
        when (networkResult) {
            is NetworkResult.Loading -> {}
            is NetworkResult.Error -> handleFailure(
                error = networkResult.error,
                message = networkResult.message
            )
            is NetworkResult.Success -> sendAction(
                ViewAction.ValueChanged(
                    pair = networkResult.data
                )
            )
        }
    }

    sealed class ViewState : BaseViewModel.ViewState {

        object Idle : ViewState()

        class Error: ViewState()
        data class Updated(
            val pair: Pair<String, String?>?
        ) : ViewState() {
            /**
             * Prints under the action's name, ValueChanged, not under Updated.
             */
            override fun toString(): String = "ValueChanged(pair=$pair)"
        }
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class ValueChanged(
            val pair: Pair<String, String?>?,
        ) : ViewAction()
    }

    /**
     * The only reducer path: whatever the current state is, ValueChanged produces a new Updated
     * state holding the same pair.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState =
        when (viewAction) {
            is ViewAction.ValueChanged -> ViewState.Updated(pair = viewAction.pair)
        }
}
