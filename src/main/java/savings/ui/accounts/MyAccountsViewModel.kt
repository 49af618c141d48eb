/*
 * Fetches the savings wallets through a use case and turns each successful result into a
 * WalletsLoaded state. Before the reducer runs, loadWallets works out a currency and a summed
 * total. Errors go to handleFailure with a retry that starts the whole load again. The state
 * begins as Idle.
 */
package savings.ui.accounts

import app.savings.usecases.GetSavingWalletsUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import network.result.NetworkResult
import savings.SavingsWallet

class MyAccountsViewModel(
    private val getSavingWalletsUseCase: GetSavingWalletsUseCase
) : BaseViewModel<MyAccountsViewModel.ViewState, MyAccountsViewModel.ViewAction>(
    MyAccountsViewModel.ViewState.Idle
) {

    fun loadWallets() {
        launchAndRegisterJob {
            // Every result the flow emits is handled, so a flow that emits several times updates
            // the state several times.
            getSavingWalletsUseCase.invoke(Unit).collect {
                if (it is NetworkResult.Success) {
                    val wallets = it.data
                    sendAction(ViewAction.LoadWallets(
                        wallet = wallets,
                        currency = wallets.firstOrNull()?.currency.orEmpty(),
                        totalSavings = wallets.sumOf { w -> w.balance }
                    ))
                }
                if (it is NetworkResult.Error) {
                    val (throwable, _) = it
                    handleFailure(throwable) {
                        // The retry calls loadWallets again, which starts a new job and collects
                        // the flow again.
                        loadWallets()
                    }
                }
            }
        }
    }

    override fun onReduceState(
        currentState: ViewState,
        viewAction: ViewAction
    ): ViewState =
        when (viewAction) {
            is ViewAction.LoadWallets -> {
                // currentState is not read; each LoadWallets fully replaces the previous state.
                ViewState.WalletsLoaded(
                    wallet = viewAction.wallet,
                    currency = viewAction.currency,
                    totalSavings = viewAction.totalSavings
                )
            }
        }

    sealed class ViewState : BaseViewModel.ViewState {
        object Idle : ViewState()
        data class WalletsLoaded(
            val wallet: List<SavingsWallet>,
            val currency: String,
            val totalSavings: Long
        ) : ViewState()
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class LoadWallets(
            val wallet: List<SavingsWallet>,
            val currency: String,
            val totalSavings: Long
        ) : ViewAction()
    }
}
