package com.gartara.data.entity.rating_service.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds a trip id and whether that trip is rated.
 */
class LastTripData(
  @c_2("is_rated") val isRated: Boolean,
  @c_2("trip_id") val tripId: String
)
