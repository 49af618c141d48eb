/*
 * Maps a user profile read from JSON into a domain User and passes each field through unchanged in
 * the constructor's positional order. When their keys are missing, the flags keep false, rating
 * keeps 0 and the other fields keep null.
 */
package com.gartara.data.entity.user.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.User

class UserResponse : ResponseObject<User> {

    /**
     * The value is read from the accepted_policy key and is passed as the last argument to User.
     */
    @SerializedName("accepted_policy")
    private val acceptedPrivacy: Boolean = false

    @SerializedName("accepted_terms")
    private val acceptedTerms: Boolean = false

    @SerializedName("approved")
    private val approved: Boolean = false

    @SerializedName("created_at")
    private val createdAt: String? = null

    @SerializedName("city")
    private val currentCity: String? = null

    @SerializedName("email")
    private val email: String? = null

    @SerializedName("first_name")
    private val firstName: String? = null

    /**
     * The id is read as a string here, while the other responses in this package read id as Int.
     */
    @SerializedName("id")
    private val id: String? = null

    @SerializedName("in_driver_mode")
    private val inDriverMode: Boolean = false

    @SerializedName("last_name")
    private val lastName: String? = null

    @SerializedName("phone_number")
    private val phoneNumber: String? = null

    @SerializedName("photo_url")
    private val photoUrl: String? = null

    @SerializedName("protected_by_pin")
    private val protectedByPin: Boolean = false

    @SerializedName("rating")
    private val rating: Float = 0.toFloat()

    @SerializedName("sb_number")
    private val sbNumber: Int? = null

    override fun toDomainObject(): User {
        // The fourteenth argument, between currentCity and acceptedTerms, is always an empty
        // string and no JSON key feeds it. The value read from accepted_policy comes after
        // acceptedTerms as the final argument.
        return User(
                id,
                firstName,
                lastName,
                phoneNumber,
                photoUrl,
                email,
                createdAt,
                sbNumber,
                approved,
                inDriverMode,
                protectedByPin,
                rating,
                currentCity,
                "",
                acceptedTerms,
                acceptedPrivacy
        )
    }

}
