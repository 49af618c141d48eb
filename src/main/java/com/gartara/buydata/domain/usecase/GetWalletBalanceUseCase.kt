/*
 * Reads the user's wallet once from the legacy interactor with the false flag, whereas
 * ObserveWalletBalanceUseCase gives a stream of the same type.
 */
package com.gartara.buydata.domain.usecase

import com.gartara.android_core.usecases.ResultUseCase
import app.model4.UserWallet
import wallet5.InteractorProvider

class GetWalletBalanceUseCase(
    private val legacyBridgeManager: InteractorProvider
) : ResultUseCase<Unit, UserWallet>() {

    override suspend fun doWork(parameters: Unit): UserWallet {
        return legacyBridgeManager.interactor.getUserWallet(false)
    }
}
