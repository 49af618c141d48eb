/*
 * On creation, asks the repository once whether the intro was shown and sends the answer as
 * OnboardingLoaded, which onReduceState copies into the state.
 */
package viewmodel

import airtime.repository.AirtimeRepository
import com.gartara.android_core_ui.presentation.BaseViewModel

/** Tells the airtime screen whether the intro was already seen. */
class AirtimeViewModel(
    private val repository: AirtimeRepository
) : BaseViewModel<AirtimeViewModel.State, AirtimeViewModel.ViewAction>(State()) {

    init {
        launch { sendAction(ViewAction.OnboardingLoaded(repository.isIntroShown())) }
    }

    override fun onReduceState(currentState: State, viewAction: ViewAction): State = when (viewAction) {
        is ViewAction.OnboardingLoaded -> currentState.copy(isOnboardingComplete = viewAction.isComplete)
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        class OnboardingLoaded(val isComplete: Boolean) : ViewAction()
    }

    /**
     * isOnboardingComplete is null in the initial state, and only OnboardingLoaded sets it.
     */
    data class State(val isOnboardingComplete: Boolean? = null) : BaseViewModel.ViewState
}
