/*
 * Declares the configuration source the app reads through RxJava. Calls that change or reload data
 * return a Completable that only signals success or failure, while each getter returns a Single
 * that emits one value or an error. Some calls take inputs such as a city, a user id with
 * coordinates and an environment type, or an FCM id.
 */
package app.configuration2

import com.gartara.domain.entity.configuration.AppBooleanSetting
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.MetaData
import com.gartara.domain.entity.configuration.SplashInit
import com.gartara.domain.entity.configuration.UserFeaturesFlag
import environment2.EnvironmentType
import io.reactivex.Completable
import io.reactivex.Single

interface ConfigurationRepository2 {

    fun refreshConfiguration(): Completable

    fun getCountryCity(): Single<CountryCity>
    fun getUserFeaturesFlag(): Single<UserFeaturesFlag>
    fun saveUserFeaturesFlag(userFeaturesFlag: UserFeaturesFlag) : Completable
    fun getConfiguration(): Single<Configuration>
    fun getMetaData(fcmId: String): Single<MetaData>
    fun getRemoteTime(city: String): Single<Long>

    fun getSettingsMap(): Single<Map<String, String>>
    fun getSplashInit(userId:String, latitude: Double, longitude: Double, environmentType: EnvironmentType): Single<SplashInit>
    fun isJailbreakDetectionEnabled(): Single<AppBooleanSetting>

}
