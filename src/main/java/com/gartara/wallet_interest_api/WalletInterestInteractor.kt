/*
 * Contract to check whether wallet interest is enabled, refresh or observe its WalletInterest
 * value, and clear it via nuke.
 */
package com.gartara.wallet_interest_api

import com.gartara.wallet_interest_api.domain.WalletInterest
import kotlinx.coroutines.flow.Flow

interface WalletInterestInteractor {

    suspend fun isEnabled(forceRefresh: Boolean = false): Boolean
    suspend fun refreshWalletInterest(): WalletInterest
    fun observeWalletInterest(): Flow<WalletInterest>
    suspend fun nuke()
}
