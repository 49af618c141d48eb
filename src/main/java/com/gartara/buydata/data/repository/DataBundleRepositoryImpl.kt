/*
 * Fetches the data providers for the buy-data flow from the bundle service's merchants call and
 * maps them to domain providers.
 */
package com.gartara.buydata.data.repository

import com.gartara.buydata.data.entity.toDomain
import com.gartara.buydata.data.remote.DataBundleRetrofitService
import com.gartara.buydata.domain.repository.DataBundleRepository
import com.gartara.buydata_api.domain.DataProvider
import wallet5.InteractorProvider

class DataBundleRepositoryImpl(
    private val dataBundleRetrofitService: DataBundleRetrofitService,
    private val legacyBridgeManager: InteractorProvider
) : DataBundleRepository {

    override suspend fun getDataProviders(): List<DataProvider> {
        // Nothing is cached or caught here, so each call fetches again and service errors reach
        // the caller.
        return dataBundleRetrofitService.merchants().toDomain()
    }
}
