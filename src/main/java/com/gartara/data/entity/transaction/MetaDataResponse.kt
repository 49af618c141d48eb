/*
 * Holds the optional metadata of a transaction. DenariusTransactionResponse reads it for the
 * display name, the destination user, the reference number and the loan details. Every field is
 * nullable, so absent keys leave nulls and never throw.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName

class MetaDataResponse {

    @SerializedName("destination_user")
    var destinationUser: String? = null
        private set

    @SerializedName("source_user")
    private var sourceUser: String? = null

    /**
     * The snake_case display_name and the camelCase displayName are separate JSON keys with
     * separate fields; DenariusTransactionResponse prefers this one when both are set.
     */
    @SerializedName("display_name")
    var friendlyName: String? = null
        private set

    @SerializedName("displayName")
    var displayName: String? = null
        private set

    /**
     * The JSON key is sbNumber, but the value is exposed as referenceNumber; for
     * DenariusTransactionResponse it takes precedence over the bill's customer_ref.
     */
    @SerializedName("sbNumber")
    var referenceNumber: String? = null
        private set

    /**
     * This is the nested loan object, which is turned into domain loan details on demand.
     */
    @SerializedName("loan")
    var loanDetails: LoanDetails? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MetaDataResponse

        if (destinationUser != other.destinationUser) return false
        if (sourceUser != other.sourceUser) return false
        if (friendlyName != other.friendlyName) return false
        if (displayName != other.displayName) return false
        if (referenceNumber != other.referenceNumber) return false
        if (loanDetails != other.loanDetails) return false

        return true
    }

    /**
     * Nulls contribute 0, and the other fields are folded with the multiplier 31 in the same order
     * as in equals.
     */
    override fun hashCode(): Int {
        var result = destinationUser?.hashCode() ?: 0
        result = 31 * result + (sourceUser?.hashCode() ?: 0)
        result = 31 * result + (friendlyName?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (referenceNumber?.hashCode() ?: 0)
        result = 31 * result + (loanDetails?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MetaDataResponse(destinationUser=$destinationUser, sourceUser=$sourceUser, friendlyName=$friendlyName, displayName=$displayName, referenceNumber=$referenceNumber, loanDetails=$loanDetails)"
    }
}
