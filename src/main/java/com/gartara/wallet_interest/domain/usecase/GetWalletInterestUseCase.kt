/*
 * Returns the repository's stored wallet interest, which is null while nothing is stored. This use
 * case never triggers a remote refresh.
 */
package com.gartara.wallet_interest.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.wallet_interest.domain.repository.WalletInterestRepository
import com.gartara.wallet_interest_api.domain.WalletInterest

internal class GetWalletInterestUseCase(
    private val repository: WalletInterestRepository
) : UseCase<Unit, WalletInterest?>() {

    override suspend fun doWork(parameters: Unit): WalletInterest? =
        repository.getWalletInterest()
}
