/*
 * Immutable app configuration: contact details, feature list, thresholds, timing values, a regex
 * string and a network-GPS flag, all held as plain values.
 */
package com.gartara.domain.entity.configuration

data class Configuration(
    val helpPhoneNumber: String,
    val supportEmail: String,
    val features: List<Feature>,
    val minAcceptableCompletionRate: Int,
    val locationUpdatesInterval: Long,
    val countryCity: CountryCity,
    val safaricomRegex: String,
    val minDebtThresholdCar: Int,
    val minDebtThresholdBike: Int,
    val momWaitingTimeoutMillSec: Int,
    val maxStops: Int,
    val isNetworkGps: Boolean
)
