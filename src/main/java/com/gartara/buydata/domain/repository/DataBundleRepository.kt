/*
 * Suspending source of the data providers that GetProvidersUseCase fetches with retries.
 */
package com.gartara.buydata.domain.repository

import com.gartara.buydata_api.domain.DataProvider

interface DataBundleRepository {

    suspend fun getDataProviders(): List<DataProvider>
}
