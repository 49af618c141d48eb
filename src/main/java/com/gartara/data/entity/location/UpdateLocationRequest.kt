/*
 * Immutable JSON body combining a location payload, an is_available flag and metadata; all three
 * are non-null constructor arguments.
 */
package com.gartara.data.entity.location

import com.google.gson.annotations.SerializedName

data class UpdateLocationRequest(
    @SerializedName("location")
    private val location: UpdateLocationPayload,
    @SerializedName("is_available")
    private val isAvailable: Boolean,
    @SerializedName("metadata")
    private val updateLocationMetaData: UpdateLocationMetaData
)
