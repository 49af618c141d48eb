/*
 * Holds one past data purchase under its response field names, and the getters below give every
 * field a second, domain-side name that reads the same stored value.
 */
package com.gartara.buydata.domain.model

import com.gartara.buydata_api.domain.DataBundle
import com.gartara.buydata_api.domain.DataProvider
import java.util.Date

/**
 * A past data purchase as /api/v1/transactions/{id} gives it back.
 */
data class BillDetails(
    val product: DataProvider,
    val plan: DataBundle,
    val billNumber: String,
    val fee: Double,
    val processingFee: Double,
    val currency: String,
    val reference: String,
    val date: Date?
) {
    val provider: DataProvider get() = product
    val bundle: DataBundle get() = plan
    val recipientReference: String get() = billNumber
    /**
     * netPrice and tax return fee and processingFee unchanged, with no sum or rounding.
     */
    val netPrice: Double get() = fee
    val tax: Double get() = processingFee
    val transactionId: String get() = reference
    val paymentDate: Date? get() = date
}
