/*
 * Drives an initial-deposit screen through three backend flows: loading the user's wallet,
 * fetching an opening balance, and checking eligibility before creating a savings wallet. Each
 * flow collects a use-case result, ignores Loading, turns Success into a ViewAction via
 * sendAction, and passes Error to handleFailure with a lambda that repeats the same call with the
 * same arguments. onReduceState maps each ViewAction onto exactly one ViewState. Two calls are
 * chained: a loaded wallet starts the opening-balance fetch, and a true eligibility answer starts
 * wallet creation.
 */
package savings.initialdeposit

import app.model4.UserWallet
import app.savings.usecases.CheckCanCreateWalletUseCase
import app.savings.usecases.CreateSavingsWalletUseCase
import app.savings.usecases.GetOpeningBalanceUseCase
import app.savings.usecases.RefreshSavingsUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import kotlinx.coroutines.flow.collect
import network.result.NetworkResult
import savings.SavingsType
import savings.SavingsWallet

class InitialDepositViewModel(
    private val checkCanCreateWalletUseCase: CheckCanCreateWalletUseCase,
    private val createWalletUseCase: CreateSavingsWalletUseCase,
    private val getMainWalletUseCase: RefreshSavingsUseCase,
    private val getOpeningBalanceUseCase: GetOpeningBalanceUseCase
) : BaseViewModel<InitialDepositViewModel.ViewState, InitialDepositViewModel.ViewAction>(ViewState.Initial) {


    fun loadUserWallet(){
        launchAndRegisterJob {
            // The opening-balance request starts only after this flow emits Success.
            getMainWalletUseCase(RefreshSavingsUseCase.Params(true)).collect { result ->
                when (result) {
                    is NetworkResult.Loading -> {}
                    is NetworkResult.Error -> {
                        val (error, message) = result
                        // Retrying re-runs the whole chain, so a successful retry also fetches the
                        // opening balance again.
                        handleFailure(error, ::loadUserWallet)
                    }
                    is NetworkResult.Success -> {
                        sendAction(ViewAction.LoadUserWallet(result.data))
                        // The wallet action is sent before this fetch is launched.
                        fetchOpeningBalanceAmount()
                    }
                }
            }
        }
    }

    /**
     * Calls an API to create a wallet of the given
     * savings type for this user.
     */
    private fun createWallet(savingsType: SavingsType, amount: Int) {
        launchAndRegisterJob {
            // amount is 0 here when validateThenCreateWallet was called without one.
            createWalletUseCase(CreateSavingsWalletUseCase.Params(savingsType, amount)).collect { result ->
                when (result) {
                    is NetworkResult.Loading -> {}
                    is NetworkResult.Success -> sendAction(ViewAction.WalletCreated(result.data))
                    is NetworkResult.Error -> {
                        val (error, message) = result
                        // Retrying creates the wallet again with the same type and amount, without
                        // repeating the eligibility check.
                        handleFailure(error) { createWallet(savingsType, amount) }
                    }
                }
            }
        }
    }

    /**
     * Calls an API to fetch opening balance amount
     * for Target savings wallet
     **/
    private fun fetchOpeningBalanceAmount() {
        launchAndRegisterJob {
            // Only the amount field of the response reaches the view.
            getOpeningBalanceUseCase(Unit).collect { result ->
                when (result) {
                    is NetworkResult.Loading -> {}
                    is NetworkResult.Error -> {
                        val (error, message) = result
                        handleFailure(error, ::fetchOpeningBalanceAmount)
                    }
                    is NetworkResult.Success -> sendAction(
                        ViewAction.OnLoadedOpeningBalance(
                            result.data.amount
                        )
                    )
                }
            }
        }
    }

    /**
     * Handles various ViewActions sent from this
     * viewModel in response to UI events.
     */

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        // currentState is never read, so each action fully replaces the state; for example,
        // WalletCreated(w) always yields ViewState.WalletCreated(w), whatever was shown before.
        return when (viewAction) {
            is ViewAction.LoadUserWallet -> ViewState.UserWalletLoaded(viewAction.wallet)
            ViewAction.CannotCreateWallet -> ViewState.CannotCreate
            is ViewAction.WalletCreated -> ViewState.WalletCreated(viewAction.wallet)
            is ViewAction.OnLoadedOpeningBalance -> {
                ViewState.OnLoadedOpeningBalance(viewAction.amount)
            }
        }
    }

    /**
     * Determines if a user can use the TargetSavings wallet type,
     * this method calls an API to a check from a BE.
     */
    fun validateThenCreateWallet(savingsType: SavingsType, amount: Int = 0) {
        //call api
        launchAndRegisterJob {
            checkCanCreateWalletUseCase(Unit).collect { result ->
                when (result) {
                    is NetworkResult.Loading -> {}
                    is NetworkResult.Success ->
                        when (result.data) {
                            // createWallet launches its own job instead of running inside this
                            // collection.
                            true -> createWallet(savingsType, amount)
                            // A false answer ends in the CannotCreate state and sends no create
                            // request.
                            false -> sendAction(ViewAction.CannotCreateWallet)
                        }
                    is NetworkResult.Error -> {
                        val (error, message) = result
                        // Retrying repeats the eligibility check first, then creates the wallet
                        // only if it passes.
                        handleFailure(error) { validateThenCreateWallet(savingsType, amount) }
                    }
                }
            }
        }
    }

    // view states

    sealed class ViewState : BaseViewModel.ViewState {
        object Initial : ViewState()
        object CannotCreate : ViewState()
        /**
         * The wallet is nullable, so the view must handle a loaded or created state whose wallet
         * is null.
         */
        data class UserWalletLoaded(val wallet: UserWallet?) : ViewState()
        data class OnLoadedOpeningBalance(val amount: Int) : ViewState()
        data class WalletCreated(val wallet: SavingsWallet?) : ViewState()
    }

    // view actions

    sealed class ViewAction : BaseViewModel.ViewAction {
        object CannotCreateWallet : ViewAction()
        data class LoadUserWallet(val wallet: UserWallet?) : ViewAction()
        data class OnLoadedOpeningBalance(val amount: Int) : ViewAction()
        data class WalletCreated(val wallet: SavingsWallet?) : ViewAction()
    }

}
