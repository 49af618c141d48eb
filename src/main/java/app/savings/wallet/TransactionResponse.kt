/*
 * Maps one transaction JSON object to the Transaction2 model. Status, direction and subtype text
 * are turned into model types through each type's from-method, and inserted_at is cut to its date
 * part.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName
import savings.Transaction2
import savings.TransactionDirection
import savings.TransactionStatus
import savings.TransactionSubtype

data class TransactionResponse(
    @SerializedName("id") private val id: String?,
    @SerializedName("amount") private val amount: Long,
    @SerializedName("currency") private val currency: String?,
    @SerializedName("inserted_at") private val date: String?,
    @SerializedName("status") private val status: String?,
    @SerializedName("direction") private val direction: String?,
    @SerializedName("transaction_subtype") private val subtype: String?,
) {
    fun toModel(): Transaction2 {
        // date keeps the text before the first "T". A null inserted_at throws, and a value
        // without "T" is kept whole.
        return Transaction2(
            id = id,
            amount = amount,
            currency = currency,
            date = date!!.split("T")[0],
            status = TransactionStatus.fromRemoteStatus(status),
            type = TransactionDirection.fromDirection(direction),
            subtype = TransactionSubtype.fromRemoteSubtype(subtype.orEmpty())
        )
    }
}
