package com.gartara.domain.entity.messaging

import com.google.gson.annotations.SerializedName

/**
 * The peer's acknowledgement (ack_message) of the chat message with this id.
 */
data class ChatACK(
    @SerializedName("id")
    val messageId: String
)
