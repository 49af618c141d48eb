/*
 * Kinds of realtime socket event: a typed message, a topic acknowledgement, or Unknown.
 */
package com.gartara.data.entity.realtimestatus

sealed class RealtimeEvent {
    data class Message<out T>(val content: T) : RealtimeEvent()
    data class PeerAcknowledged(val topicName: String) : RealtimeEvent()
    object Unknown : RealtimeEvent()
}
