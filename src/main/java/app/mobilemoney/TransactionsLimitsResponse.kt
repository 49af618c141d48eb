package app.mobilemoney

import app.model4.TransactionLimits
import com.google.gson.annotations.SerializedName

/**
 * Wraps the amount bounds of a limits reply.
 */
data class TransactionsLimitsResponse(
    @SerializedName("amount")
    var amount: TransactionsLimitsAmountResponse? = null
) {
    /**
     * Throws NullPointerException when the reply has no amount object.
     */
    fun toLimits(): TransactionLimits = amount!!.toLimits()
}
