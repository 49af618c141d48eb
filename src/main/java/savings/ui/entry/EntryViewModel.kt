/*
 * Runs the entry screen's wallet check. It collects the use case's results and turns each success
 * into a LoadHasWallets action, which is then reduced into CheckHasWalletsLoaded for the fragment
 * to render. Loading results are ignored, and errors are reported and then retried.
 */
package savings.ui.entry

import com.gartara.android_core_ui.presentation.BaseViewModel
import app.savings.usecases.CheckHasSavingWalletUseCase
import network.result.NetworkResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import java.util.concurrent.TimeUnit

class EntryViewModel(
    private val checkHasSavingWalletUseCase: CheckHasSavingWalletUseCase
) : BaseViewModel<EntryViewModel.ViewState, EntryViewModel.ViewAction>(ViewState.Initial) {

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class LoadHasWallets(val hasWallets: Boolean) : ViewAction()
    }

    sealed class ViewState : BaseViewModel.ViewState {
        object Initial : ViewState()
        data class CheckHasWalletsLoaded(val hasWallets: Boolean) : ViewState()
    }

    fun checkHasSavingWallets() {
        launchAndRegisterJob {
            checkHasSavingWalletUseCase(Unit).collect { result ->
                when (result) {
                    is NetworkResult.Loading -> {}
                    is NetworkResult.Success -> sendAction(ViewAction.LoadHasWallets(result.data))
                    is NetworkResult.Error -> {
                        handleFailure(error = result.error)

                        // Retry after a short pause
                        delay(TimeUnit.SECONDS.toMillis(5))
                        // Each error starts a fresh check after five seconds, so the check repeats
                        // every five seconds for as long as errors continue.
                        checkHasSavingWallets()
                    }
                }
            }
        }
    }

    /**
     * Ignores the current state, so the newest result replaces any earlier one.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState = when (viewAction) {
        is ViewAction.LoadHasWallets -> ViewState.CheckHasWalletsLoaded(
            hasWallets = viewAction.hasWallets
        )
    }
}
