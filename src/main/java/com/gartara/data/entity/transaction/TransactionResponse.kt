package com.gartara.data.entity.transaction

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.transaction.Transaction
import com.google.gson.annotations.SerializedName

class TransactionResponse : ResponseObject<Transaction> {

    @SerializedName("amount")
    private var amount: Double = 0.0

    @SerializedName("balance")
    private var balance: Double = 0.0

    @SerializedName("created_at")
    private lateinit var createdAt: String

    @SerializedName("currency")
    private lateinit var currency: String

    @SerializedName("id")
    private var id: Int = 0

    @SerializedName("points")
    private var points: Int = 0

    @SerializedName("reason")
    private lateinit var reason: String

    @SerializedName("status")
    private lateinit var status: String

    @SerializedName("transaction_type")
    private lateinit var type: String

    /**
     * The response has no fields for lead, title or subtype, so lead and title are left empty and
     * subtype is fixed to OTHER. The numeric id becomes a string, so 42 becomes "42".
     */
    override fun toDomainObject(): Transaction {
        // The transaction_type value is upper-cased and must then equal a Transaction.Type
        // constant name exactly, or valueOf throws IllegalArgumentException. The reason, status
        // and created_at values each go through their own parser.
        return Transaction(
                lead = "",
                title = "",
                id = id.toString(),
                type = Transaction.Type.valueOf(type.toUpperCase()),
                subtype = Transaction.Subtype.OTHER,
                balance = balance,
                amount = amount,
                direction = Transaction.Reason.fromValue(reason),
                status = Transaction.Status.fromString(status),
                points = points,
                createdAt = parseDenariusDate(createdAt),
                currency = currency
        )
    }
}
