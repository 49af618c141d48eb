/*
 * Parses the points rule from the keys S2P and S2P_minimum_threshold and turns it into a
 * TransactionPoints whose specs are never null.
 */
package com.gartara.data.entity.transaction

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.transaction.TransactionPoints
import com.gartara.domain.entity.transaction.TransactionPointsSpecs
import com.google.gson.annotations.SerializedName

data class TransactionPointsResponse(
        @SerializedName(value = "S2P")
        val s2p: Int?,

        @SerializedName(value = "S2P_minimum_threshold")
        val minimumAmount: Double?
) : ResponseObject<TransactionPoints> {

    /**
     * Missing values fall back to zero, so an empty JSON object maps to points 0 and minimumAmount
     * 0.0, and the domain side never sees null.
     */
    override fun toDomainObject(): TransactionPoints {
        return TransactionPoints(
                specs = TransactionPointsSpecs(
                        points = s2p ?: 0,
                        minimumAmount = minimumAmount ?: 0.0
                )
        )
    }
}
