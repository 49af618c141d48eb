/*
 * Pairs every GPS location with the fixed interval given at construction, so both travel
 * downstream as one value.
 */
package com.gartara.presentation.service

import com.gartara.domain.entity.location.GpsLocation

import io.reactivex.functions.Function

internal class LocationWithIntervalMapper(private val interval: Long) : Function<GpsLocation, Pair<GpsLocation, Long>> {
    override fun apply(location: GpsLocation) = Pair(location, interval)
}
