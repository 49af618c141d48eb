/*
 * Turns one dispatch payload into the ServiceDispatch subtype named by its service_type: Ride,
 * Food or Send. The three share the same leading fields, including timing, origin, destination,
 * pairing, payment method, vehicle and pickup distance. Each then adds its own part: a ride gets
 * its waypoint count, food gets its delivery details, and send gets its details, order items and
 * stops. Only the part for the chosen type is read, so a food payload needs no send_details, and
 * the reverse holds as well. The distance is logged after the object is built.
 */
package com.gartara.data.entity.ride.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.google.gson.annotations.SerializedName
import logging.AppLogger
import java.util.Date
import java.util.Locale

class ServiceDispatchResponse : ResponseObject<ServiceDispatch> {

    @SerializedName("id")
    private var id: Int = 0

    @SerializedName("service_type")
    private lateinit var serviceType: String

    @SerializedName("ride_id")
    private var rideId: Int = 0

    @SerializedName("trip_id")
    private lateinit var tripId: String

    @SerializedName("dispatched_at")
    private lateinit var dispatchedAt: Date

    @SerializedName("expires_at")
    private lateinit var expiresAt: Date

    @SerializedName("seconds_remaining")
    private var secondsRemaining: Int = 0

    @SerializedName("origin")
    private lateinit var origin: LocationResponse

    @SerializedName("destination")
    private lateinit var destination: LocationResponse

    @SerializedName("is_pair")
    private var isPair: Boolean = false

    @SerializedName("payment_method")
    private lateinit var paymentMethod: String

    @SerializedName("vehicle_type")
    private var vehicleType: String = ""

    @SerializedName("vehicle_subtype")
    private var vehicleSubtype: String = ""

    /**
     * This value is nullable and passes through as it is, so a payload without the key gives a
     * dispatch with a null distance.
     */
    @SerializedName("pickup_distance_m")
    private var pickupStartDistanceM: Double? = null

    @SerializedName("send_details")
    private lateinit var sendDetails: SendDetailsResponse

    @SerializedName("order_items")
    private var orderItems: List<OrderItemResponse>? = null

    @SerializedName("stop_locations")
    private var stops: List<LocationResponse>? = null

    @SerializedName("food_delivery_details")
    private lateinit var foodDetails: FoodDetailsResponse

    /**
     * The waypoint contents are never mapped; only the size of the list is used.
     */
    @SerializedName("ride_waypoints")
    private var rideWaypoints: List<Empty>? = null

    /**
     * Both the service type and the payment method lookups throw IllegalArgumentException for a
     * name with no matching constant. A missing lateinit field throws
     * UninitializedPropertyAccessException.
     */
    override fun toDomainObject(): ServiceDispatch {

        // Upper-casing with Locale.ROOT maps "food" to FOOD on any device locale. The when has no
        // else branch, so it covers every KnownServiceTypes constant.
        return when (KnownServiceTypes.valueOf(serviceType.uppercase(Locale.ROOT))) {
            // A null waypoint list counts as 0 here, and so does an empty one; a list of 3 entries
            // gives 3.
            KnownServiceTypes.RIDE -> {
                ServiceDispatch.Ride(
                        id,
                        rideId,
                        tripId,
                        dispatchedAt,
                        expiresAt,
                        secondsRemaining,
                        origin.toDomainObject(),
                        destination.toDomainObject(),
                        isPair,
                        ServiceDispatch.ServicePaymentMethod.valueOf(paymentMethod.uppercase(Locale.ROOT)),
                        vehicleType,
                        vehicleSubtype,
                        pickupStartDistanceM,
                        rideWaypoints?.count() ?: 0
                )
            }
            // A food payload must carry food_delivery_details, because this branch reads
            // foodDetails.
            KnownServiceTypes.FOOD -> {
                ServiceDispatch.Food(
                        id,
                        rideId,
                        tripId,
                        dispatchedAt,
                        expiresAt,
                        secondsRemaining,
                        origin.toDomainObject(),
                        destination.toDomainObject(),
                        isPair,
                        ServiceDispatch.ServicePaymentMethod.valueOf(paymentMethod.uppercase(Locale.ROOT)),
                        vehicleType,
                        vehicleSubtype,
                        pickupStartDistanceM,
                        foodDetails.toDomainObject()
                )
            }
            // Null order_items or stop_locations become empty lists, so a Send dispatch never
            // holds a null list.
            KnownServiceTypes.SEND -> {
                ServiceDispatch.Send(
                        id,
                        rideId,
                        tripId,
                        dispatchedAt,
                        expiresAt,
                        secondsRemaining,
                        origin.toDomainObject(),
                        destination.toDomainObject(),
                        isPair,
                        ServiceDispatch.ServicePaymentMethod.valueOf(paymentMethod.uppercase(Locale.ROOT)),
                        vehicleType,
                        vehicleSubtype,
                        pickupStartDistanceM,
                        sendDetails.toDomainObject(),
                        orderItems?.map { it.toDomainObject() } ?: emptyList(),
                        stops?.map { it.toDomainObject() } ?: emptyList()
                )
            }
        }.apply {
            // apply returns the built dispatch unchanged; the logging happens after every type has
            // been built.
            AppLogger.log("ServiceDispatch Pick up distnace: $pickupStartDistanceM")
        }
    }

    // This is just to know the number of ride waypoints
    class Empty
}
