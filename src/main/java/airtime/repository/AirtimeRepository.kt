package airtime.repository

import topup.model.MnoProvider

/** The airtime module's data: the intro flag, the saved number, the networks, the check and the purchase. */
interface AirtimeRepository {
    /** The saved country ISO code and phone number. */
    suspend fun getAirtime(): Pair<String, String>

    suspend fun isIntroShown(): Boolean

    suspend fun setIntroShown()

    suspend fun savePhone(countryCode: String, phone: String)

    suspend fun getProviders(): List<MnoProvider>

    suspend fun checkAirtime(phone: String, amount: Double)

    suspend fun buyAirtime(phone: String, amount: Double, provider: String, currency: String, walletId: String)
}
