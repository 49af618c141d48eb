/*
 * Exposes the legacy interactor's observeUserWallet Flow as a SubjectUseCase, so callers get
 * wallet updates over time rather than a single read.
 */
package com.gartara.buydata.domain.usecase

import com.gartara.android_core.usecases.SubjectUseCase
import app.model4.UserWallet
import kotlinx.coroutines.flow.Flow
import wallet5.InteractorProvider

class ObserveWalletBalanceUseCase(
    private val legacyBridgeManager: InteractorProvider
) : SubjectUseCase<Unit, UserWallet>() {

    override fun createObservable(parameters: Unit): Flow<UserWallet> {
        return legacyBridgeManager.interactor.observeUserWallet()
    }
}
