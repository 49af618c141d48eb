/*
 * Clears the whole DataStore it is given, taking no parameters and returning nothing.
 */
package com.gartara.buydata.domain.usecase

import com.gartara.android_core.usecases.UseCase
import app.datastore.DataStore

class NukeUseCase(
    private val dataStoreManager: DataStore
) : UseCase<Unit, Unit>() {

    override suspend fun doWork(parameters: Unit) {
        dataStoreManager.clear()
    }
}
