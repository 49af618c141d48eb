/*
 * Maps a user's id, names and photo URL from JSON into a domain TransferUser.
 */
package com.gartara.data.entity.user

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.TransferUser

class TransferUserResponse : ResponseObject<TransferUser> {

    @SerializedName("first_name")
    private val firstName: String? = null

    /**
     * This stays 0 when the id key is absent, while the name and photo fields stay null instead.
     */
    @SerializedName("id")
    private val id: Int = 0

    @SerializedName("last_name")
    private val lastName: String? = null

    @SerializedName("photo_url")
    private val photoUrl: String? = null

    override fun toDomainObject(): TransferUser {
        return TransferUser(
            id,
            firstName,
            lastName,
            photoUrl
        )
    }

}
