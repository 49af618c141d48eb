package com.gartara.data.entity.ride.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.Location
import com.google.gson.annotations.SerializedName

/**
 * Json to domain object response mapper. A missing address becomes an empty text.
 */
class LocationResponse : ResponseObject<Location> {

    @SerializedName("lat")
    private var latitude: Double = 0.0

    @SerializedName("lon")
    private var longitude: Double = 0.0

    @SerializedName("address")
    private var address: String? = null

    override fun toDomainObject(): Location {
        return Location(latitude, longitude, address.orEmpty())
    }
}
