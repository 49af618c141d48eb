/*
 * Unwraps the flag under data into a FeatureFlag, turning a null name or description into empty
 * text and a null value into false. A missing data object throws on conversion.
 */
package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.FeatureFlag

class FeatureFlagResponse : ResponseObject<FeatureFlag> {
    @SerializedName("data")
    private lateinit var data: FeatureFlagNetworkGpsResponseData

    override fun toDomainObject(): FeatureFlag {
        return FeatureFlag(data.name.orEmpty(), data.value ?: false, data.description.orEmpty())
    }
}
