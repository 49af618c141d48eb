/*
 * Holds one feature flag's name, boolean value and description, all nullable so absent JSON keys
 * stay null.
 */
package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName

data class FeatureFlagNetworkGpsResponseData(
    @SerializedName("name")

    val name: String? = null,
    @SerializedName("value")

    val value: Boolean? = null,
    @SerializedName("description")

    val description: String? = null
)
