/*
 * Pairs a trip id with whether that trip is rated.
 */
package com.gartara.domain.entity.ratingseriver

data class LastTrip(val tripId: String, val isRated: Boolean)
