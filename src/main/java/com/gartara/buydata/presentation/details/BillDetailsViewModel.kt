/*
 * Loads one bill's details and turns them into screen state. initialize collects the use case's
 * result flow. A success is sent as a BillFetched action, and onReduceState maps that action to
 * the BillDetails state. Errors go to handleFailure with a retry, and loading results are ignored.
 * The state stays Initializing until the first success.
 */
package com.gartara.buydata.presentation.details

import com.gartara.android_core_ui.presentation.BaseViewModel
import com.gartara.buydata.domain.usecase.GetBillDetailsUseCase
import kotlinx.coroutines.flow.collect
import network.result.NetworkResult

class BillDetailsViewModel(
    private val getBillDetailsUseCase: GetBillDetailsUseCase
) : BaseViewModel<BillDetailsViewModel.ViewState, BillDetailsViewModel.ViewAction>(
    ViewState.Initializing
) {

    sealed class ViewState : BaseViewModel.ViewState {
        object Initializing : ViewState()
        data class BillDetails(val bill: com.gartara.buydata.domain.model.BillDetails) :
            ViewState()
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class BillFetched(val bill: com.gartara.buydata.domain.model.BillDetails) :
            ViewAction()
    }

    fun initialize(id: String) {
        launchAndRegisterJob {
            getBillDetailsUseCase(GetBillDetailsUseCase.Parameters(id)).collect {
                when (it) {
                    is NetworkResult.Success -> {
                        sendAction(ViewAction.BillFetched(it.data))
                    }
                    is NetworkResult.Error -> {
                        handleFailure(it.error) {
                            // The retry callback calls initialize again with the same id, so each
                            // retry starts a new collection of the use case.
                            initialize(id)
                        }
                    }
                    is NetworkResult.Loading -> Unit
                }

            }
        }
    }

    /**
     * BillFetched is the only action, and it always replaces the current state with BillDetails. A
     * later fetch therefore overwrites an earlier bill.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        return when (viewAction) {
            is ViewAction.BillFetched -> {
                ViewState.BillDetails(viewAction.bill)
            }
        }
    }
}
