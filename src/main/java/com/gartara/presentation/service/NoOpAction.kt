/*
 * An Action whose run does nothing, used where completion needs no handling.
 */
package com.gartara.presentation.service

import io.reactivex.functions.Action

/**
 * no-op action.
 */
internal object NoOpAction : Action {
    @Throws(Exception::class)
    override fun run() {
    }
}
