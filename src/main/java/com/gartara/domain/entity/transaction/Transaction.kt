/*
 * Models one wallet transaction and parcels it by hand. writeToParcel emits the fields in
 * constructor order: enums as their names, createdAt as a Serializable, and loanDetails behind an
 * int presence flag. The Parcel constructor, reached through CREATOR, must read them back in the
 * same order and types. The nested companions turn remote strings into enums, each falling back to
 * a catch-all constant instead of throwing. LoanDetails gets its parcel code from @Parcelize.
 */
package com.gartara.domain.entity.transaction

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import java.util.Date
import java.util.Locale

class Transaction(
    val id: String?,
    val targetWalletId: String?,
    val displayName: String?,
    val type: Type,
    val subtype: Subtype,
    val balance: Double,
    val amount: Double,
    val reason: Reason,
    val status: Status,
    private val points: Int,
    val createdAt: Date?,
    val currency: String?,
    val referenceNumber: String? = null,
    val destinationPhoneNumber: String? = null,
    val loanDetails: LoanDetails? = null
) : Parcelable {

    /**
     * Mirrors writeToParcel step by step. The four enum reads are force-unwrapped and go through
     * valueOf, so a missing or renamed constant name throws rather than mapping to OTHER or
     * UNKNOWN.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        Type.valueOf(parcel.readString()!!),
        Subtype.valueOf(parcel.readString()!!),
        parcel.readDouble(),
        parcel.readDouble(),
        Reason.valueOf(parcel.readString()!!),
        Status.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<LoanDetails>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(targetWalletId)
        parcel.writeString(displayName)
        parcel.writeString(type.name)
        parcel.writeString(subtype.name)
        parcel.writeDouble(balance)
        parcel.writeDouble(amount)
        parcel.writeString(reason.name)
        parcel.writeString(status.name)
        parcel.writeInt(points)
        parcel.writeSerializable(createdAt)
        parcel.writeString(currency)
        parcel.writeString(referenceNumber)
        parcel.writeString(destinationPhoneNumber)
        // The 0 or 1 flag tells the reader whether a LoanDetails payload follows, since a bare
        // payload cannot encode null.
        if (loanDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            loanDetails.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class Type {
        CREDIT,
        DEBIT,
        OTHER
    }

    enum class Subtype(val remoteValue: String, val displayName: String) {
        SAVINGS_MANUAL_DEPOSIT("manual_regular_savings_deposit", "Manual Deposit,"),
        SAVINGS_MANUAL_WITHDRAW("manual_regular_savings_withdrawal", "Manual Withdraw,"),
        SAVINGS_AUTO_DEPOSIT("automatic_daily_savings_deposit", "Auto Deduction,"),
        OTHER("","");

        companion object {
            /**
             * Matching is exact and case-sensitive. "automatic_daily_savings_deposit" gives
             * SAVINGS_AUTO_DEPOSIT, but a differently cased string or null falls to OTHER.
             */
            fun fromRemoteValue(remoteSubtype: String?) =
                values().firstOrNull { it.remoteValue.equals(remoteSubtype, ignoreCase = false) } ?: OTHER
        }
    }

    enum class Reason(
        val values: Array<String>,
        private val displayName: String?
    ) {
        BILL(arrayOf("pay bill", "bill"), "Bill"),
        DATA(arrayOf("data"), "Data"),
        LOANS(arrayOf("bike loans", "loan"), "Loan"),
        OTHER(arrayOf(""), null)
        ;

        companion object {
            /**
             * Lowercases with the default locale, then picks the first constant whose list
             * contains the result. "Pay Bill" becomes "pay bill" and maps to BILL, while "loans"
             * is in no list and gives OTHER.
             */
            fun fromValue(reason: String) = values().firstOrNull { values ->
                values.values.contains(reason.toLowerCase(Locale.getDefault()))
            } ?: OTHER
        }
    }

    enum class Status {
        SUCCESS,
        PENDING,
        FAILED,
        UNKNOWN;

        companion object {
            /**
             * Case-insensitive via Locale.US, so "SUCCEEDED" gives SUCCESS, and null or any other
             * text gives UNKNOWN.
             */
            fun fromString(string: String?): Status = when (string?.toLowerCase(Locale.US)) {
                "succeeded" -> SUCCESS
                "pending" -> PENDING
                "failed" -> FAILED
                else -> UNKNOWN
            }
        }
    }

    /**
     * Its generated creator is what the Parcel constructor calls after reading a flag of 1.
     */
    @Parcelize
    data class LoanDetails (
        val merchantName: String?,
        val phoneNumber: String?,
        val name: String?,
        val fee: Int?,
        val referenceNumber: String?,
        val flexiPayRef: String?
    ): Parcelable

    companion object CREATOR : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel): Transaction {
            return Transaction(parcel)
        }

        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }
}
