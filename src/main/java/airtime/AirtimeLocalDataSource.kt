/*
 * Declares suspending storage for the airtime intro flag, a saved country code and phone pair, and
 * a wipe.
 */
package airtime

interface AirtimeLocalDataSource {
    suspend fun setAirtimeIntroShown()

    suspend fun isAirtimeIntroShown(): Boolean

    suspend fun saveCountryCodeAndPhoneNumber(
        countryCode: String,
        phone: String
    )

    suspend fun getCountryCodeAndPhoneNumber(): Pair<String, String>?

    suspend fun nuke()
}
