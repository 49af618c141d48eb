/*
 * Fetches remote settings. One API supplies feature flags, server time and the jailbreak-detection
 * switch. getSplashInit uses a two-step chain: it resolves the device coordinates to a country and
 * city, then downloads that city's JSON settings file from a host chosen by environment. Every
 * call goes through retryRequest from BaseRemoteDataSource. The splash chain maps certain errors
 * to domain failures for an unsupported country or a blocked user.
 */
package app.settings

import com.gartara.data.entity.whereiam.WhereIAm
import com.gartara.data.repository.atlax.data.AtlaxApi
import com.gartara.data.repository.configuration.data.AppSettingsApi
import com.gartara.data.repository.configuration.data.ConfigurationApi
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.AppBooleanSetting
import com.gartara.domain.entity.configuration.FeatureFlag
import com.gartara.domain.entity.configuration.SplashInit
import environment2.EnvironmentType
import io.reactivex.Single
import realtime.BaseRemoteDataSource

class SettingsRepository
constructor(
        private val configurationApi: ConfigurationApi,
        private val appSettingsApi: AppSettingsApi,
        private val atlaxApi: AtlaxApi) : BaseRemoteDataSource() {

    private val stagingBaseUrl = "https://settings-staging.example"
    private val productionBaseUrl = "https://settings.example"

    // Staging and Preview share the staging host. For example, Production with country c and city
    // k gives the production host followed by /c/k/android/driver/settings.json.
    private fun buildSettingsUrl(country: String, city: String, environmentType: EnvironmentType): String {
        val baseUrl = when (environmentType) {
            EnvironmentType.Staging,
            EnvironmentType.Preview -> stagingBaseUrl
            EnvironmentType.Production -> productionBaseUrl
        }
        return "$baseUrl/$country/$city/android/driver/settings.json"
    }

    fun getFintechAllowedFlag(userId: String): Single<FeatureFlag> {
        return retryRequest(appSettingsApi.getFeatureFlag(userId, "is_fintech_allowed"))
    }

    fun getNetworkGpsFlag(userId: String): Single<FeatureFlag> {
        return retryRequest(appSettingsApi.getFeatureFlag(userId, "network_gps"))
    }

    fun getRemoteTime(city: String): Single<Long> {
        return retryRequest(appSettingsApi.getRemoteTime(city))
    }

    fun getSplashInit(latitude: Double, longitude: Double, environmentType: EnvironmentType): Single<SplashInit> {
        // The settings request depends on the looked-up country and city, so it never runs if the
        // location lookup fails.
        return fetchWhereIAm(latitude, longitude).flatMap { fetchSettings(it, environmentType) }
    }

    fun getJailbreakDetectionSetting(): Single<AppBooleanSetting> {
        return retryRequest(appSettingsApi.isJailbreakDetectionEnabled())
    }

    private fun fetchSettings(whereIam: WhereIAm, environmentType: EnvironmentType): Single<SplashInit> {
        val country = whereIam.country
        val city = whereIam.city
        // The country and city from the lookup become path segments without any encoding.
        return retryRequest(configurationApi.getSettings(buildSettingsUrl(country, city, environmentType)), mapFailure = { ex -> handleInitReasonFailure(ex) })
    }

    // A 404 from the location lookup means the country is not served
    private fun fetchWhereIAm(latitude: Double, longitude: Double): Single<WhereIAm> = retryRequest(atlaxApi.getWhereIAm(latitude, longitude), mapErrorCode = { code ->
        if (code == 404) Failure.NotSupportedCountry else getGenericFailure()
    })

    // Only a Failure.Error is remapped: reason CITY_NOT_FOUND gives NotSupportedCountry and
    // USER_BLACKLISTED gives BlockedUser. Every other failure, including any that is not a
    // Failure.Error, is returned as is.
    private fun handleInitReasonFailure(failure: Failure): Failure = if (failure is Failure.Error)
        if (failure.reason == "CITY_NOT_FOUND") Failure.NotSupportedCountry else if (failure.reason == "USER_BLACKLISTED") Failure.BlockedUser else failure
    else failure
}
