/*
 * Gson reads the payment type, its wallet and an optional mobile money part.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class PaymentMethodResponse(
    @field:SerializedName("type")
    val walletType: String,

    @field:SerializedName("wallet")
    val wallet: PaymentMethodWalletResponse,

    @field:SerializedName("mobile_money")
    val mobileMoney: MobileMoneyResponse?
)
