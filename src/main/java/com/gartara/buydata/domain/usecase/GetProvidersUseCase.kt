/*
 * Loads the list of data providers from DataBundleRepository, retrying through retryBackoff.
 */
package com.gartara.buydata.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.buydata.core.retryBackoff
import com.gartara.buydata.domain.repository.DataBundleRepository
import com.gartara.buydata_api.domain.DataProvider

class GetProvidersUseCase(
    private val repository: DataBundleRepository
) : UseCase<Unit, List<DataProvider>>() {

    override suspend fun doWork(parameters: Unit): List<DataProvider> {
        // The 4 goes to retryBackoff's first parameter, where GetBillDetailsUseCase passes none.
        return retryBackoff(4) {
            repository.getDataProviders()
        }
    }
}
