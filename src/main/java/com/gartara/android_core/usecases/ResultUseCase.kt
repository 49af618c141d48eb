package com.gartara.android_core.usecases

import app.provision.injection.CoreManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * # ResultUseCase
 * You can use this type of use case when you want to
 * return a value for interacting between the "domain" layer
 * and "data" layer for business logic.
 */

abstract class ResultUseCase<in P, out R> {
    /**
     * Override this to set the code to be executed.
     */
    protected abstract suspend fun doWork(parameters: P): R

    /**
     * Executes the use case. @param parameters the input parameters to run the use case with
     */
    operator fun invoke(parameters: P): Flow<R> = flow {
        // Only Exception is caught, so Errors pass through unlogged. Caught exceptions, including
        // CancellationException, are logged and then rethrown to the collector.
        try {
            emit(doWork(parameters))
        } catch (exception: Exception) {
            CoreManager.logError(exception.message ?: "unknown error")
            throw exception
        }

    }
}
