package airtime.repository

import app.model4.TransactionLimits

/** The airtime feature's settings: the suggested amounts and the transaction limits. */
interface ConfigRepository {
    suspend fun getSuggestions(): List<Double>

    suspend fun getTransactionLimits(): TransactionLimits
}
