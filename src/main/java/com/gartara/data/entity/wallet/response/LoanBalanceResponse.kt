/*
 * Holds loan figures that arrive as strings and parses them into the doubles of the domain
 * LoanBalance.
 */
package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.wallet.LoanBalance
import util.stringToDouble

data class LoanBalanceResponse(
        @SerializedName("outstanding_loan_balance")
        private val outstandingLoanBalance: String,

        @SerializedName("total_loan_amount")
        private val totalLoanAmount: String
) : ResponseObject<LoanBalance> {

    override fun toDomainObject(): LoanBalance {
        return LoanBalance(
                outstandingBalance = outstandingLoanBalance.stringToDouble() ?: 0.0,
                totalLoanBalance = totalLoanAmount.stringToDouble() ?: 0.0
        )
    }
}
