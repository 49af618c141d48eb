package com.gartara.wallet_interest.data.local

import app.datastore.DataStoreManager
import com.gartara.wallet_interest_api.domain.WalletInterest
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The last wallet interest read from the server, kept as JSON under one key of the module's
 * DataStore. Nothing stored reads as null.
 */
class WalletInterestStore(
    private val dataStoreManager: DataStoreManager
) {

    suspend fun getWalletInterest(): WalletInterest? = observeWalletInterest().first()

    fun observeWalletInterest(): Flow<WalletInterest?> =
        dataStoreManager.getString(WALLET_INTEREST).map { json ->
            if (json == NO_VALUE) null else gson.fromJson(json, WalletInterest::class.java)
        }

    suspend fun saveWalletInterest(walletInterest: WalletInterest) {
        dataStoreManager.putString(WALLET_INTEREST, gson.toJson(walletInterest))
    }

    private companion object {
        const val WALLET_INTEREST = "WALLET_INTEREST"
        const val NO_VALUE = "NO_VALUE"
        val gson = Gson()
    }
}
