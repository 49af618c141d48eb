/*
 * Loads the available account types through the use case and exposes them as a state that moves
 * from Initial to AccountTypesLoaded.
 */
package savings.create

import app.savings.usecases.GetWalletListUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import savings.AccountType

class CreateAccountViewModel(
    private val getAccountTypesUseCase: GetWalletListUseCase
) : BaseViewModel<CreateAccountViewModel.ViewState, CreateAccountViewModel.ViewAction>(ViewState.Initial) {

    fun loadAccountTypes() {
        launchAndRegisterJob {
            (getAccountTypesUseCase.execute(Unit) as List<AccountType>).let {
                sendAction(ViewAction.LoadAccountTypes(it))
            }
        }
    }

    sealed class ViewState : BaseViewModel.ViewState {
        object Initial : ViewState()
        data class AccountTypesLoaded(val types: List<AccountType>) : ViewState()
    }

    /**
     * The view actions.
     *
     *
     * They are reduced into a new [ViewState] by [onReduceState].
     */
    sealed class ViewAction : BaseViewModel.ViewAction {
        data class LoadAccountTypes(val types: List<AccountType>) : ViewAction()
    }

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        // currentState is ignored, so each LoadAccountTypes replaces the whole list; e.g. a second
        // load with two types yields a state holding just those two.
        return when (viewAction) {
            is ViewAction.LoadAccountTypes -> ViewState.AccountTypesLoaded(viewAction.types)
        }
    }
}
