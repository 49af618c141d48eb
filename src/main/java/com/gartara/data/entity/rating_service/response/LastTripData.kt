/*
 * Last trip payload: the trip id and whether it is already rated.
 */
package com.gartara.data.entity.rating_service.response

import com.google.gson.annotations.SerializedName

class LastTripData(
  @SerializedName("is_rated") val isRated: Boolean,
  @SerializedName("trip_id") val tripId: String
)
