/*
 * Reads id, status and message, each nullable, from the "data" object;
 * TransactionsByStatusResponse reuses Data for its list entries.
 */
package models

import com.google.gson.annotations.SerializedName

/**
 * GET /api/v1/transactions/{id}/root: the state of one deposit.
 */
data class TransactionStatusResponse(@SerializedName("data") val data: Data) {
    data class Data(
        @SerializedName("id") val id: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("message") val message: String?
    )
}
