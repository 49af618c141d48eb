package com.gartara.android_core.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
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
     * This starts as null, so observers get nothing until the first invoke. Because it is a
     * StateFlow, passing parameters equal to the current ones triggers no new run.
     */
    private val paramState = MutableStateFlow<P?>(null)

    /**
     * Executes the use case asynchronously
     *
     * @param parameters the parameters to pass to the use case
     */
    open operator fun invoke(parameters: P) {
        paramState.value = parameters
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
