/*
 * Holds one message as Gson reads it from JSON and turns it into a domain Message. On the way it
 * renames fields, derives a boolean read flag from text and parses the insertion time with
 * toDate2.
 */
package com.gartara.data.entity.communication.response

import app.date.toDate2
import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.communications.Message

class MessageResponse : ResponseObject<Message> {
    @SerializedName("id")
    private lateinit var messageId: String

    @SerializedName("title")
    private lateinit var title: String

    @SerializedName("text")
    private lateinit var description: String

    @SerializedName("icon_url")
    private lateinit var descriptionImage: String

    /**
     * The read state arrives as text. Only the exact string "unread" maps to wasRead false, and
     * any other value maps to true.
     */
    @SerializedName("is_read")
    private lateinit var wasRead: String

    @SerializedName("inserted_at")
    private lateinit var createdAt: String

    override fun toDomainObject(): Message =
        Message(
            messageId = messageId,
            title = title,
            description = description,
            descriptionImage = descriptionImage,
            wasRead = wasRead != "unread",
            createdAt = createdAt.toDate2()
        )
}
