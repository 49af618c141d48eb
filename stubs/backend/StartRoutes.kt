// Stand-in for the backend: the endpoints of the app's start: the environment lists, the app
// info, the rooted-device setting, the location lookup, the city settings with the version check,
// the user feature flags, the server time, the city's vehicle mappings and the driver's rating
// weight.
package backend

import okhttp3.mockwebserver.MockResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class StartRoutes(private val server: BackendServer) {
    private val state = server.state

    fun register(router: Router) {
        // ConfigService reads these under https://static-assets.example/urls/.
        router.get("urls/urls-driver.json", ::environments)
        router.get("urls-driver.json", ::environments)
        router.get("urls/urls-passenger.json", ::environments)
        router.get("urls-passenger.json", ::environments)
        router.get("v1/info/driver_app", ::appInfo)
        router.get("block-rooted-device/get-latest-block-rooted-device", ::blockRootedDevice)
        router.get("trackables/whereami", ::whereAmI)
        // The settings host (https://settings.example, https://settings-staging.example).
        router.get("{country}/{city}/android/driver/settings.json", ::settings)
        router.get("feature-flags/get_one", ::featureFlag)
        router.get("app-settings/app-time/{city}", ::appTime)
        router.get("rides/vehicle-mappings", ::vehicleMappings)
        router.post("ratings/drivers/{driver_id}/weight", ::ratingWeight)
    }

    /**
     * The environment list: Staging, Preview and Production, each with every service URL at this
     * server (the websockets at its websocket paths). The auth and account API keeps the auth
     * server's fixed host, which the app's Dns maps to this server: the app's authenticator tells
     * the auth server's answers apart by that host.
     */
    private fun environments(call: Call): MockResponse {
        val base = server.url
        val ws = server.webSocketUrl
        val live = ws.replace("socket/websocket", "live/websocket")
        fun environment(type: String) = linkedMapOf(
            "environmentType" to type,
            "baseUrl" to AUTH_HOST, "passengerBaseUrl" to base, "driverBaseUrl" to base,
            "elixirOmUrl" to base, "janusUrl" to base, "paygateUrl" to base, "gaiaUrl" to base,
            "miscUrl" to base, "atlaxUrl" to base, "denariusUrl" to base, "ratingServiceUrl" to base,
            "cobraUrl" to base, "havildarUrl" to base, "eventConsumerUrl" to base,
            "webSocketLivePostUrl" to live, "webSocketAtlaxUrl" to ws,
            "voucherEngineUrl" to base, "portalBackendUrl" to base, "kycUrl" to base,
        )
        return ok(listOf(linkedMapOf(
            "environmentStaging" to environment("Staging"),
            "environmentPreview" to environment("Preview"),
            "environmentProduction" to environment("Production"),
            "lastUpdatedAt" to state.startedAt,
        )))
    }

    private fun appInfo(call: Call): MockResponse =
        ok(mapOf("data" to mapOf("id" to state.release.packageName, "vsn" to state.release.latestVersion)))

    private fun blockRootedDevice(call: Call): MockResponse =
        ok(mapOf("data" to mapOf("is_active" to state.blockRootedDevices)))

    /** The country and city at the coordinates; 404 where no known place is. */
    private fun whereAmI(call: Call): MockResponse {
        server.authenticate(call)
        val lat = call.query("location[lat]")?.toDoubleOrNull()
        val lon = call.query("location[lon]")?.toDoubleOrNull()
        if (lat == null || lon == null) return error(400, "INVALID_LOCATION", "location[lat] and location[lon] are required")
        val (country, place) = state.placeAt(lat, lon)
            ?: return error(404, "COUNTRY_NOT_FOUND", "No served country at $lat,$lon")
        return ok(mapOf("data" to mapOf("country" to country.isoCode.lowercase(), "city" to place.name.lowercase())))
    }

    /**
     * A served city's settings. The request carries no token, so the user is the one last seen on
     * the calling device: a blacklisted one gets USER_BLACKLISTED. A city that is not served gets
     * CITY_NOT_FOUND.
     */
    private fun settings(call: Call): MockResponse {
        val countryName = call.params.getValue("country")
        val cityName = call.params.getValue("city")
        val country = state.countries.firstOrNull { it.isNamed(countryName) }
        val place = country?.places?.firstOrNull { it.served && it.isNamed(cityName) }
        if (country == null || place == null) return error(404, "CITY_NOT_FOUND", "No settings for $countryName/$cityName")
        val account = server.deviceKey(call)?.let { state.deviceOwners[it] }?.let { state.account(it) }
        if (account?.blacklisted == true) return error(403, "USER_BLACKLISTED", "This user is blacklisted")
        return ok(linkedMapOf(
            "config" to config(country, place, account),
            "transaction_points" to mapOf(
                "S2P" to country.pointsPerTransaction,
                "S2P_minimum_threshold" to country.pointsMinimumAmount,
            ),
            "unread_communication_count" to (account?.inbox?.count { !it.read } ?: 0),
            "version_check" to versionCheck(call.header("app-version")),
        ))
    }

    private fun config(country: Country, place: Place, account: Account?) = linkedMapOf(
        "features" to country.features.map { feature(it) },
        "location_updates_interval" to country.locationUpdatesIntervalMs,
        "city_id" to place.id,
        "city" to place.name,
        "country_id" to country.id,
        "country" to country.name,
        "country_iso_code" to country.isoCode,
        "currency" to country.currency,
        "min_debt_threshold_car" to country.minDebtThresholdCar,
        "min_debt_threshold_bike" to country.minDebtThresholdBike,
        "mom_waiting_time_secs" to country.momWaitingTimeSecs,
        "feature_flags" to mapOf("cash_to_sb" to (account?.let { state.flag(it, "cash_to_sb") } ?: state.flagDefaults.getValue("cash_to_sb").value)),
        "safaricom_regex" to country.phoneRegex,
        "max_stops" to country.maxStops,
        "support_email" to country.supportEmail,
        "support_hotline_number" to country.supportHotline,
        "min_acceptable_completion_rate" to country.minAcceptableCompletionRate,
    )

    private fun feature(feature: FeatureConfig) = linkedMapOf(
        "name" to feature.name,
        "enabled" to feature.enabled,
        "min_amount" to feature.minAmount,
        "max_amount" to feature.maxAmount,
        "show_in" to feature.showIn.map { mapOf("screen" to it.screen, "priority" to it.priority) },
        "status" to feature.status,
        "suggestions" to feature.suggestions,
        "points_by_payment_method" to feature.points,
        "pay_bill_cashback_percent" to feature.cashbackPercent.takeIf { feature.name == "pay_bill" },
        "pay_data_cashback_percent" to feature.cashbackPercent.takeIf { feature.name == "pay_data" },
    )

    /**
     * The update blocks for the calling app's version (the app-version header): a forced update
     * below the minimum supported version, a suggested one below the latest.
     */
    private fun versionCheck(appVersionHeader: String?): Map<String, Any?>? {
        val appVersion = appVersionHeader?.substringAfterLast('/')?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        val release = state.release
        fun update(minVersion: String, text: String, subtext: String) = linkedMapOf(
            "url" to release.storeUrl,
            "new_version" to release.latestVersion,
            "min_version" to minVersion,
            "versions" to listOf(appVersion),
            "text" to text,
            "subtext" to subtext,
        )
        return linkedMapOf(
            "force_update" to update(
                release.minSupportedVersion,
                "This version is no longer supported",
                "Update to version ${release.latestVersion} to keep driving.",
            ).takeIf { compareVersions(appVersion, release.minSupportedVersion) < 0 },
            "suggested_update" to update(
                release.latestVersion,
                "A new version is available",
                "Version ${release.latestVersion} is ready to install.",
            ).takeIf { compareVersions(appVersion, release.latestVersion) < 0 },
        )
    }

    private fun featureFlag(call: Call): MockResponse {
        server.authenticate(call)
        val userId = call.query("user_uuid")
        val name = call.query("name")
        if (userId.isNullOrBlank() || name.isNullOrBlank()) return error(400, "INVALID_PARAMS", "user_uuid and name are required")
        val account = state.account(userId) ?: return error(404, "USER_NOT_FOUND", "No user $userId")
        val value = state.flag(account, name) ?: return error(404, "FLAG_NOT_FOUND", "No feature flag $name")
        return ok(mapOf("data" to mapOf(
            "name" to name,
            "value" to value,
            "description" to state.flagDefaults[name]?.description.orEmpty(),
        )))
    }

    /** The server's time, for a served city. */
    private fun appTime(call: Call): MockResponse {
        val city = call.params.getValue("city")
        state.servedPlace(city) ?: return error(404, "CITY_NOT_FOUND", "No city $city")
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return ok(mapOf("data" to format.format(Date())))
    }

    private fun vehicleMappings(call: Call): MockResponse {
        val city = call.query("city") ?: return error(400, "INVALID_PARAMS", "city is required")
        val (_, place) = state.servedPlace(city) ?: return error(404, "CITY_NOT_FOUND", "No city $city")
        fun mappings(vehicleType: String) = place.vehicleMappings.filter { it.vehicleType == vehicleType }.map {
            linkedMapOf(
                "vehicle_type" to it.vehicleType,
                "vehicle_sub_type" to it.vehicleSubType,
                "service_type" to it.serviceType,
                "vehicle_sub_type_icon_url" to "",
                "vehicle_sub_type_display_position" to it.displayPosition.toString(),
                "vehicle_sub_type_display_name" to it.displayName,
            )
        }
        return ok(mapOf("data" to mapOf("bike" to mappings("bike"), "car" to mappings("car"))))
    }

    /**
     * A driver's rating weight: the mean of the ratings of their rated trips, or the weight that a
     * driver starts with while none is rated; an id that is no driver's gets 404.
     */
    private fun ratingWeight(call: Call): MockResponse {
        server.authenticate(call)
        val driverId = call.params.getValue("driver_id")
        val driver = state.account(driverId)?.takeIf { it.isDriver }
            ?: return error(404, "DRIVER_NOT_FOUND", "No driver $driverId")
        val ratings = driver.trips.mapNotNull { it.rating }
        return ok(mapOf("data" to if (ratings.isEmpty()) STARTING_RATING else ratings.average()))
    }
}

/** The rating weight of a driver who has no rated trips yet. */
private const val STARTING_RATING = 5.0

/** Compares dotted versions number by number: "6.10.0" is above "6.3.4". */
/** The auth server's fixed host, as the app's authenticator knows it. */
private const val AUTH_HOST = "https://auth.backend.example/"

internal fun compareVersions(a: String, b: String): Int {
    val left = a.split('.').map { it.toIntOrNull() ?: 0 }
    val right = b.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(left.size, right.size)) {
        val diff = left.getOrElse(i) { 0 }.compareTo(right.getOrElse(i) { 0 })
        if (diff != 0) return diff
    }
    return 0
}
