package com.gartara.android_core_ui.presentation

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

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

    private val stateFlow = MutableStateFlow(initialState)

    private val mutableErrorStream = MutableLiveData<PresentationFailure>()
    val errorStream: LiveData<PresentationFailure> = mutableErrorStream

    private val registeredJobs = mutableSetOf<Job>()
    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    protected abstract fun onReduceState(currentState: S, viewAction: A): S

    protected fun sendAction(viewAction: A) {
        currentState = onReduceState(currentState, viewAction)
        mutableState.value = currentState
        stateFlow.value = currentState
    }

    /**
     * Runs onChange with each new value of one property of the state, from the next change on;
     * suspends for as long as the calling coroutine runs.
     */
    protected suspend fun <P> subscribeToProperty(property: KProperty1<S, P>, onChange: suspend (P) -> Unit) {
        stateFlow.map { property.get(it) }.distinctUntilChanged().drop(1).collect { onChange(it) }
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
            synchronized(registeredJobs) { registeredJobs.remove(job) }
            Handler(Looper.getMainLooper()).post {
                mutableIsLoading.value = synchronized(registeredJobs) { registeredJobs.isNotEmpty() }
            }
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
