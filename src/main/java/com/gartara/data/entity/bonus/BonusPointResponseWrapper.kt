package com.gartara.data.entity.bonus

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.DailyBonus
import com.google.gson.annotations.SerializedName

/**
 * The bonus tiers under "data", converted in order.
 */
data class BonusPointResponseWrapper(
    @SerializedName("data")
    private val data: List<BonusPointResponse>
) : ResponseObject<List<DailyBonus>> {

    /**
     * An empty array yields an empty list, and an exception from any single tier's conversion ends
     * the whole call.
     */
    override fun toDomainObject(): List<DailyBonus> = data.map { it.toDomainObject() }
}
