/*
 * Drives the pause-deduction sheet. requestPauseDeduction collects results from the injected use
 * case, turns a success into an OnPausedDone action and hands errors to the base class's failure
 * handling. The reducer then maps that action to PausedReceived, starting from Idle.
 */
package savings.ui.pauseDeduction

import app.savings.usecases.GetWalletHistoryUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import network.result.NetworkResult

class PauseDeductionViewModel constructor(
    private val pauseDeductionUseCase: GetWalletHistoryUseCase
) : BaseViewModel<PauseDeductionViewModel.ViewState, PauseDeductionViewModel.ViewAction>(
    ViewState.Idle
) {

    sealed class ViewState : BaseViewModel.ViewState {
        object Idle : ViewState()
        data class PausedReceived(val response: Pair<String, String?>) : ViewState()
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class OnPausedDone(val response: Pair<String, String?>) : ViewAction()
    }

    override fun onReduceState(
        currentState: ViewState,
        viewAction: ViewAction
    ): ViewState {
        // The current state is ignored, so each success replaces whatever state came before.
        return when (viewAction) {
            is ViewAction.OnPausedDone -> ViewState.PausedReceived(viewAction.response)
        }
    }

    fun requestPauseDeduction(walletId: String) {
        launchAndRegisterJob {
            // Results other than Success and Error fall through to an empty branch and change
            // nothing.
            pauseDeductionUseCase(GetWalletHistoryUseCase.Params(walletId)).collect { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        sendAction(ViewAction.OnPausedDone(result.data))
                    }
                    is NetworkResult.Error -> {
                        handleFailure(result.error, result.message)
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
