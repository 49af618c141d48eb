/*
 * Suspending lookups of fees by currency and of a wallet list by numeric country code.
 */
package app.data.api

import app.model4.UserWallet
import transactions.FeeSchedule

interface FeeApi {

  suspend fun getFees(currency: String): FeeSchedule

  suspend fun getServicesByCountry(countryCode: Int): List<UserWallet>

}
