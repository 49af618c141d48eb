/*
 * Request body that asks for the transaction limits of a target. Gson writes it out with the
 * optional user and account ids. A null id is still listed in equality and text output, but Gson
 * omits null fields by default unless it is configured to serialize them.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName

class GetTransactionLimitsRequest(
    @SerializedName("target")
    private val target: String,
    @SerializedName("user_id")
    private val userId: Int? = null,
    @SerializedName("account_id")
    private val accountId: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetTransactionLimitsRequest

        if (target != other.target) return false
        if (userId != other.userId) return false
        if (accountId != other.accountId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = target.hashCode()
        // An Int hashes to its own value, so userId 5 adds 5 here; a null userId and a userId of 0
        // contribute the same amount.
        result = 31 * result + (userId ?: 0)
        result = 31 * result + (accountId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetTransactionLimitsRequest(target=$target, userId=$userId, accountId=$accountId)"
    }
}
