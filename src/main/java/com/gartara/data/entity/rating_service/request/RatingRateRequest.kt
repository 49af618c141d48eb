package com.gartara.data.entity.rating_service.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * With no argument the flag defaults to true.
 */
data class RatingRateRequest(@c_2("is_default_number_of_ratings") private val defaultNumberOfRating: Boolean = true)
