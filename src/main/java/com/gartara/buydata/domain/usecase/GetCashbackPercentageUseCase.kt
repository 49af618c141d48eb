/*
 * Returns the legacy interactor's feature limit for BUY_DATA as a Float, with no repository or
 * retry involved.
 */
package com.gartara.buydata.domain.usecase

import com.gartara.android_core.usecases.UseCase
import app.model4.TransactionType
import wallet5.InteractorProvider

class GetCashbackPercentageUseCase(
    private val legacyBridgeManager: InteractorProvider
) : UseCase<Unit, Float>() {

    override suspend fun doWork(parameters: Unit): Float {
        // The value is passed through unchanged.
        return legacyBridgeManager.interactor.getFeatureLimit(TransactionType.BUY_DATA)
    }
}
