package com.gartara.wallet_interest.data.entity

import com.gartara.wallet_interest_api.domain.WalletInterest
import com.google.gson.annotations.SerializedName

/**
 * GET interest-on-wallet/structure: whether interest is on for the driver, the rate in percent and
 * the balance it starts from.
 */
data class WalletInterestStructureResponse(
    @SerializedName("is_enabled") val isEnabled: Boolean?,
    @SerializedName("rate") val rate: Double?,
    @SerializedName("minimum_threshold") val minimumThreshold: Double?
)

/**
 * GET interest-on-wallet/current: the interest earned so far and the balance it applies to.
 */
data class WalletInterestEarningsResponse(
    @SerializedName("earnings") val earnings: Double?,
    @SerializedName("balance") val balance: Double?
)

/**
 * Both answers together, as the repository reads them one after the other.
 */
data class WalletInterestResponse(
    val structureResponse: WalletInterestStructureResponse,
    val earningsResponse: WalletInterestEarningsResponse
) {
    fun toDomain(): WalletInterest = WalletInterest(
        isEnabled = structureResponse.isEnabled ?: false,
        rate = structureResponse.rate ?: 0.0,
        minimumThreshold = structureResponse.minimumThreshold ?: 0.0,
        earnings = earningsResponse.earnings ?: 0.0,
        balance = earningsResponse.balance ?: 0.0
    )
}
