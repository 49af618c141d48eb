/*
 * Holds two mappers that turn the reason code of a Failure.Error into a more specific ride
 * Failure, and the two differ in which codes they recognise.
 */
package com.gartara.data.entity.ride

import android.content.res.Resources
import com.gartara.domain.entity.base.Failure

class RideErrorHandler(
    private val resources: Resources
) {
    /**
     * Any non-Error failure or unlisted reason is returned as is, so unknown server codes still
     * reach the caller.
     */
    val rideErrorRejectIgnoreHandler: (Failure) -> Failure = { failure ->
        when (failure) {
            is Failure.Error ->
                when (failure.reason) {
                    "PASSENGER_ALREADY_CANCELLED_RIDE" -> Failure.RidePassengerCancelled
                    "INVALID_RIDE_STATE_TRANSITION",
                    "ACCESS_FORBIDDEN" -> Failure.InvalidRideState
                    else -> failure
                }
            else -> failure
        }
    }

    /**
     * Unlike rideErrorRejectIgnoreHandler, this mapper lets ACCESS_FORBIDDEN pass through, and it
     * turns missing or expired rides into RideError.
     */
    val rideErrorAcceptingReasonHandler: (Failure) -> Failure = { failure ->
        when (failure) {
            is Failure.Error ->
                when (failure.reason) {
                    "PASSENGER_ALREADY_CANCELLED_RIDE" -> Failure.RidePassengerCancelled
                    "RIDE_NOT_FOUND",
                    "RIDE_DISPATCH_EXPIRED",
                    "INVALID_RIDE_STATE_TRANSITION" -> Failure.RideError
                    else -> failure
                }
            else -> failure
        }
    }
}
