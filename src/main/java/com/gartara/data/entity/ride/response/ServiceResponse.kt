package com.gartara.data.entity.ride.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.State
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Locale

class ServiceResponse: ResponseObject<Service> {
    /**
     * This is the string trip key, kept apart from the numeric id below; both are passed on
     * unchanged.
     */
    @SerializedName("trip_id")
    private lateinit var tripId: String

    @SerializedName("id")
    private var id: Int = 0

    @SerializedName("origin")
    private lateinit var origin: LocationResponse

    @SerializedName("destination")
    private lateinit var destination: LocationResponse

    @SerializedName("state")
    private lateinit var state: String

    @SerializedName("passenger_id")
    private var passengerId: Int = 0

    @SerializedName("is_pair")
    private var isPair: Boolean = false

    @SerializedName("requested_at")
    private lateinit var requestedAt: Date

    /**
     * Null timestamps pass through as null, so a service not yet arrived, accepted or picked up
     * keeps them empty.
     */
    @SerializedName("arrived_at")
    private var arrivedAt: Date? = null

    @SerializedName("accepted_at")
    private var acceptedAt: Date? = null

    @SerializedName("pickedup_at")
    private var pickedUpAt: Date? = null

    /**
     * Only the SEND branch reads this, so a ride or food record can leave it unset without
     * failing.
     */
    @SerializedName("send_details")
    private lateinit var sendDetails: SendDetailsResponse

    /**
     * Only the FOOD branch reads this; other service types never touch it.
     */
    @SerializedName("food_delivery_details")
    private lateinit var foodDetails: FoodDetailsResponse

    @SerializedName("service_type")
    private lateinit var serviceType: String

    /**
     * When missing, both vehicle fields become an empty string in the domain object.
     */
    @SerializedName("vehicle_type")
    private var vehicleType: String? = null

    @SerializedName("vehicle_subtype")
    private var vehicleSubtype: String? = null

    /**
     * Only the SEND branch reads the two lists, and a null list becomes an empty one.
     */
    @SerializedName("order_items")
    private var orderItems: List<OrderItemResponse>? = null

    @SerializedName("stop_locations")
    private var stops: List<LocationResponse>? = null

    override fun toDomainObject(): Service {
        // Uppercasing with Locale.ROOT keeps the match independent of the device language, so
        // "send" becomes SEND. A name with no matching constant makes valueOf throw
        // IllegalArgumentException, as an unknown state does in State.valueOf below.
        return when(KnownServiceTypes.valueOf(serviceType.toUpperCase(Locale.ROOT))) {
            KnownServiceTypes.RIDE -> {
                // Ride carries only the shared fields, and no detail object is read.
                Service.Ride(
                    id = id,
                    tripId = tripId,
                    origin = origin.toDomainObject(),
                    destination = destination.toDomainObject(),
                    state = State.valueOf(state.toUpperCase(Locale.ROOT)),
                    requestedAt = requestedAt,
                    arrivedAt = arrivedAt,
                    acceptedAt = acceptedAt,
                    pickedUpAt = pickedUpAt,
                    vehicleType = vehicleType ?: "",
                    vehicleSubtype = vehicleSubtype ?: "",
                    passengerId = passengerId,
                    isPair = isPair)
            }
            KnownServiceTypes.SEND -> {
                // The nested conversions run before the Send is built, so an unset send_details
                // throws before any object exists.
                val send = sendDetails.toDomainObject()
                val orderedItems = orderItems?.map { it.toDomainObject() } ?: listOf()
                val stopLocations = stops?.map { it.toDomainObject() } ?: listOf()
                Service.Send(
                    id = id,
                    tripId = tripId,
                    origin = origin.toDomainObject(),
                    destination = destination.toDomainObject(),
                    state = State.valueOf(state.toUpperCase(Locale.ROOT)),
                    requestedAt = requestedAt,
                    arrivedAt = arrivedAt,
                    acceptedAt = acceptedAt,
                    pickedUpAt = pickedUpAt,
                    vehicleType = vehicleType ?: "",
                    vehicleSubtype = vehicleSubtype ?: "",
                    passengerId = passengerId,
                    isPair = isPair,
                    sendDetails = send,
                    orderItems = orderedItems,
                    stops = stopLocations)
            }
            KnownServiceTypes.FOOD -> {
                Service.Food(
                    id = id,
                    tripId = tripId,
                    origin = origin.toDomainObject(),
                    destination = destination.toDomainObject(),
                    state = State.valueOf(state.toUpperCase(Locale.ROOT)),
                    requestedAt = requestedAt,
                    arrivedAt = arrivedAt,
                    acceptedAt = acceptedAt,
                    pickedUpAt = pickedUpAt,
                    vehicleType = vehicleType ?: "",
                    vehicleSubtype = vehicleSubtype ?: "",
                    passengerId = passengerId,
                    isPair = isPair,
                    foodDetails = foodDetails.toDomainObject())
            }
        }
    }
}
