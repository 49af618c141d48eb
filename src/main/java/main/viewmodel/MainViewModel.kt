/*
 * Marks a feature as visited once, when the view model is created, by running the use case inside
 * a job registered with BaseViewModel; the only state is Idle, and every action reduces back to
 * it.
 */
package main.viewmodel

import app.wallet.mobilemoney.SetFeatureVisitedUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel

class MainViewModel constructor(
    private val setFeatureVisitedUseCase: SetFeatureVisitedUseCase
) : BaseViewModel<MainViewModel.MainViewState, MainViewModel.MainViewAction>(initialState = MainViewModel.MainViewState.Idle) {

    init {
        setFeatureVisited()
    }

    private fun setFeatureVisited() {
        launchAndRegisterJob {
            // The flow is collected with an empty body so that it runs; its emitted values are
            // dropped.
            setFeatureVisitedUseCase(Unit).collect { }
        }
    }

    override fun onReduceState(currentState: MainViewState, viewAction: MainViewAction): MainViewState {
        return MainViewState.Idle
    }

    sealed class MainViewState : BaseViewModel.ViewState {
        object Idle : MainViewState()
    }

    sealed class MainViewAction : BaseViewModel.ViewAction
}
