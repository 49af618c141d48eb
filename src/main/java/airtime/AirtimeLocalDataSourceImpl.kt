/*
 * Keeps airtime onboarding state and the last country code and phone number in the shared
 * DataStoreManager under fixed string keys. Each read takes the first value the manager's flow
 * emits instead of observing later changes, and each write overwrites the key. The pair getter
 * returns a result only when a country code other than the placeholder was saved.
 */
package airtime

import app.datastore.DataStoreManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AirtimeLocalDataSourceImpl(
    private val dataStoreManager: DataStoreManager
) : AirtimeLocalDataSource {

    companion object {
        private const val AIRTIME_INTRO = "AIRTIME_INTRO"

        private const val AIRTIME_COUNTRY_ISO_CODE = "AIRTIME_COUNTRY_ISO_CODE"
        private const val AIRTIME_PHONE_NUMBER = "AIRTIME_PHONE_NUMBER"
    }

    override suspend fun setAirtimeIntroShown() {
        dataStoreManager.putBoolean(AIRTIME_INTRO, true)
    }

    override suspend fun isAirtimeIntroShown(): Boolean {
        // The default of false means the intro counts as unseen until setAirtimeIntroShown has
        // written true.
        return dataStoreManager.getBoolean(AIRTIME_INTRO, false).first()
    }

    override suspend fun saveCountryCodeAndPhoneNumber(
        countryCode: String,
        phone: String
    ) {
        // These are two separate puts; the getter reads the country code first and looks up the
        // phone only when that code is present.
        dataStoreManager.putString(AIRTIME_COUNTRY_ISO_CODE, countryCode)
        dataStoreManager.putString(AIRTIME_PHONE_NUMBER, phone)
    }

    override suspend fun getCountryCodeAndPhoneNumber(): Pair<String, String>? {
        val countryCode = dataStoreManager.getString(AIRTIME_COUNTRY_ISO_CODE)
            .map { countryCode ->
                // No pair when the stored country code is the "NO_VALUE" placeholder
                if (countryCode != "NO_VALUE") {
                    (countryCode to dataStoreManager.getString(AIRTIME_PHONE_NUMBER).first())
                } else {
                    null
                }
            }.first()

        return countryCode
    }

    override suspend fun nuke() {
        // Goes through the manager's clear rather than removing only the three airtime keys.
        dataStoreManager.clear()
    }
}
