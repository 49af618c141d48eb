package com.gartara.android_core.usecases

import app.provision.injection.CoreManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.result.NetworkResult

/**
 * # UseCase
 * You can use this type of use case when you want to
 * return a value for interacting between the "domain" layer
 * and "presentation" layer for business logic.
 */

abstract class UseCase<in P, out R> {
    /**
     * Override this to set the code to be executed.
     */
    protected abstract suspend fun doWork(parameters: P): R

    /**
     * Executes the use case. @param parameters the input parameters to run the use case with
     */
    operator fun invoke(parameters: P): Flow<NetworkResult<R>> = flow {
        // Loading is always emitted before doWork starts.
        emit(NetworkResult.Loading())
        val result = try {
            doWork(parameters)
        } catch (exception: Throwable) {
            CoreManager.logError(exception.message ?: "unknown error")
            emit(NetworkResult.Error(exception, exception.message))
            return@flow
        }
        emit(NetworkResult.Success(result))

    }

    /**
     * Executes the use case. @param parameters the input parameters to run the use case with
     */
    suspend fun invokeStateless(parameters: P): R{
        // This skips Loading, logging and error wrapping, so exceptions reach the caller directly.
        return doWork(parameters)
    }
}
