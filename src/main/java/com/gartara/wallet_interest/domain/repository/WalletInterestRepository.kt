package com.gartara.wallet_interest.domain.repository

import com.gartara.wallet_interest_api.domain.WalletInterest
import kotlinx.coroutines.flow.Flow

/**
 * get and the observed Flow give null while nothing is stored. refresh always returns a
 * WalletInterest.
 */
interface WalletInterestRepository {
    suspend fun getWalletInterest(): WalletInterest?
    fun observeWalletInterest(): Flow<WalletInterest?>
    suspend fun refreshWalletInterest(): WalletInterest
}
