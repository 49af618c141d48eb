/*
 * Immutable message with id, text, image, read flag and creation date.
 */
package com.gartara.domain.entity.communications

import java.util.Date

class Message(
    val messageId: String,
    val title: String,
    val description: String,
    val descriptionImage: String,
    val wasRead: Boolean,
    val createdAt: Date
)
