/*
 * Maps each transaction in the "data" list to the model; a null list throws instead of giving an
 * empty list.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName
import savings.Transaction2

data class GetTransactionsResponse(
    @SerializedName("data") private val transactions: List<TransactionResponse>?
) {
    fun getTransactions(): List<Transaction2> = transactions!!.map { it.toModel() }
}
