/*
 * Screen state for one account, driven by actions: each action goes through onReduceState to
 * become the next state, starting from Initial. loadTransactions turns every paging emission into
 * a LoadPagingData action, which becomes NewPagingDataLoaded. closeAccount turns a successful
 * close into AccountClosed, which becomes Empty. Close errors go to handleFailure and never change
 * state here.
 */
package app.di.support

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.savings.usecases.CloseAccountUseCase
import app.savings.usecases.GetWalletByIdUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import kotlinx.coroutines.flow.collect
import network.result.NetworkResult
import savings.Transaction2

class AccountDetailsViewModel(
    private val getTransactionsUseCase: GetWalletByIdUseCase,
    private val closeAccountUseCase: CloseAccountUseCase
) : BaseViewModel<AccountDetailsViewModel.AccountDetailsState, AccountDetailsViewModel.AccountDetailsAction>(
    AccountDetailsState.Initial
) {

    /**
     * Only Success and Error results are acted on; any other NetworkResult the flow emits passes
     * through without an action.
     */
    fun closeAccount(walletId: String) {
        launch {
            closeAccountUseCase.invoke(
                CloseAccountUseCase.Parameters(walletId)
            ).collect {
                if (it is NetworkResult.Success)
                    sendAction(AccountDetailsAction.AccountClosed)
                if (it is NetworkResult.Error)
                    handleFailure(it.error)
            }
        }
    }

    fun loadTransactions(walletId: String) {
        launch {
            // viewModelScope is passed along with the wallet id, so the paging source is bound to
            // this ViewModel's lifetime; each emitted PagingData becomes one action.
            getTransactionsUseCase.getPagingData(
                GetWalletByIdUseCase.Params(walletId),
                viewModelScope
            ).collect {
                sendAction(AccountDetailsAction.LoadPagingData(it))
            }
        }
    }

    /**
     * The next state depends only on the action and ignores currentState, so a LoadPagingData
     * arriving after AccountClosed moves Empty back to NewPagingDataLoaded.
     */
    override fun onReduceState(currentState: AccountDetailsState, viewAction: AccountDetailsAction): AccountDetailsState {
        return when (viewAction) {
            is AccountDetailsAction.LoadPagingData -> {
                AccountDetailsState.NewPagingDataLoaded(viewAction.pagingData)
            }
            AccountDetailsAction.AccountClosed -> {
                AccountDetailsState.Empty
            }
        }
    }

    /**
     * Initial is only the value handed to the base constructor; no action reduces back to it.
     */
    sealed class AccountDetailsState : ViewState {
        object Initial : AccountDetailsState()
        object Empty : AccountDetailsState()
        data class NewPagingDataLoaded(val pagingData: PagingData<Transaction2>) : AccountDetailsState()
    }

    sealed class AccountDetailsAction : ViewAction {
        object AccountClosed : AccountDetailsAction()
        data class LoadPagingData(val pagingData: PagingData<Transaction2>) : AccountDetailsAction()
    }

}
