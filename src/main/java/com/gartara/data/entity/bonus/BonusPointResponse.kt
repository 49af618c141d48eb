/*
 * Turns a bonus entry of amount and points into a domain DailyBonus with a fixed currency.
 */
package com.gartara.data.entity.bonus

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.DailyBonus
import com.google.gson.annotations.SerializedName

data class BonusPointResponse(
    @SerializedName("amount")
    private var amount: Int,
    @SerializedName("points")
    private var points: Int
) : ResponseObject<DailyBonus> {
    override fun toDomainObject(): DailyBonus {
        // Currency is always "UGX" whatever the response holds; amount and points pass through
        // unchanged.
        return DailyBonus(amount, "UGX", points)
    }
}
