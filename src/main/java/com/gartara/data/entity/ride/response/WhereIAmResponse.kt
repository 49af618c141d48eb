/*
 * Holds the country and city strings read from the "data" object of WhereIAmResponseWrapper.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class WhereIAmResponse(
    @SerializedName("country") val country: String,
    @SerializedName("city") val city: String
)
