package com.gartara.android_core_ui.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models: each action sent is reduced with the current state into the
 * next state, which state publishes. Coroutines run in viewModelScope, on the main thread.
 * Jobs started with launchAndRegisterJob count as loading while they run; failures go to
 * errorStream.
 */
abstract class BaseViewModel<S : BaseViewModel.ViewState, A : BaseViewModel.ViewAction>(initialState: S) :
    ViewModel() {

    interface ViewState

    interface ViewAction

    /**
     * A failure to show, with the action that repeats the failed work. A null retryAction means
     * there is nothing to retry.
     */
    data class PresentationFailure(val failure: Throwable, val retryAction: (() -> Unit)? = null)

    var currentState: S = initialState
        private set

    private val mutableState = MutableLiveData(initialState)
    val state: LiveData<S> = mutableState

    private val mutableErrorStream = MutableLiveData<PresentationFailure>()
    val errorStream: LiveData<PresentationFailure> = mutableErrorStream

    private val registeredJobs = mutableSetOf<Job>()
    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    protected abstract fun onReduceState(currentState: S, viewAction: A): S

    protected fun sendAction(viewAction: A) {
        currentState = onReduceState(currentState, viewAction)
        mutableState.value = currentState
    }

    protected fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(block = block)

    /**
     * isLoading stays true until every registered job has completed or been cancelled.
     */
    protected fun launchAndRegisterJob(block: suspend CoroutineScope.() -> Unit): Job {
        val job = viewModelScope.launch(block = block)
        synchronized(registeredJobs) { registeredJobs.add(job) }
        mutableIsLoading.value = true
        job.invokeOnCompletion {
            val loading = synchronized(registeredJobs) {
                registeredJobs.remove(job)
                registeredJobs.isNotEmpty()
            }
            mutableIsLoading.postValue(loading)
        }
        return job
    }

    protected fun handleFailure(error: Throwable?, retryAction: (() -> Unit)? = null) {
        mutableErrorStream.value = PresentationFailure(error ?: Throwable(), retryAction)
    }

    /**
     * With no error, the failure carries the message. Nothing is offered to retry.
     */
    protected fun handleFailure(error: Throwable?, message: String?) {
        mutableErrorStream.value = PresentationFailure(error ?: Throwable(message))
    }
}
