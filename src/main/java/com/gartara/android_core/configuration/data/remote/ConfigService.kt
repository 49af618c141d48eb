/*
 * Retrofit endpoints fetching driver or passenger environment lists from JSON files; either result
 * may be null.
 */
package com.gartara.android_core.configuration.data.remote

import environment2.EnvironmentConfigs as Environment

import retrofit2.http.GET

interface ConfigService {

    @GET("urls-driver.json")
    suspend fun getDriverEnvironments(): List<Environment>?

    @GET("urls-passenger.json")
    suspend fun getPassengerEnvironments(): List<Environment>?
}
