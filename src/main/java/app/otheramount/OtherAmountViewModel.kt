/*
 * Loads the purchase data once, when the view model is created, and exposes it as view state. The
 * init block starts loadPurchaseData, which collects the use case's flow. A successful result
 * becomes a PurchaseDataLoaded action that is reduced into ViewState.purchaseData, while an error
 * result goes to handleFailure.
 */
package app.otheramount

import airtime.purchase.GetPurchaseDataUseCase
import airtime.purchase.RentalState
import com.gartara.android_core_ui.presentation.BaseViewModel
import kotlinx.coroutines.flow.collect
import network.result.NetworkResult

class OtherAmountViewModel(
    private val getPurchaseDataUseCase: GetPurchaseDataUseCase
) : BaseViewModel<OtherAmountViewModel.ViewState, OtherAmountViewModel.ViewAction>(ViewState()) {

    init {
        loadPurchaseData()
    }

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        // The only action replaces purchaseData, so each successful result overwrites the previous
        // one.
        return when (viewAction) {
            is ViewAction.PurchaseDataLoaded -> currentState.copy(purchaseData = viewAction.purchaseData)
        }
    }

    private fun loadPurchaseData() {
        launchAndRegisterJob {
            // Each emission is handled on its own, and result kinds other than Success and Error
            // are ignored.
            getPurchaseDataUseCase(Unit).collect { result ->
                if (result is NetworkResult.Success) {
                    sendAction(ViewAction.PurchaseDataLoaded(result.data))

                } else if (result is NetworkResult.Error) {
                    handleFailure(result.error)
                }
            }
        }
    }

    data class ViewState(
        val purchaseData: RentalState? = null
    ) : BaseViewModel.ViewState

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class PurchaseDataLoaded(val purchaseData: RentalState) : ViewAction()
    }
}
