package models

import com.google.gson.annotations.SerializedName

/**
 * GET /api/v1/transactions/{status}/status: the driver's deposits in that state.
 */
data class TransactionsByStatusResponse(@SerializedName("data") val data: List<TransactionStatusResponse.Data>)
