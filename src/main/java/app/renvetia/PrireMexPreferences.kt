/*
 * Reads and writes one boolean flag in the data store under a single shared key.
 */
package app.renvetia

import app.datastore.DataStoreManager
import kotlinx.coroutines.flow.first

class PrireMexPreferences(private val dataStoreManager: DataStoreManager) {

    suspend fun getPrireMexState(): Boolean {
        // first() takes one current value.
        return dataStoreManager.getBoolean("BILLS_PAYMENTS_STATE").first()
    }

    suspend fun setPrireMexState(enabled: Boolean) {
        return dataStoreManager.setBoolean("BILLS_PAYMENTS_STATE", enabled)
    }

}
