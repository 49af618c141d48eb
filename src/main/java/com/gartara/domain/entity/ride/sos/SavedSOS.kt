/*
 * Pairs a trip ID with the ID of an SOS recorded for it.
 */
package com.gartara.domain.entity.ride.sos

data class SavedSOS(
    val tripID: String,
    val sosUUID: String
)
