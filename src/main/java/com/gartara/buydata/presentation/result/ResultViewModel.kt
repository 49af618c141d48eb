/*
 * Keeps an empty view state, and its action type has no subclasses. onReduceState returns the
 * current state unchanged, so the state stays at its initial value.
 */
package com.gartara.buydata.presentation.result

import com.gartara.android_core_ui.presentation.BaseViewModel

class ResultViewModel : BaseViewModel<ResultViewModel.ViewState, ResultViewModel.ViewAction>(ResultViewModel.ViewState()) {

    class ViewState : BaseViewModel.ViewState

    sealed class ViewAction : BaseViewModel.ViewAction

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        return currentState
    }

}
