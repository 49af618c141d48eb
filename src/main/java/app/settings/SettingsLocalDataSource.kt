/*
 * Stores configuration, country/city and user feature flags as JSON strings in a
 * SharedPreferencesStore and parses them back with the inherited gsonProvider. It also builds
 * device metadata and analytics properties from Build fields. Each getter blocks for the stored
 * string and wraps the parsed object in an already-completed Single. The read and the parse
 * therefore happen when the method is called, not when the Single is subscribed to. Errors that
 * look like missing data become Failure.NotInDatabase, and any other error is returned as is.
 */
package app.settings

import android.content.res.Resources
import android.os.Build
import android.util.ArrayMap
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.MetaData
import com.gartara.domain.entity.configuration.UserFeaturesFlag
import io.reactivex.Completable
import io.reactivex.Single
import prefs.SettingsProvider
import prefs.SharedPreferencesStore
import java.io.EOFException
import java.io.IOException
import java.util.HashMap

class SettingsLocalDataSource(private val assistant: SharedPreferencesStore, private val resources: Resources) : SettingsProvider() {
    /**
     * The FCM id is passed into the MetaData. The platform, version string and app type are fixed.
     * The device name joins manufacturer, brand and model with colons, so manufacturer M, brand B
     * and model X give "M:B:X".
     */
    fun getMetaData(fcmRegistrationId: String): Single<MetaData> {
        val metaData = HashMap<String, String>()
        metaData["package_name"] = "com.example.driver"
        if (Build.VERSION.SDK_INT <= 25) {
            val serial = Build.SERIAL
        }
        val metadata = MetaData("android", Build.VERSION.RELEASE, "6.3.4", Build.MANUFACTURER + ":" + Build.BRAND + ":" + Build.MODEL, "driver", fcmRegistrationId, metaData)
        return Single.just(metadata)
    }

    /**
     * Unlike getMetaData, which sends the release string, this sends the numeric SDK level as
     * os_version.
     */
    fun getAnalyticsProperties(): Single<Map<String, String>> {
        val metaData = ArrayMap<String, String>()
        metaData["os_version"] = Build.VERSION.SDK_INT.toString()
        metaData["app_version"] = "6.3.4"
        metaData["device_name"] = Build.MANUFACTURER + ":" + Build.BRAND + ":" + Build.MODEL
        metaData["app_type"] = "driver"
        return Single.just(metaData)
    }

    /**
     * blockingGet waits on the calling thread until storage answers, so callers on the main thread
     * are held until the read finishes.
     */
    fun getConfiguration(): Single<Configuration> {
        val configuration = this.assistant.getStringSingle("CONFIGURATION_KEY")
        return try {
            Single.just<Configuration>(gsonProvider.get().fromJson(configuration.blockingGet(), Configuration::class.java))
        } catch (t: Exception) {
            // I/O exceptions map to NotInDatabase, and so does any exception whose message
            // contains NotInDatabase in any letter case. Other errors, such as a JSON syntax
            // error, are returned unchanged inside Single.error.
            if (t is EOFException || t is IOException || t.message != null && t.message!!.contains("NotInDatabase", ignoreCase = true)) {
                return Single.error(Failure.NotInDatabase)
            } else
                Single.error(t)
        }

    }

    /**
     * Follows the same read, parse and error mapping as getConfiguration, under its own key.
     */
    fun getCountryCity(): Single<CountryCity> {
        val countryCity = this.assistant.getStringSingle("COUNTRY_CITY_KEY")
        return try {
            Single.just<CountryCity>(gsonProvider.get().fromJson(countryCity.blockingGet(), CountryCity::class.java))
        } catch (t: Exception) {
            if (t is EOFException || t is IOException || t.message != null && t.message!!.contains("NotInDatabase", ignoreCase = true)) {
                return Single.error(Failure.NotInDatabase)
            } else
                Single.error(t)
        }

    }

    /**
     * Follows the same read, parse and error mapping as getConfiguration, under its own key.
     */
    fun getUserFeatureFlags(): Single<UserFeaturesFlag> {
        val featureFlags = this.assistant.getStringSingle("USER_FEATURE_FLAGS_KEY")
        return try {
            Single.just<UserFeaturesFlag>(gsonProvider.get().fromJson(featureFlags.blockingGet(), UserFeaturesFlag::class.java))
        } catch (t: Exception) {
            if (t is EOFException || t is IOException || t.message != null && t.message!!.contains("NotInDatabase", ignoreCase = true)) {
                return Single.error(Failure.NotInDatabase)
            } else
                Single.error(t)
        }

    }

    /**
     * All three cached values live in this store, so clearing it makes the later getters fail.
     */
    fun clearCache(): Completable {
        return this.assistant.clear()
    }

    /**
     * Uses the default putString overload, while saveUserFeatureFlags passes the extra flag.
     */
    fun saveConfiguration(configuration: Configuration) {
        this.assistant.putString("CONFIGURATION_KEY", gsonProvider.get().toJson(configuration))
    }

    fun saveCountryCity(countryCity: CountryCity) {
        this.assistant.putString("COUNTRY_CITY_KEY", gsonProvider.get().toJson(countryCity))
    }

    fun saveUserFeatureFlags(userFeatureFlags: UserFeaturesFlag) {
        // Unlike the other two saves, this one commits at once (the true flag).
        this.assistant.putString("USER_FEATURE_FLAGS_KEY", gsonProvider.get().toJson(userFeatureFlags), true)
    }
}
