package model

import com.google.gson.annotations.SerializedName

/**
 * An airtime amount: a suggestion of the grid or the amount typed in the other-amount sheet, with
 * the wallet's currency and whether the wallet and the transaction limit allow it.
 */
data class AirtimeAmount(
    val amount: Double,
    val currency: String,
    val isAvailable: Boolean
)

/** A purchase the airtime service refused, with its message. */
class AirtimeError(message: String?) : Exception(message)

/** An amount the wallet or the limits don't allow, with its message. */
class AmountError(message: String?) : Exception(message)

/** The previous airtime purchase to the number was too recent. */
class TimeLimitError(message: String?) : Exception(message)

/** Body of users/send-airtime-check. */
data class AirtimeCheckRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("amount") val amount: Double
)

/** Body of transaction-limits: the limits of the airtime feature. */
data class TransactionLimitsRequest(
    @SerializedName("target") val target: String = "airtime"
)

/** Body of the airtime purchase: a withdrawal from the wallet to the number's network. */
data class WithdrawRequest(@SerializedName("withdrawal") val withdrawal: Withdrawal) {
    data class Withdrawal(
        @SerializedName("amount") val amount: Double,
        @SerializedName("currency") val currency: String,
        @SerializedName("destination") val destination: Destination,
        @SerializedName("source") val source: Source
    )

    data class Destination(@SerializedName("airtime") val airtime: Airtime)

    data class Airtime(
        @SerializedName("phone") val phone: String,
        @SerializedName("provider") val provider: String
    )

    data class Source(@SerializedName("wallet") val wallet: Wallet)

    data class Wallet(@SerializedName("id") val id: String)
}
