/*
 * Holds the optional metadata of a pending transaction. It reads the same JSON keys as
 * MetaDataResponse and adds legacy_transaction_id. Every field is nullable, so absent keys stay
 * null. The display names, the destination user, the reference number and the loan are public to
 * read, while the source user and the legacy id stay private.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName

class PendingMetaDataResponse {

    @SerializedName("source_user")
    private var sourceUserNumber: String? = null

    /**
     * The keys display_name and displayName fill two distinct fields, and they can differ or be
     * null independently.
     */
    @SerializedName("display_name")
    var friendlyName: String? = null
        private set

    @SerializedName("displayName")
    var displayName: String? = null
        private set

    @SerializedName("destination_user")
    var destinationUser: String? = null
        private set

    @SerializedName("legacy_transaction_id")
    private var legacyTransactionId: String? = null

    /**
     * The JSON key is sbNumber, but the value is exposed as referenceNumber.
     */
    @SerializedName("sbNumber")
    var referenceNumber: String? = null
        private set

    /**
     * The loan is parsed into the same LoanDetails class that MetaDataResponse uses.
     */
    @SerializedName("loan")
    var loanDetails: LoanDetails? = null
        private set

    /**
     * Equality covers all seven fields, including the two private ones, and two nulls count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PendingMetaDataResponse

        if (sourceUserNumber != other.sourceUserNumber) return false
        if (friendlyName != other.friendlyName) return false
        if (displayName != other.displayName) return false
        if (destinationUser != other.destinationUser) return false
        if (legacyTransactionId != other.legacyTransactionId) return false
        if (referenceNumber != other.referenceNumber) return false
        if (loanDetails != other.loanDetails) return false

        return true
    }

    /**
     * Nulls contribute 0, and the fields are folded with the multiplier 31 in the order that
     * equals checks them.
     */
    override fun hashCode(): Int {
        var result = sourceUserNumber?.hashCode() ?: 0
        result = 31 * result + (friendlyName?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (destinationUser?.hashCode() ?: 0)
        result = 31 * result + (legacyTransactionId?.hashCode() ?: 0)
        result = 31 * result + (referenceNumber?.hashCode() ?: 0)
        result = 31 * result + (loanDetails?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PendingMetaDataResponse(sourceUserNumber=$sourceUserNumber, friendlyName=$friendlyName, displayName=$displayName, destinationUser=$destinationUser, legacyTransactionId=$legacyTransactionId, referenceNumber=$referenceNumber, loanDetails=$loanDetails)"
    }
}
