/*
 * Rating rate request body; the flag is sent as true unless a caller passes false.
 */
package com.gartara.data.entity.rating_service.request

import com.google.gson.annotations.SerializedName

data class RatingRateRequest(@SerializedName("is_default_number_of_ratings") private val defaultNumberOfRating: Boolean = true)
