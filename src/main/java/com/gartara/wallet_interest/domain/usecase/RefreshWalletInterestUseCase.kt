/*
 * Forces a remote fetch through the repository and returns the newly saved wallet interest. doWork
 * itself catches no errors from the fetch.
 */
package com.gartara.wallet_interest.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.wallet_interest.domain.repository.WalletInterestRepository
import com.gartara.wallet_interest_api.domain.WalletInterest

internal class RefreshWalletInterestUseCase(
    private val repository: WalletInterestRepository
) : UseCase<Unit, WalletInterest>() {

    override suspend fun doWork(parameters: Unit): WalletInterest =
        repository.refreshWalletInterest()
}
