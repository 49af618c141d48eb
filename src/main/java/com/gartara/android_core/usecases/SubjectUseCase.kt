package com.gartara.android_core.usecases

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest

/**
 * # SubjectUseCase
 * <p>
 * Utility class for use cases executed with different parameters where a new result is required for each successful invocation.
 * </p>
 */


abstract class SubjectUseCase<in P, out T> {
    /**
     * This starts empty, so observers get nothing until the first invoke. It replays the latest
     * parameters, and every invoke triggers a new run, even with parameters equal to the current ones.
     */
    private val paramState = MutableSharedFlow<P?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Executes the use case asynchronously
     *
     * @param parameters the parameters to pass to the use case
     */
    open operator fun invoke(parameters: P) {
        paramState.tryEmit(parameters)
    }

    fun observe(): Flow<T> {
        // flatMapLatest cancels the previous observable when new parameters arrive, so only the
        // latest run delivers results.
        return paramState
            .filter { it != null }
            .flatMapLatest { parameters -> createObservable(parameters!!) }
    }

    /**
     * Override to set the the work to be executed asynchronously
     */
    protected abstract fun createObservable(parameters: P): Flow<T>
}
