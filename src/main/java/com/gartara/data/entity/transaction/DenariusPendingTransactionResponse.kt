/*
 * Maps a pending transaction from the server into a domain Transaction. It builds a reason from
 * type, subtype and note, then picks a display name from the metadata. It converts the direction
 * and subtype to enums and parses the creation time. The result is always marked PENDING.
 */
package com.gartara.data.entity.transaction

import app.date.DateUtils2
import com.gartara.domain.entity.transaction.Transaction
import java.text.ParseException
import java.util.Locale
import com.google.gson.annotations.SerializedName

data class DenariusPendingTransactionResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val transactionType: String,
    @SerializedName("subtype")
    val transactionSubtype: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("notes")
    val note: String?,
    @SerializedName("direction")
    val direction: String,
    @SerializedName("inserted_at")
    val createdAt: String,
    @SerializedName("metadata")
    val metadata: PendingMetaDataResponse?
) {
    /**
     * A ParseException can escape from parsing createdAt; a bad direction never does, because it
     * is caught below.
     */
    @Throws(ParseException::class)
    fun toTransaction(): Transaction {
        // Type and subtype are joined with a dot, so type "withdrawal" with subtype "bill"
        // matches.
        val isBillWithdrawal = "withdrawal.bill" == "$transactionType.$transactionSubtype"
        val reason = when {
            isBillWithdrawal -> {
                // A bill withdrawal whose note is "data" in any case, such as "Data", becomes
                // DATA; any other note, or no note, gives BILL.
                if (note?.lowercase(Locale.US) == "data") {
                    Transaction.Reason.DATA
                } else {
                    Transaction.Reason.BILL
                }
            }
            "transfer.driver_to_company" == "$transactionType.$transactionSubtype" -> Transaction.Reason.LOANS
            else -> {
                // A null note is replaced with a single space before the lookup.
                Transaction.Reason.fromValue(note ?: " ")
            }
        }
        // The amount fills two arguments with the same value.
        return Transaction(
            id,
            null,
            // Without a name from the metadata, the subtype is shown with spaces instead of underscores
            metadata?.friendlyName ?: metadata?.displayName
            ?: DateUtils2.lowercaseWords(
                transactionSubtype.replace("_", " ")
            ),
            try {
                // Direction is uppercased to match a Type constant; any name that does not match
                // falls back to OTHER instead of throwing.
                Transaction.Type.valueOf(direction.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                Transaction.Type.OTHER
            },
            Transaction.Subtype.fromRemoteValue(transactionSubtype),
            amount,
            amount,
            reason,
            Transaction.Status.PENDING,
            0,
            parseCreatedAt(createdAt),
            currency,
            metadata?.referenceNumber,
            metadata?.destinationUser,
            metadata?.loanDetails?.toDomainObject()
        )
    }
}
