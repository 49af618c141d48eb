/*
 * Streams stored wallet interest with its balance overridden by the live user wallet balance. It
 * emits on either change once both sources have emitted.
 */
package com.gartara.wallet_interest.domain.usecase

import app.model4.UserWallet
import com.gartara.android_core.usecases.SubjectUseCase
import com.gartara.wallet_interest.domain.repository.WalletInterestRepository
import com.gartara.wallet_interest_api.domain.WalletInterest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import wallet5.InteractorProvider

internal class ObserveWalletInterestUseCase(
    private val repository: WalletInterestRepository,
    private val legacyBridgeManager: InteractorProvider
) : SubjectUseCase<Unit, WalletInterest?>() {

    override fun createObservable(parameters: Unit): Flow<WalletInterest?> =
        combine(
            repository.observeWalletInterest(),
            legacyBridgeManager.interactor.observeUserWallet()
        ) { walletInterest, wallet: UserWallet ->
            walletInterest?.copy(
                balance = wallet.balance ?: walletInterest.balance
            )
        }
}
