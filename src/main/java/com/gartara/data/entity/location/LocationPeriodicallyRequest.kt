/*
 * Mutable JSON body for a location report: callers set the fields, then Gson writes them under the
 * snake_case keys.
 */
package com.gartara.data.entity.location

import com.google.gson.annotations.SerializedName

class LocationPeriodicallyRequest {
    @SerializedName("metadata")
    var updateLocationMetaData: UpdateLocationMetaData? = null

    @SerializedName("previous_request_duration_ms")
    var previousRequestDuration: Long? = null

    /**
     * Accuracy and coordinates start at zero, so any value left unset is sent as 0.
     */
    @SerializedName("accuracy")
    var accuracy = 0f

    @SerializedName("latitude")
    var latitude = 0.0

    @SerializedName("longitude")
    var longitude = 0.0

}
