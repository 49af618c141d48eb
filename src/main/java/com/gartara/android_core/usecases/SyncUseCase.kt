/*
 * Runs subclass logic synchronously; any throwable is logged with its message, or "unknown error"
 * when absent, then rethrown unchanged. Params may be null.
 */
package com.gartara.android_core.usecases

import app.provision.injection.CoreManager

/**
 * # SyncUseCase
 *
 * synchronous business logic use case
 */

abstract class SyncUseCase<in Params, out Result> {

    abstract fun run(params: Params?): Result
    fun execute(params: Params?): Result {
        try {
            return run(params)
        } catch (exception: Throwable) {
            CoreManager.logError(exception.message ?: "unknown error")
            throw exception
        }
    }
}
