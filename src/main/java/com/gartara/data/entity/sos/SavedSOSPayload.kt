/*
 * Pairs a trip id with the id of the SOS raised on that trip.
 */
package com.gartara.data.entity.sos

data class SavedSOSPayload(
    val tripId: String,
    val sosUUID: String
)
