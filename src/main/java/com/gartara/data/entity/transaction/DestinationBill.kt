/*
 * Holds the bill details of a destination. Only the customer phone and reference are readable from
 * outside; the fee and merchant fields take part only in equality, hashing and text output.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName

internal class DestinationBill {

    /**
     * This field and customerRef are lateinit, so reading either one on a bill whose JSON lacked
     * the key throws UninitializedPropertyAccessException.
     */
    @SerializedName("customer_phone")
    lateinit var customerPhone: String
        private set

    @SerializedName("customer_ref")
    lateinit var customerRef: String
        private set

    /**
     * Stays 0.0 when absent, while merchant and merchantFee must be present or hashCode and
     * toString throw.
     */
    @SerializedName("fee")
    private var fee: Double = 0.0

    @SerializedName("merchant")
    private lateinit var merchant: String

    @SerializedName("merchant_fee")
    private lateinit var merchantFee: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DestinationBill

        if (customerPhone != other.customerPhone) return false
        if (customerRef != other.customerRef) return false
        if (fee != other.fee) return false
        if (merchant != other.merchant) return false
        if (merchantFee != other.merchantFee) return false

        return true
    }

    /**
     * Every field is folded in without null checks, because all of them are non-null types.
     */
    override fun hashCode(): Int {
        var result = customerPhone.hashCode()
        result = 31 * result + customerRef.hashCode()
        result = 31 * result + fee.hashCode()
        result = 31 * result + merchant.hashCode()
        result = 31 * result + merchantFee.hashCode()
        return result
    }

    override fun toString(): String {
        return "DestinationBill(customerPhone=$customerPhone, customerRef=$customerRef, fee=$fee, merchant=$merchant, merchantFee=$merchantFee)"
    }
}
