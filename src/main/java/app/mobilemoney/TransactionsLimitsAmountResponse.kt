package app.mobilemoney

import app.model4.TransactionLimits
import com.google.gson.annotations.SerializedName

/**
 * Gson minimum and maximum amounts, both nullable, which toLimits turns into TransactionLimits.
 */
data class TransactionsLimitsAmountResponse(
    @SerializedName("minimum")
    var min: Double? = null,
    @SerializedName("maximum")
    var max: Double? = null
) {
    /**
     * Absent bounds become 0.0, so a reply without maximum gives a maximum of 0.0.
     */
    fun toLimits(): TransactionLimits = TransactionLimits(min ?: 0.0, max ?: 0.0)
}
