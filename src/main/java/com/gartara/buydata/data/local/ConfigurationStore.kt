/*
 * Persists the default phone number as a JSON string under one key: saving serializes a
 * PhoneNumber with Gson, and reading deserializes it back.
 */
package com.gartara.buydata.data.local

import app.datastore.DataStore
import com.google.gson.Gson
import com.gartara.buydata.domain.model.PhoneNumber
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ConfigurationStore(private val dataStoreManager: DataStore) {

    companion object {
        const val KEY_DEFAULT_PHONE_NUMBER =
            "phone_number"
    }

    suspend fun getDefaultPhoneNumber(): PhoneNumber? {
        // Only the first emitted value is taken, so this returns after one read; the NO_VALUE
        // marker becomes null instead of reaching Gson.
        return dataStoreManager.observe(KEY_DEFAULT_PHONE_NUMBER)
            .map { rawValue -> if (rawValue == "NO_VALUE") null else rawValue }
            .first()?.let {
                Gson().fromJson(it, PhoneNumber::class.java)
            }
    }

    suspend fun saveDefaultPhoneNumber(phoneNumber: PhoneNumber) {
        dataStoreManager.save(KEY_DEFAULT_PHONE_NUMBER, Gson().toJson(phoneNumber))
    }
}
