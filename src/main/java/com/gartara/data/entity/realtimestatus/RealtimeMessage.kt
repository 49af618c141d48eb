package com.gartara.data.entity.realtimestatus

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Data class holding a message sent to or received from the realtime socket
 */
data class RealtimeMessage<out T>(
    @SerializedName("topic")
    val topic: String? = null,
    @SerializedName("event")
    val event: String,

    @SerializedName("payload")
    val payload: T,

    @SerializedName("ref")
    val reference: String = UUID.randomUUID().toString()
)
