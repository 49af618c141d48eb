package com.gartara.domain.entity.realtimestatus

/**
 * Only Connected carries data (two join flags); the other states are singletons.
 */
sealed class RealTimeWebSocketState {
    object Connecting : RealTimeWebSocketState()
    data class Connected(val joined: Boolean, val chatJoined: Boolean) : RealTimeWebSocketState()
    object Disconnected : RealTimeWebSocketState()
    object Dead : RealTimeWebSocketState()
}
