/*
 * Reads and observations come straight from the local store. A refresh fetches both remote parts,
 * merges them into one domain value and saves it locally before returning it.
 */
package com.gartara.wallet_interest.data.repository

import com.gartara.wallet_interest.data.entity.WalletInterestResponse
import com.gartara.wallet_interest.data.local.WalletInterestStore
import com.gartara.wallet_interest.data.remote.WalletInterestRemoteService
import com.gartara.wallet_interest.domain.repository.WalletInterestRepository
import com.gartara.wallet_interest_api.domain.WalletInterest
import kotlinx.coroutines.flow.Flow

class WalletInterestRepositoryImpl(
    private val remoteSource: WalletInterestRemoteService,
    private val localSource: WalletInterestStore
) : WalletInterestRepository {

    override suspend fun getWalletInterest(): WalletInterest? =
        localSource.getWalletInterest()

    override fun observeWalletInterest(): Flow<WalletInterest?> =
        localSource.observeWalletInterest()

    override suspend fun refreshWalletInterest(): WalletInterest {
        // Earnings and structure are fetched one after the other. If either call throws, nothing
        // is saved and the previously stored value stays.
        val earnings = remoteSource.getWalletInterestEarnings()
        val structure = remoteSource.getWalletInterestStructure()
        val walletInterest = WalletInterestResponse(
            structureResponse = structure,
            earningsResponse = earnings
        ).toDomain()

        localSource.saveWalletInterest(walletInterest)
        return walletInterest
    }
}
