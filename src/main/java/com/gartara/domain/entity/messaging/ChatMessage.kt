package com.gartara.domain.entity.messaging

/**
 * A data class containing all the data that needs to be saved for chat messages.
 *
 * @property id a unique identifier.
 * @property message the message string.
 * @property isMyMessage if we sent this message.
 * @property imageUrl the optional image URL.
 * @property date the sent date.
 * @property isSeen if the recipient has seen this message.
 * @property isMissed if the receipent missed this message.
 */
data class ChatMessage(
    val id: String,
    val message: String,
    val isMyMessage: Boolean = false,
    val imageUrl: String? = null,
    val date: Long = System.currentTimeMillis(),
    val isSeen: Boolean = false,
    val isMissed: Boolean = false
)
