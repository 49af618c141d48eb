/*
 * Carries an optional city and country for JSON, both null when left out at construction.
 */
package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName

data class UpdateUserLocationPayload(
        @SerializedName("city")
        private var city: String? = null,

        @SerializedName("country")
        private var country: String? = null
)
