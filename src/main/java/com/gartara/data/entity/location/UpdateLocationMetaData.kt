/*
 * Wraps one string, written as trackable_updated_location; both location requests nest it under
 * metadata.
 */
package com.gartara.data.entity.location

import com.google.gson.annotations.SerializedName

data class UpdateLocationMetaData(
    @SerializedName("trackable_updated_location")
    private val trackableUpdatedLocation: String
)
