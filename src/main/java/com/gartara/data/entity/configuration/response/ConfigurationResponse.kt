package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.CountryCity
import kotlin.random.Random

class ConfigurationResponse : ResponseObject<Configuration> {
    @SerializedName("support_email")
    private var supportEmail: String? = null

    @SerializedName("support_hotline_number")
    private var helpPhoneNumber: String? = null

    @SerializedName("features")
    private lateinit var features: List<FeatureResponse>

    /**
     * Primitive Int fields stay 0 when their key is absent.
     */
    @SerializedName("min_acceptable_completion_rate")
    private var minAcceptableCompletionRate = 0

    @SerializedName("location_updates_interval")
    private var locationUpdatesInterval: Long? = null

    @SerializedName("city_id")
    private var cityId = 0

    @SerializedName("city")
    private var city: String? = null

    @SerializedName("country_id")
    private var countryId = 0

    @SerializedName("country")
    private var country: String? = null

    @SerializedName("country_iso_code")
    private var countryIsoCode: String? = null

    @SerializedName("currency")
    private var currency: String? = null

    /**
     * Both debt thresholds stay 0 when absent and pass through unchanged.
     */
    @SerializedName("min_debt_threshold_car")
    private var minDebtThresholdCar = 0

    @SerializedName("min_debt_threshold_bike")
    private var minDebtThresholdBike = 0

    /**
     * Seconds; null means the key was absent.
     */
    @SerializedName("mom_waiting_time_secs")
    private var momWaitingTimeSecs: Int? = null

    @SerializedName("feature_flags")
    val userFeaturesFlag: UserFeaturesFlagResponse? = null

    /**
     * Kept as raw text and never compiled here; absence gives an empty string.
     */
    @SerializedName("safaricom_regex")
    private var safaricomRegex: String? = null

    @SerializedName("max_stops")
    private var maxStops: Int? = null

    /**
     * For example, 45 s becomes 45000, and an absent value becomes 300 × 1000 = 300000. The
     * arithmetic is Int, so more than 2,147,483 seconds wraps around.
     */
    private val momWaitingTimeMillis: Int
        get() = ((momWaitingTimeSecs ?: 300) * 1000)

    override fun toDomainObject(): Configuration {
        // Random.nextInt(2) yields 0 or 1, so a missing interval becomes 4000 or 5000 ms. The
        // choice is made anew on every conversion.
        return Configuration(
            helpPhoneNumber = helpPhoneNumber.orEmpty(),
            supportEmail = supportEmail.orEmpty(),
            features = features.mapNotNull { it.toDomainObject() },
            minAcceptableCompletionRate = minAcceptableCompletionRate,
            locationUpdatesInterval = locationUpdatesInterval ?: (4000L +
                    Random.nextInt(2) * 1000
                    ),
            countryCity = toCountryCity(),
            safaricomRegex = safaricomRegex.orEmpty(),
            minDebtThresholdCar = minDebtThresholdCar,
            minDebtThresholdBike = minDebtThresholdBike,
            momWaitingTimeoutMillSec = momWaitingTimeMillis,
            maxStops = maxStops ?: 5,
            false
        )
    }

    /**
     * Fields missing from the JSON give ids of 0 and empty names, ISO code and currency.
     */
    fun toCountryCity(): CountryCity = CountryCity(
        cityId = cityId,
        cityName = city.orEmpty(),
        countryId = countryId,
        countryIsoCode = countryIsoCode.orEmpty(),
        currency = currency.orEmpty()
    )
}
