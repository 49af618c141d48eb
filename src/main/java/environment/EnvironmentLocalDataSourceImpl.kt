/*
 * Persists environment configs as a Gson JSON string and the chosen environment type by its enum
 * name, both in the shared DataStoreManager. Reads take only the first emitted value; configs are
 * deserialized with Gson when read, and the stored type text is turned back into an enum by
 * parseEnvironmentType.
 */
package environment

import app.datastore.DataStoreManager
import com.google.gson.Gson
import environment2.EnvironmentConfigs
import environment2.EnvironmentType
import environment2.parseEnvironmentType
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class EnvironmentLocalDataSourceImpl(
    private val dataStoreManager: DataStoreManager
) : EnvironmentLocalDataSource {

    companion object {
        private const val APP_ENVIRONMENTS = "app_environments"
        private const val CURRENT_ENVIRONMENT_TYPE_KEY = "CURRENT_ENVIRONMENT_TYPE_KEY"
    }

    override suspend fun saveEnvironments(sbEnvironments: EnvironmentConfigs) {
        dataStoreManager.putString(APP_ENVIRONMENTS, Gson().toJson(sbEnvironments))
    }

    override suspend fun getLocalEnvironments(): EnvironmentConfigs? {
        return dataStoreManager.getString(APP_ENVIRONMENTS)
            .map { Gson().fromJson(it, EnvironmentConfigs::class.java) }
            // Parse or read failures yield null
            .catch { emit(null) }
            .firstOrNull()
    }

    override suspend fun saveSelectedEnvironmentType(environmentType: EnvironmentType) {
        // Stored by its enum name so that getSelectedEnvironmentType can parse the same text back.
        dataStoreManager.putString(CURRENT_ENVIRONMENT_TYPE_KEY, environmentType.name)
    }

    override suspend fun getSelectedEnvironmentType(): EnvironmentType? {
        // firstOrNull yields null for an empty flow, and the safe call then skips parsing.
        return dataStoreManager.getString(CURRENT_ENVIRONMENT_TYPE_KEY)
            .firstOrNull()
            ?.parseEnvironmentType()
    }

}
