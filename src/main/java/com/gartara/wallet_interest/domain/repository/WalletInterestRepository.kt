package com.gartara.wallet_interest.domain.repository

import com.gartara.wallet_interest_api.domain.WalletInterest
import kotlinx.coroutines.flow.Flow

/**
 * Only the observed Flow allows null. The get and refresh methods always return a WalletInterest.
 */
interface WalletInterestRepository {
    suspend fun getWalletInterest(): WalletInterest
    fun observeWalletInterest(): Flow<WalletInterest?>
    suspend fun refreshWalletInterest(): WalletInterest
}
