/*
 * Request body for submitting a ride rating: the ride, free text, the chosen breakdown id and the
 * ids of selected words.
 */
package com.gartara.data.entity.rating_service.request

import com.google.gson.annotations.SerializedName

data class RatingRequest(
  @SerializedName("ride_id") private val rideId: String,
  @SerializedName("rating_text") private val ratingText: String,
  @SerializedName("rating_breakdown_id") private val ratingBreakdownId: String,
  @SerializedName("word_ids") private val wordIds: List<String>
)
