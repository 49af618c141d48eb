/*
 * Runs the wallet request for the fragment and turns its outcome into view state.
 * requestResumeDeduction collects the use case's results and sends an OnResumedDone action on
 * success, and onReduceState maps that action to ResumedReceived, which the fragment renders.
 */
package ui.resumededuction

import app.savings.usecases.GetArchivedWalletHistoryUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import network.result.NetworkResult

class ResumeDeductionViewModel(resumeDeductionUseCase: GetArchivedWalletHistoryUseCase) :
    BaseViewModel<ResumeDeductionViewModel.ViewState, ResumeDeductionViewModel.ViewAction>(
        ViewState.Initial
    ) {

    private val useCase = resumeDeductionUseCase

    override fun onReduceState(
        currentState: ViewState,
        viewAction: ViewAction
    ): ViewState {
        // There is only one action, so the current state is ignored and every OnResumedDone
        // replaces it.
        return when (viewAction) {
            is ViewAction.OnResumedDone -> {
                ViewState.ResumedReceived(viewAction.response)
            }
        }
    }

    fun requestResumeDeduction(walletId: String) {
        launchAndRegisterJob {
            useCase(
                GetArchivedWalletHistoryUseCase.Params(
                    walletId
                )
            ).collect {
                // Loading emissions are ignored here; errors go to handleFailure with their
                // message, and success data goes through the reducer.
                when (it) {
                    is NetworkResult.Loading -> {}
                    is NetworkResult.Error -> {
                        handleFailure(it.error, it.message)
                    }
                    is NetworkResult.Success -> {
                        sendAction(ViewAction.OnResumedDone(it.data))
                    }
                }
            }
        }
    }

    sealed class ViewState : BaseViewModel.ViewState {
        object Initial : ViewState()
        data class ResumedReceived(
            val response: Pair<String, String?>
        ) : ViewState()
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class OnResumedDone(val response: Pair<String, String?>) :
            ViewAction()
    }
}
