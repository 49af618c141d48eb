/*
 * Implements ConfigurationRepository by passing both default-phone-number calls straight to
 * ConfigurationStore, with no caching or checks of its own.
 */
package com.gartara.buydata.data.repository

import com.gartara.buydata.data.local.ConfigurationStore
import com.gartara.buydata.domain.model.PhoneNumber
import com.gartara.buydata.domain.repository.ConfigurationRepository

class ConfigurationRepositoryImpl(
    private val configurationStore: ConfigurationStore
) : ConfigurationRepository {

    /**
     * Returns the store's result unchanged, so a null from the store reaches the caller as null.
     */
    override suspend fun getDefaultPhoneNumber(): PhoneNumber? =
        configurationStore.getDefaultPhoneNumber()

    override suspend fun saveDefaultPhoneNumber(phoneNumber: PhoneNumber) =
        configurationStore.saveDefaultPhoneNumber(phoneNumber)
}
