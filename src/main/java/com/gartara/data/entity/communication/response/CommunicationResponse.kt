package com.gartara.data.entity.communication.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.communications.Communication
import java.util.Date

class CommunicationResponse : ResponseObject<Communication> {

    /**
     * When the id key is absent this keeps 0, and a missing was_read keeps false, because Gson
     * only writes the keys it finds in the JSON.
     */
    @SerializedName("id")
    private val communicationId: Int = 0

    @SerializedName("created_at")
    private val createdAt: Date? = null

    @SerializedName("description")
    private val description: String? = null

    @SerializedName("description_image")
    private val descriptionImage: String? = null

    @SerializedName("title")
    private val title: String? = null

    @SerializedName("was_read")
    private val wasRead: Boolean = false

    override fun toDomainObject(): Communication {
        // The argument order differs from the field order: title comes before description, and
        // createdAt goes last.
        return Communication(communicationId, title, description, descriptionImage, wasRead, createdAt)
    }

}
