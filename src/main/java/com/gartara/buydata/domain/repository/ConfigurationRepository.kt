/*
 * Stores and reads the default phone number; reading returns null when none is saved.
 */
package com.gartara.buydata.domain.repository

import com.gartara.buydata.domain.model.PhoneNumber

interface ConfigurationRepository {

    suspend fun getDefaultPhoneNumber(): PhoneNumber?
    suspend fun saveDefaultPhoneNumber(phoneNumber: PhoneNumber)
}
