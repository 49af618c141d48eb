/*
 * Holds no screen state and only forwards the intro-completed request to
 * SetIntroductionCompletedUseCase.
 */
package app.airtime.onboarding

import com.gartara.android_core_ui.presentation.BaseViewModel
import usecase.SetIntroductionCompletedUseCase

class IntroductionViewModel2(
    private val setIntroductionCompletedUseCase: SetIntroductionCompletedUseCase
) : BaseViewModel<IntroductionViewModel2.State, IntroductionViewModel2.ViewAction>(State()) {

    /**
     * ViewAction has no subclasses, so the reducer just returns a fresh, empty State.
     */
    override fun onReduceState(currentState: State, viewAction: ViewAction): State = when (viewAction) {
        else -> State()
    }

    fun setIntroCompleted() {
        // The result flow is collected with IntroCompletedCollector, which drops success and
        // failure alike.
        launch { setIntroductionCompletedUseCase(Unit).collect(collector = IntroCompletedCollector()) }
    }

    sealed class ViewAction : BaseViewModel.ViewAction

    class State : BaseViewModel.ViewState

}
