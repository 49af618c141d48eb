/*
 * Maps the optional cash_to_sb flag of the user features payload onto the domain UserFeaturesFlag.
 */
package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.UserFeaturesFlag

class UserFeaturesFlagResponse(
    @SerializedName("cash_to_sb")
    private val cashToGartaRa: Boolean?
) : ResponseObject<UserFeaturesFlag> {
    /**
     * A null or missing flag becomes true, so the flag is on unless the payload sends false.
     */
    override fun toDomainObject(): UserFeaturesFlag {
        return UserFeaturesFlag(
            cashToGartaRa = cashToGartaRa ?: true
        )
    }
}
