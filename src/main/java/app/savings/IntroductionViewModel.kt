/*
 * Loads the data for the savings introduction screen in two chained requests. Creating the view
 * model starts the main-wallet request. Only when that succeeds does the opening-balance request
 * start, and the wallet's currency is published at the same time. Both requests collect a stream
 * of NetworkResult values: they ignore Loading, publish Success data through LiveData and pass
 * errors to handleFailure, with their own fetch method as the retry.
 */
package app.savings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.savings.usecases.GetMainWalletUseCase
import app.savings.usecases.GetOpeningBalanceUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import network.result.NetworkResult

class IntroductionViewModel(
    private val getOpeningBalanceUseCase: GetOpeningBalanceUseCase,
    private val getMainWalletUseCase: GetMainWalletUseCase
) : BaseViewModel<IntroductionViewModel.ViewState, IntroductionViewModel.ViewAction>(
    ViewState.Initial
) {

    /**
     * Holds the wallet's currency string, not an amount. The onboarding screen uses it as the
     * currency label.
     */
    private val mutableWalletBalance = MutableLiveData<String>()
    val walletBalance: LiveData<String> = mutableWalletBalance
    /**
     * Holds the opening balance amount, or -1 after a failed request.
     */
    private val mutableOpeningBalance = MutableLiveData<Int>()
    val openingBalance: LiveData<Int> = mutableOpeningBalance

    init {
        fetchUserWallet()
    }

    private fun fetchOpeningBalance() {
        launchAndRegisterJob {
            getOpeningBalanceUseCase(Unit).collect {
                when (it) {
                    is NetworkResult.Loading -> {}
                    is NetworkResult.Error -> {
                        val error = it.error
                        val message = it.message
                        // -1 is posted before handleFailure so observers can hide actions that
                        // need the amount.
                        mutableOpeningBalance.postValue(-1)
                        handleFailure(error, ::fetchOpeningBalance)
                    }

                    is NetworkResult.Success -> {
                        val response = it.data
                        val overDraft = response.amount
                        // postValue can be called from a background thread; observers receive the
                        // value on the main thread.
                        mutableOpeningBalance.postValue(overDraft)

                    }
                }
            }
        }
    }

    private fun fetchUserWallet() {
        launchAndRegisterJob {
            getMainWalletUseCase(Unit).collect {
                when (it) {
                    is NetworkResult.Loading -> {}
                    is NetworkResult.Error -> {
                        val error = it.error
                        val message = it.message
                        handleFailure(error, ::fetchUserWallet)
                    }

                    is NetworkResult.Success -> {
                        val wallet = it.data
                        fetchOpeningBalance()
                        mutableWalletBalance.postValue(wallet.currency)

                    }
                }
            }
        }
    }


    sealed class ViewState : BaseViewModel.ViewState {
        object Initial : ViewState()
    }

    sealed class ViewAction : BaseViewModel.ViewAction

    /**
     * ViewAction has no subtypes yet, so any action leaves the state unchanged, at Initial.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState = when (viewAction) {
        else -> currentState
    }

    companion object
}
