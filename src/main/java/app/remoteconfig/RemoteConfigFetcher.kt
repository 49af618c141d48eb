/*
 * Wraps the Firebase Remote Config singleton. The constructor sets fetch settings and in-app
 * defaults from an XML resource. fetchConfig fetches and activates, then calls back, and getValue
 * reads a typed value through a ConfigKey. Values read before any activation come from those
 * defaults.
 */
package app.remoteconfig

import app.res.R
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigFetcher {
    /**
     * Each key pairs its name with the getter that reads it, so getValue returns T without casts;
     * a new key needs its own object overriding readValue.
     */
    sealed class ConfigKey<T>(val key: String) {
        object ToastMessageKey: ConfigKey<String>(TOAST_MESSAGE) {
            override fun readValue(remoteConfig: FirebaseRemoteConfig): String = remoteConfig.getString(key)
        }

        abstract fun readValue(remoteConfig: FirebaseRemoteConfig): T
    }

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    companion object {
        const val TOAST_MESSAGE = "TOAST_MESSAGE"
    }

    init {
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(5)
                .build()
        )

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    fun <T>getValue(param: ConfigKey<T>): T {
        return param.readValue(remoteConfig)
    }


    fun fetchConfig(
        onComplete: () -> Unit
    ) {
        // addOnCompleteListener fires on both success and failure, so onComplete runs even when
        // the fetch fails.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                runOnComplete(onComplete, task)
            }
    }

    // Runs the callback once the request has completed, whatever its outcome
    private fun runOnComplete(action: () -> Unit, task: Task<*>) {
        action()
    }
}
