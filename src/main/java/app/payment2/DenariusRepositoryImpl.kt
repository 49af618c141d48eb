/*
 * Implements FeeApi. getFees reads the percentage field of the data source's fee response inside
 * ApiCallHelper.call and wraps it in a FeeSchedule.
 */
package app.payment2

import app.data.api.FeeApi
import app.legacy.PerformanceInteractorSource
import app.model4.UserWallet
import com.gartara.mobile_money_deposit.data.datasources.remotes.DenariusDatasource
import network.ApiCallHelper
import transactions.FeeSchedule

/**
 * Serves FeeApi from Denarius: the top-up commission of a currency, and the driver's wallets.
 */
class DenariusRepositoryImpl(
    private val mapper: PerformanceInteractorSource,
    private val datasource: DenariusDatasource
) : FeeApi {

    override suspend fun getFees(currency: String): FeeSchedule = ApiCallHelper.call(block = {
        FeeSchedule(datasource.getFees(currency).get("percentage").asDouble)
    })

    /**
     * Comes straight from the mapper's loadInteractors, outside ApiCallHelper.call, whatever
     * countryCode is.
     */
    override suspend fun getServicesByCountry(countryCode: Int): List<UserWallet> = mapper.loadInteractors()
}
