/*
 * Models the real-time socket as one of four states, of which only Connected carries data.
 */
package com.gartara.domain.entity.realtimestatus

sealed class RealTimeWebSocketState {
    object Connecting : RealTimeWebSocketState()
    /**
     * Both join flags are separate, so a connected socket may have joined neither.
     */
    data class Connected(val isJoined: Boolean, val isChatJoined: Boolean) : RealTimeWebSocketState()
    object Disconnected : RealTimeWebSocketState()
    object Dead : RealTimeWebSocketState()
}
