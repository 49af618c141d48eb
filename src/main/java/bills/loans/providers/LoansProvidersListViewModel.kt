/*
 * Loads the list of loan billers and exposes it as view state for LoansProvidersListFragment.
 * Fetch results become MerchantsLoaded actions, which onReduceState turns into OnMerchantsLoaded
 * states. Errors go to handleFailure together with getLoansMerchants as the retry action.
 */
package bills.loans.providers

import app.billers.FetchItemsUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import wb.Biller
import network.result.NetworkResult

class LoansProvidersListViewModel(
    private val loansMerchantsUseCase: FetchItemsUseCase,
) : BaseViewModel<LoansProvidersListViewModel.ViewState, LoansProvidersListViewModel.ViewAction>(
    ViewState.Initial,
) {

    /**
     * Fetches once when the view model is created; later loads come only from explicit calls.
     */
    init {
        getLoansMerchants()
    }

    fun getLoansMerchants() {
        launchAndRegisterJob {
            // Results other than Success and Error are ignored here.
            loansMerchantsUseCase(Unit).collect { result ->
                if (result is NetworkResult.Success) {
                    sendAction(ViewAction.MerchantsLoaded(result.data))
                }
                if (result is NetworkResult.Error) {
                    handleFailure(result.error, ::getLoansMerchants)
                }
            }
        }
    }

    /**
     * Each load replaces the whole state with the new list rather than merging it.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState =
        when (viewAction) {
            is ViewAction.MerchantsLoaded -> ViewState.OnMerchantsLoaded(
                viewAction.merchants,
            )
        }

    sealed class ViewState : BaseViewModel.ViewState {
        object Initial : ViewState()

        data class OnMerchantsLoaded(val merchants: List<Biller>) : ViewState()
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class MerchantsLoaded(val merchants: List<Biller>) : ViewAction()
    }
}
