/*
 * Declares a view model whose only state is Initial and which has no actions, and whose reducer
 * returns Initial whatever the current state and action.
 */
package app.options

import com.gartara.android_core_ui.presentation.BaseViewModel

class PaymentOptionsViewModel : BaseViewModel<PaymentOptionsViewModel.ViewState, PaymentOptionsViewModel.ViewAction>(ViewState.Initial) {

    sealed class ViewState : BaseViewModel.ViewState {
        object Initial : ViewState()
    }

    sealed class ViewAction : BaseViewModel.ViewAction

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        return ViewState.Initial
    }
}
