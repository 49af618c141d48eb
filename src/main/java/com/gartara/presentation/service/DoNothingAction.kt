package com.gartara.presentation.service

import io.reactivex.functions.Action

/**
 * Simple "Do Nothing Action"
 */
internal object DoNothingAction : Action {
    override fun run() = Unit
}
