package app.provision.injection

import android.content.Context
import app.configuration.ConfigurationRemoteDataSource
import app.di4.EnvironmentManagerDependencies
import app.di4.NetworkModule
import com.gartara.android_core.configuration.data.remote.ConfigService
import com.gartara.domain.entity.base.Failure
import environment.EnvironmentLocalDataSource
import environment.EnvironmentLocalDataSourceImpl
import environment2.EnvironmentConfig
import environment2.EnvironmentConfigs
import environment2.EnvironmentSource
import environment2.EnvironmentType

/**
 * Keeps the backend environments: fetches the list (urls-driver.json) through ConfigService,
 * caches it in the DataStore with the selected environment type, and answers the selected
 * environment's URLs. Production is selected until another type is set.
 */
class EnvironmentManager private constructor(
    private val localDataSource: EnvironmentLocalDataSource,
    private val remoteDataSource: ConfigurationRemoteDataSource,
) {

    /**
     * DRIVER fetches the driver environments and caches them, falling back to the cached copy
     * when the fetch fails. LOCAL reads the cached copy, fetching it when none is cached. Fails
     * with Failure.NotInDatabase when neither gives environments.
     */
    suspend fun fetchEnvironments(source: EnvironmentSource): EnvironmentConfigs {
        return when (source) {
            EnvironmentSource.DRIVER -> fetchDriverEnvironments() ?: localDataSource.getLocalEnvironments()
            EnvironmentSource.LOCAL -> localDataSource.getLocalEnvironments() ?: fetchDriverEnvironments()
        } ?: throw Failure.NotInDatabase
    }

    private suspend fun fetchDriverEnvironments(): EnvironmentConfigs? {
        val environments = remoteDataSource.fetchDriverEnvironments()
            ?.copy(lastUpdatedAt = System.currentTimeMillis())
            ?: return null
        localDataSource.saveEnvironments(environments)
        return environments
    }

    suspend fun getEnvironmentConfig(): EnvironmentConfig {
        val environments = fetchEnvironments(EnvironmentSource.LOCAL)
        val selected = localDataSource.getSelectedEnvironmentType()
            ?.let { environments.getEnvironment(it) }
        return selected ?: environments.getProductionEnvironment() ?: throw Failure.NotInDatabase
    }

    suspend fun getSelectedEnvironment(): EnvironmentConfig = getEnvironmentConfig()

    suspend fun setEnvironment(environmentType: EnvironmentType) {
        localDataSource.saveSelectedEnvironmentType(environmentType)
    }

    companion object {
        @Volatile
        private var instance: EnvironmentManager? = null

        /**
         * One manager per process; later calls return it whatever their dependencies.
         */
        fun getInstance(dependencies: EnvironmentManagerDependencies): EnvironmentManager =
            instance ?: synchronized(this) {
                instance ?: build(dependencies.getContext()).also { instance = it }
            }

        private fun build(context: Context): EnvironmentManager {
            val module = NetworkModule()
            val configService = module.provideBaseRetrofit(module.provideGson())
                .create(ConfigService::class.java)
            return EnvironmentManager(
                EnvironmentLocalDataSourceImpl(module.provideDataStore(context)),
                ConfigurationRemoteDataSource(configService),
            )
        }
    }
}
