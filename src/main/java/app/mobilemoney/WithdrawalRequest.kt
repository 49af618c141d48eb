package app.mobilemoney

import com.google.gson.annotations.SerializedName

/** A withdrawal from the wallet to a mobile-money number, sent under "withdrawal". */
data class WithdrawalRequestWrapper(
    @SerializedName("withdrawal")
    val withdrawal: WithdrawalRequest
)

data class WithdrawalRequest(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("destination")
    val destination: DestinationRequest,
    @SerializedName("source")
    val source: SourceRequest
)
