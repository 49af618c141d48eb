/*
 * Unwraps the "data" object and copies its country and city into a WhereIAm.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.whereiam.WhereIAm
import com.gartara.domain.entity.base.ResponseObject

data class WhereIAmResponseWrapper(
    @SerializedName("data") private val whereIAmData: WhereIAmResponse
) : ResponseObject<WhereIAm> {

    /**
     * Both values are copied across unchanged, with no check for blank strings.
     */
    override fun toDomainObject() = WhereIAm(
        country = whereIAmData.country,
        city = whereIAmData.city
    )
}
