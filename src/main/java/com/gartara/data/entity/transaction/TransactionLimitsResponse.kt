/*
 * Holds the parsed amount and volume limits and flattens them into a domain TransactionLimits,
 * copying each nullable bound through unchanged.
 */
package com.gartara.data.entity.transaction

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.transfer.TransactionLimits
import com.gartara.domain.entity.transfer.TransactionLimitsAmounts
import com.gartara.domain.entity.transfer.TransactionLimitsVolume
import com.google.gson.annotations.SerializedName

data class TransactionLimitsResponse(
    @SerializedName(value = "amount")
    val amounts: TransactionLimitsAmountResponse,

    @SerializedName(value = "volume")
    val volume: TransactionLimitsVolumeResponse
) : ResponseObject<TransactionLimits> {
    /**
     * No defaults are applied here. A missing minimum, maximum or volume maximum reaches the
     * domain object as null, and consumers decide what a null bound means.
     */
    override fun toDomainObject(): TransactionLimits =
            TransactionLimits(
                    amounts = TransactionLimitsAmounts(
                            minAmount = amounts.minimum,
                            maxAmount = amounts.maximum
                    ),
                    volume = TransactionLimitsVolume(
                            maxVolume = volume.maximum
                    )
            )
}
