/*
 * Converts a trip dispatch offer from JSON into a ServiceDispatch that stays open for a limited
 * time. The trip type of the nested TripResponse decides whether a Ride or a Send is built. Both
 * share ids, times, locations and pooling, while Send also carries send details, order items and
 * stops. Two extension functions here map trip locations to Location and server status strings to
 * State.
 */
package com.gartara.data.entity.ride.response

import app.date.addMilliseconds
import app.date.toDate
import logging.AppLogger
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.ride.Location
import com.gartara.domain.entity.ride.State
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * remainingMilliseconds is how long the offer stays open, counted from the dispatch date;
 * pickupStartDistanceM may be null and is passed on as distanceM.
 */
data class TripRequestResponse(
    @SerializedName("trip") private val trip: TripResponse,
    @SerializedName("ping_timeout_ms") private val remainingMilliseconds: Long,
    @SerializedName("pickup_distance_m") private var pickupStartDistanceM: Double?
) : ResponseObject<ServiceDispatch> {
    /**
     * run makes the TripResponse the receiver, so bare names such as dispatchedAt and sendDetails
     * are its members, while remainingMilliseconds and pickupStartDistanceM still come from this
     * response.
     */
    override fun toDomainObject(): ServiceDispatch =
        trip.run {
            // This logs the pickup distance on every conversion, null included.
            AppLogger.log(
                message = "TripRequestResponse Pick up distnace: $pickupStartDistanceM"
            )
        val tripRequestedDate = dispatchedAt.toDate()
        // An unknown trip type string makes valueOf throw, so conversion fails rather than
        // guessing a variant.
        val tripType = RideType.valueOf(this.tripType.toUpperCase(Locale.ROOT))
            // The customer is converted on both paths, but only the Send details use it.
            val customer=customerDetails.toDomainObject()

            // Send differs from Ride in three ways. It recognises only "cash", in any case, as
            // CASH, and everything else as CREDIT. It needs non-null send details, because !!
            // throws otherwise. Each stop uses the address inside its own location rather than a
            // separate address field.
            when (tripType.isRide()) {
                // secondsRemaining truncates: 15999 ms gives 15. id and rideId are hashCodes of
                // the string id, so distinct trips can collide; tripId keeps the string.
                true -> ServiceDispatch.Ride(
                    id = this.id.hashCode(),
                    rideId = this.id.hashCode(),
                    tripId = this.id,
                    dispatchedAt = tripRequestedDate,
                    expiresAt = tripRequestedDate.addMilliseconds(
                        milliseconds = remainingMilliseconds
                    ),
                    secondsRemaining = (remainingMilliseconds / 1000L).toInt(),
                    origin = this.pickupLocation.toLocation(this.pickupLocationAddress),
                    destination = this.dropOffLocation.toLocation(this.dropOffLocationAddress),
                    isPair = this.isPooled(),
                    paymentMethod = try {
                        // Any wallet type that names no ServicePaymentMethod constant falls back
                        // to CREDIT.
                        ServiceDispatch.ServicePaymentMethod.valueOf(
                            this.paymentMethod.walletType.toUpperCase(Locale.ROOT)
                        )
                    } catch (e: Exception) {
                        ServiceDispatch.ServicePaymentMethod.CREDIT
                    },
                    vehicleType = this.vehicleType,
                    vehicleSubtype = this.vehicleSubtype,
                    distanceM = pickupStartDistanceM,
                    0
                )
                else -> ServiceDispatch.Send(
                    id = this.id.hashCode(),
                    rideId = this.id.hashCode(),
                    tripId = this.id,
                    dispatchedAt = tripRequestedDate,
                    expiresAt = tripRequestedDate.addMilliseconds(
                        milliseconds = remainingMilliseconds
                    ),
                    secondsRemaining = (remainingMilliseconds / 1000L).toInt(),
                    origin = this.pickupLocation.toLocation(this.pickupLocationAddress),
                    destination = this.dropOffLocation.toLocation(this.dropOffLocationAddress),
                    isPair = this.isPooled(),
                    paymentMethod = if (this.paymentMethod.walletType.toLowerCase() == "cash")
                        ServiceDispatch.ServicePaymentMethod.CASH
                    else ServiceDispatch.ServicePaymentMethod.CREDIT,
                    vehicleType = this.vehicleType,
                    vehicleSubtype = this.vehicleSubtype,
                    distanceM = pickupStartDistanceM,
                        sendDetails = sendDetails!!.toSendDetails(customer),
                    orderItems = orderItems?.map { it.toDomainObject() } ?: listOf(),
                    stops = stopLocations.map { it.toLocation(it.address) }
                )
            }
        }
}

/**
 * The address is a parameter so callers can supply an address held outside the location, as the
 * pickup and drop-off addresses are.
 */
fun TripLocationResponse.toLocation(address: String): Location {
    return Location(
        latitude = latitude,
        longitude = longitude,
        address = address
    )
}

/**
 * Maps a server status to State. "ended" and "billed" both mean DROPPEDOFF, and "started" means
 * PICKEDUP. Any other unlisted name must match a State constant, or valueOf throws.
 */
fun String.parseState(cancelledBy: String? = null): State {
    return when(toLowerCase()) {
        "cancelled" -> {
            val finalReason = cancelledBy

            // A null cancelledBy gives DRIVERCANCELLED. Only "driver", in any case, is checked, so
            // every other non-null value counts as a passenger cancellation.
            finalReason?.let {
                when(finalReason.toLowerCase()) {
                    "driver" -> State.DRIVERCANCELLED
                    else -> State.PASSENGERCANCELLED
                }
            } ?: State.DRIVERCANCELLED

        }
        "ended" -> State.DROPPEDOFF
        "arrived" -> State.ARRIVED
        "started" -> State.PICKEDUP
        "billed" -> State.DROPPEDOFF
        "terminated" -> State.TERMINATED
        "arrival_shared" -> State.ARRIVED
        else -> State.valueOf(toUpperCase(Locale.ROOT))
    }
}
