/*
 * Declares the suspend calls of a mobile-money withdrawal. makeTransaction and
 * checkTransactionLimits return Unit, so callers get nothing back from them except completion or a
 * thrown exception.
 */
package repository

import app.model4.TransactionLimits
import model.Recipient
import model.Transaction

/** Withdrawals to mobile money: presets, fee, limits and the withdrawal itself. */
interface TransactionRepository {
    suspend fun makeTransaction(amount: Double, recipient: Recipient, currency: String, walletId: String)
    suspend fun calculateFee(amount: Double): Double
    suspend fun checkTransactionLimits(network: String, phone: String, accountName: String, amount: Double)
    suspend fun getAmountSuggestions(): List<Transaction>
    suspend fun validatePhone(phone: String?): TransactionLimits
}
