package com.gartara.data.entity.rating_service.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Carries the ride, chosen breakdown and selected word ids for one rating.
 */
data class RatingRequest(
  @c_2("ride_id") private val rideId: String,
  @c_2("rating_text") private val ratingText: String,
  @c_2("rating_breakdown_id") private val ratingBreakdownId: String,
  @c_2("word_ids") private val wordIds: List<String>
)
