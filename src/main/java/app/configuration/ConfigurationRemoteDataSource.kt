/*
 * Loads environment settings for drivers or for passengers from ConfigService and keeps only the
 * first element. A null response gives null. Any Exception gives null too, including the one
 * first() throws when the result is empty, so callers must cope with a missing configuration.
 */
package app.configuration

import com.gartara.android_core.configuration.data.remote.ConfigService
import environment2.EnvironmentConfigs as Environment

class ConfigurationRemoteDataSource(private val configService: ConfigService) {
    suspend fun fetchDriverEnvironments(): Environment? {
        return try {
            configService.getDriverEnvironments()?.first()
        } catch (e: java.lang.Exception) {
            null
        }
    }

    suspend fun fetchPassengerEnvironments(): Environment? {
        return try {
            configService.getPassengerEnvironments()?.first()
        } catch (e: java.lang.Exception) {
            null
        }
    }
}
