/*
 * Fetches the last used numbers from the remote service and returns only the numbers list from its
 * response.
 */
package app.payment2

import app.data.api.LastUsedNumbersRepository
import com.gartara.mobile_money_deposit.data.datasources.remotes.PayGateService

class LastUsedNumbersRepoImpl(
    private val service: PayGateService,
) : LastUsedNumbersRepository {
    override suspend fun getLastUsedNumbers(): List<String> = service.getLastUsedNumbers().numbers
}
