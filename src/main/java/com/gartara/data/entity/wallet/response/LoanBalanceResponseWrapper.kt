/*
 * Unwraps the loan balance from the "data" key and delegates conversion to it, so callers get a
 * LoanBalance straight from the envelope.
 */
package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.wallet.LoanBalance

data class LoanBalanceResponseWrapper(
        @SerializedName("data")
        private val loanBalanceResponse: LoanBalanceResponse
) : ResponseObject<LoanBalance> {

    override fun toDomainObject(): LoanBalance {
        return loanBalanceResponse.toDomainObject()
    }
}
