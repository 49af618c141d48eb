package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.transaction.Transaction

class LoanDetails : ResponseObject<Transaction.LoanDetails> {

    @SerializedName("merchant_name")
    private var merchantName: String? = null

    @SerializedName("phone_number")
    private var phoneNumber: String? = null

    @SerializedName("name")
    private var name: String? = null

    /**
     * Typed as Int, so a JSON fee with a fractional part cannot be read into it, and Gson reports
     * a syntax error for the whole response.
     */
    @SerializedName("fee")
    private var fee: Int? = null

    @SerializedName("reference_number")
    private var referenceNumber: String? = null

    /**
     * This value from flexipay_ref reaches the domain object only when the caller keeps it;
     * DenariusTransactionResponse overrides it with the copy.
     */
    @SerializedName("flexipay_ref")
    private var flexiPayRef: String? = null

    /**
     * Copies field for field by name, so swapping two fields of the same type would still compile
     * and would silently mix them up.
     */
    override fun toDomainObject(): Transaction.LoanDetails {
        return Transaction.LoanDetails(
            merchantName = merchantName,
            phoneNumber = phoneNumber,
            name = name,
            fee = fee,
            referenceNumber = referenceNumber,
            flexiPayRef = flexiPayRef
        )
    }

    /**
     * Compares all six fields, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LoanDetails

        if (merchantName != other.merchantName) return false
        if (phoneNumber != other.phoneNumber) return false
        if (name != other.name) return false
        if (fee != other.fee) return false
        if (referenceNumber != other.referenceNumber) return false
        if (flexiPayRef != other.flexiPayRef) return false

        return true
    }

    override fun hashCode(): Int {
        var result = merchantName?.hashCode() ?: 0
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (fee?.hashCode() ?: 0)
        result = 31 * result + (referenceNumber?.hashCode() ?: 0)
        result = 31 * result + (flexiPayRef?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoanDetails(merchantName=$merchantName, phoneNumber=$phoneNumber, name=$name, fee=$fee, referenceNumber=$referenceNumber, flexiPayRef=$flexiPayRef)"
    }
}
