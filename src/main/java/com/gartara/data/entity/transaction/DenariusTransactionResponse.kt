/*
 * Holds one transaction record as Gson reads it from JSON and turns it into the domain
 * Transaction. Gson fills the private fields from the snake_case keys. toTransaction then works in
 * three steps: it picks a reason from the type and subtype pair or from the note, it maps the
 * status and direction text onto enums with fallbacks, and it takes the name, reference and phone
 * from metadata first and from the bill destination second. A lateinit field missing from the JSON
 * stays unset, and reading it throws UninitializedPropertyAccessException; the one exception is
 * direction inside toTransaction, where the catch turns the failure into OTHER.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.transaction.Transaction
import java.text.ParseException
import java.util.Locale
import util.lowercaseWords

class DenariusTransactionResponse {

    @SerializedName("id")
    private lateinit var id: String

    @SerializedName("transaction_type")
    private lateinit var transactionType: String

    @SerializedName("transaction_subtype")
    private lateinit var transactionSubtype: String

    @SerializedName("destination")
    private var destination: Destination? = null

    /**
     * Stays 0.0 when the key is absent, unlike the lateinit fields, which would throw.
     */
    @SerializedName("amount")
    private var amount: Double = 0.0

    @SerializedName("balance")
    private lateinit var balance: BalancePayload

    @SerializedName("currency")
    private lateinit var currency: String

    @SerializedName("notes")
    private var note: String? = null

    @SerializedName("direction")
    private lateinit var direction: String

    @SerializedName("inserted_at")
    private lateinit var createdAt: String

    @SerializedName("status")
    private var status: String? = null

    @SerializedName("metadata")
    private var metadata: MetaDataResponse? = null

    @SerializedName("destination_account")
    private var destinationAccount: Beneficiary? = null

    @SerializedName("transaction_ref")
    private var transactionRef: String? = null

    /**
     * Null when absent; toTransaction turns that into 0 points.
     */
    @SerializedName("points")
    private var points: Int? = null

    /**
     * Matches case-insensitively under US locale rules, so "Succeeded" gives SUCCESS, while null
     * or any other text gives UNKNOWN.
     */
    private fun toStatus(statusStr: String?): Transaction.Status {
        return when (statusStr?.lowercase(Locale.US)) {
            "succeeded" -> Transaction.Status.SUCCESS
            "failed" -> Transaction.Status.FAILED
            "pending" -> Transaction.Status.PENDING
            else -> Transaction.Status.UNKNOWN
        }
    }

    /**
     * Kotlin has no checked exceptions, so this annotation only makes ParseException visible as
     * checked to Java callers.
     */
    @Throws(ParseException::class)
    fun toTransaction(): Transaction {
        // Bill and loan transfers are recognised by "type.subtype"; anything else is derived from the note
        val reason =
            when ("$transactionType.$transactionSubtype") {
                "withdrawal.bill" -> {
                    // When note is null, the safe call yields null and null.equals("data") is
                    // false, so the result is BILL; a note of "DATA" gives DATA.
                    if (note?.lowercase(Locale.US).equals("data")) {
                        Transaction.Reason.DATA
                    } else {
                        Transaction.Reason.BILL
                    }
                }
                "transfer.driver_to_company" -> Transaction.Reason.LOANS
                else -> Transaction.Reason.fromValue(note ?: " ")
            }
        // The arguments are positional, so their order must match the Transaction constructor.
        return Transaction(
            id,
            destination?.wallet?.id,
            metadata?.friendlyName ?: metadata?.displayName
                ?: transactionSubtype.replace("_", " ").lowercaseWords(),
            try {
                // This uses the root locale, so a direction with an "i" matches under Turkish
                // rules too.
                Transaction.Type.valueOf(direction.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                // This catches both an IllegalArgumentException from valueOf on unmatched text and
                // the exception from an unset direction.
                Transaction.Type.OTHER
            },
            Transaction.Subtype.fromRemoteValue(transactionSubtype),
            balance.amount,
            amount,
            reason,
            toStatus(status),
            points ?: 0,
            parseCreatedAt(createdAt),
            currency,
            metadata?.referenceNumber ?: destination?.bill?.customerRef,
            metadata?.destinationUser ?: destination?.bill?.customerPhone,
            metadata?.loanDetails?.toDomainObject()?.copy(flexiPayRef = transactionRef)
        )
    }

    /**
     * Compares all fifteen mapped fields; nested objects are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DenariusTransactionResponse

        if (id != other.id) return false
        if (transactionType != other.transactionType) return false
        if (transactionSubtype != other.transactionSubtype) return false
        if (destination != other.destination) return false
        if (amount != other.amount) return false
        if (balance != other.balance) return false
        if (currency != other.currency) return false
        if (note != other.note) return false
        if (direction != other.direction) return false
        if (createdAt != other.createdAt) return false
        if (status != other.status) return false
        if (metadata != other.metadata) return false
        if (destinationAccount != other.destinationAccount) return false
        if (transactionRef != other.transactionRef) return false
        if (points != other.points) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields as equals with the usual multiplier of 31 and uses 0 for nulls, so
        // equal objects hash alike; reading any unset lateinit field throws here.
        var result = id.hashCode()
        result = 31 * result + transactionType.hashCode()
        result = 31 * result + transactionSubtype.hashCode()
        result = 31 * result + (destination?.hashCode() ?: 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + balance.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + direction.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (destinationAccount?.hashCode() ?: 0)
        result = 31 * result + (transactionRef?.hashCode() ?: 0)
        result = 31 * result + (points?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DenariusTransactionResponse(id=$id, transactionType=$transactionType, transactionSubtype=$transactionSubtype, destination=$destination, amount=$amount, balance=$balance, currency=$currency, note=$note, direction=$direction, createdAt=$createdAt, status=$status, metadata=$metadata, destinationAccount=$destinationAccount, transactionRef=$transactionRef, points=$points)"
    }
}
