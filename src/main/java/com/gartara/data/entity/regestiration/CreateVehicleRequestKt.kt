@file:JvmName("CreateVehicleRequestKt")

package com.gartara.data.entity.regestiration

// Vehicles with at most this many passenger seats belong to the standard tier
private const val STANDARD_TIER_PASSENGER_SEAT_COUNT_LIMIT = 5
