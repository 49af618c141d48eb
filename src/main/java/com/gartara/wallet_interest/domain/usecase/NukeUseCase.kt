/*
 * Wipes stored data by calling clear on the DataStoreManager. The Unit parameter is ignored.
 */
package com.gartara.wallet_interest.domain.usecase

import app.datastore.DataStoreManager
import com.gartara.android_core.usecases.UseCase

internal class NukeUseCase(
        private val dataStoreManager: DataStoreManager
): UseCase<Unit, Unit>(){

    override suspend fun doWork(parameters: Unit) {
        dataStoreManager.clear()
    }
}
