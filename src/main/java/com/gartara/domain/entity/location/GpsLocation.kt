/*
 * A position fix with accuracy, flagged when it is a last known location.
 */
package com.gartara.domain.entity.location

data class GpsLocation (
    val latitude:Double,
    val longitude:Double,
    val isLastKnownLocation:Boolean,
    val accuracy: Float
)
