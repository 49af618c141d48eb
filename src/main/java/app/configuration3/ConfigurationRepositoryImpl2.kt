/*
 * Builds the splash start-up data from the remote settings source, adjusts it with two per-user
 * feature flags, and stores the result locally. getSplashInit fetches the splash data, then
 * loadInit applies the network GPS flag, then loadFintechFlag may narrow the feature list, and
 * only then persistInit saves the pieces. Most other reads come from the local cache that this
 * flow fills. Remote time and the jailbreak setting are read from the remote source instead.
 */
package app.configuration3

import app.configuration2.ConfigurationRepository2
import app.di.store.TransactionPointsStore
import app.settings.SettingsLocalDataSource
import app.settings.SettingsRepository
import com.gartara.domain.entity.configuration.AppBooleanSetting
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureFlag
import com.gartara.domain.entity.configuration.MetaData
import com.gartara.domain.entity.configuration.SplashInit
import com.gartara.domain.entity.configuration.UserFeaturesFlag
import environment2.EnvironmentType
import io.reactivex.Completable
import io.reactivex.Single

class ConfigurationRepositoryImpl2(
    private val remoteDataSource: SettingsRepository,
    private val localDataSource: SettingsLocalDataSource,
    private val transactionsDataSource: TransactionPointsStore
) : ConfigurationRepository2 {

    /**
     * Refreshing here only clears the local cache; this method makes no remote call.
     */
    override fun refreshConfiguration(): Completable =
        localDataSource.clearCache()

    override fun getUserFeaturesFlag() =
        localDataSource.getUserFeatureFlags()

    override fun getSettingsMap() =
        localDataSource.getAnalyticsProperties()

    override fun getSplashInit(
        userId: String,
        latitude: Double,
        longitude: Double,
        environmentType: EnvironmentType
    ): Single<SplashInit> {
        // The steps run in order: flags are applied before saving, and a failed remote splash call
        // skips persistInit, so nothing is saved.
        return remoteDataSource.getSplashInit(latitude, longitude, environmentType)
            .flatMap { init -> loadInit(userId, init) }
            .doOnSuccess(::persistInit)
    }

    override fun getCountryCity(): Single<CountryCity> =
        localDataSource.getCountryCity()

    override fun getMetaData(fcmId: String): Single<MetaData> =
        localDataSource.getMetaData(fcmId)

    override fun getConfiguration(): Single<Configuration> =
        localDataSource.getConfiguration()

    override fun getRemoteTime(city: String): Single<Long> =
        remoteDataSource.getRemoteTime(city)

    /**
     * fromAction defers the local save until subscription, and it reports any exception as a
     * Completable error.
     */
    override fun saveUserFeaturesFlag(userFeaturesFlag: UserFeaturesFlag): Completable =
        Completable.fromAction { saveUserFeaturesLocally(userFeaturesFlag) }

    override fun isJailbreakDetectionEnabled(): Single<AppBooleanSetting> =
        remoteDataSource.getJailbreakDetectionSetting()

    /**
     * A failed flag lookup never fails the splash chain, because each flag has an onErrorReturn
     * fallback.
     */
    private fun loadInit(
        userId: String,
        init: SplashInit
    ): Single<SplashInit> =
        remoteDataSource.getNetworkGpsFlag(userId)
            .onErrorReturn { FeatureFlag("network_gps", false, "") }
            .map { flag -> applyNetworkGps(init, flag) }
            .flatMap { current -> loadFintechFlag(userId, current) }

    private fun applyNetworkGps(
        init: SplashInit,
        flag: FeatureFlag
    ): SplashInit =
        init.copy(configuration = init.configuration.copy(isNetworkGps = flag.value))

    private fun loadFintechFlag(
        userId: String,
        init: SplashInit
    ): Single<SplashInit> =
        remoteDataSource.getFintechAllowedFlag(userId)
            .onErrorReturn { FeatureFlag("is_fintech_allowed", true, "") }
            .map { flag -> filterFeatures(init, flag) }

    private fun filterFeatures(
        init: SplashInit,
        flag: FeatureFlag
    ): SplashInit {
        // Example: features [MyCars, X, TopUp] with flag false become [MyCars, TopUp]; with flag
        // true the init is returned unchanged.
        if (flag.value) return init
        val filtered = init.configuration.features.filter {
            it is Feature.MyCars || it is Feature.TopUp || it is Feature.ManagePin
        }
        return init.copy(configuration = init.configuration.copy(features = filtered))
    }


    /**
     * This runs inside doOnSuccess, so an exception thrown by any save turns the Single into an
     * error. The saves run in a fixed order: configuration, then transaction points, then country
     * and city.
     */
    private fun persistInit(init: SplashInit) {
        localDataSource.saveConfiguration(init.configuration)
        transactionsDataSource.saveTransactionPoints(init.transactionPoints)
        localDataSource.saveCountryCity(init.countryCity)
    }

    private fun saveUserFeaturesLocally(flag: UserFeaturesFlag) {
        localDataSource.saveUserFeatureFlags(flag)
    }
}
