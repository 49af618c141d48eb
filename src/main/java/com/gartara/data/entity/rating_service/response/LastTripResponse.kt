/*
 * Unwraps the "data" object of the last-trip reply into a domain LastTrip.
 */
package com.gartara.data.entity.rating_service.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ratingseriver.LastTrip
import com.google.gson.annotations.SerializedName

class LastTripResponse(
  @SerializedName("data") private val data: LastTripData
) : ResponseObject<LastTrip> {

  override fun toDomainObject(): LastTrip {
    // Arguments are positional, trip id first and rated flag second.
    return LastTrip(data.tripId, data.isRated)
  }
}
