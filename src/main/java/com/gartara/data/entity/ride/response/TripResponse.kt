package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.Service
import app.date.DateUtils
import java.util.Locale

data class TripResponse(
    @SerializedName("id") val id: String,
    @SerializedName("vehicle_type") val vehicleType: String,
    @SerializedName("vehicle_subtype") val vehicleSubtype: String,
    @SerializedName("customer_details") val customerDetails: TripCustomerResponse,
    @SerializedName("pickup_location") val pickupLocation: TripLocationResponse,
    @SerializedName("dropoff_location") val dropOffLocation: TripLocationResponse,
    @SerializedName("pickup_location_address") val pickupLocationAddress: String,
    @SerializedName("dropoff_location_address") val dropOffLocationAddress: String,
    @SerializedName("requested_at") private val requestedAt: String,
    @SerializedName("driver_pinged_at") val dispatchedAt: String,
    @SerializedName("accepted_at") private val acceptedAt: String?,
    @SerializedName("rejected_at") private val rejectedAt: String?,
    @SerializedName("arrived_at") private val arrivedAt: String?,
    @SerializedName("pickedup_at") private val pickedUpAt: String?,
    @SerializedName("droppedoff_at") private val droppedOffAt: String?,
    @SerializedName("cancelled_at") private val cancelledAt: String?,
    @SerializedName("updated_at") private val updatedAt: String?,
    @SerializedName("status") private val status: String,
    @SerializedName("payment_method") val paymentMethod: PaymentMethodResponse,
    @SerializedName("cancelled_by") private val cancelledBy: String?,
    @SerializedName("type") val tripType: String,
    @SerializedName("stop_locations") val stopLocations: List<TripLocationResponse>,
    @SerializedName("order_details") val sendDetails: TripSendDetailsResponse?,
    @SerializedName("order_items") val orderItems: List<OrderItemResponse>?
) : ResponseObject<Service> {
    // RideType.valueOf throws IllegalArgumentException when the upper-cased type matches no
    // constant. Locale.ROOT keeps the upper-casing the same on every device locale, so a Turkish
    // locale cannot turn "i" into a dotted capital.
    fun isPooled() = RideType.valueOf(tripType.toUpperCase(Locale.ROOT)).isPaired()

    override fun toDomainObject(): Service {
        val type = RideType.valueOf(tripType.toUpperCase(Locale.ROOT))
        val customer = customerDetails.toDomainObject()

        // The same RideType decides both the subclass and the isPair flag, so a paired ride and a
        // paired send both report isPair as true.
        return if (type.isRide()) {
            // The numeric id is the String hashCode of the server id, so two different ids can
            // produce the same number. Each stop receives an empty address here, while the Send
            // branch passes each stop's own address.
            Service.Ride(
                id.hashCode(),
                id,
                pickupLocation.toLocation(pickupLocationAddress),
                dropOffLocation.toLocation(dropOffLocationAddress),
                status.parseState(cancelledBy),
                -1,
                isPair = type.isPaired(),
                requestedAt = DateUtils.parseDateUs(requestedAt),
                acceptedAt = acceptedAt?.let { DateUtils.parseDateUs(it) },
                arrivedAt = arrivedAt?.let { DateUtils.parseDateUs(it) },
                pickedUpAt = pickedUpAt?.let { DateUtils.parseDateUs(it) },
                vehicleType = vehicleType,
                vehicleSubtype = vehicleSubtype,
                numOfStops = stopLocations.size,
                stopLocations = stopLocations.map { it.toLocation("") },
                customer = customer,
                institution = paymentMethod.mobileMoney?.institution
            )
        } else {
            // For a non-ride type, a missing "order_details" makes the !! throw
            // NullPointerException. A missing "order_items" becomes an empty list. Customer data
            // reaches this branch only through the sender fallback in toSendDetails.
            Service.Send(
                id.hashCode(),
                id,
                pickupLocation.toLocation(pickupLocationAddress),
                dropOffLocation.toLocation(dropOffLocationAddress),
                status.parseState(cancelledBy),
                -1,
                isPair = type.isPaired(),
                requestedAt = DateUtils.parseDateUs(requestedAt),
                acceptedAt = acceptedAt?.let { DateUtils.parseDateUs(it) },
                arrivedAt = arrivedAt?.let { DateUtils.parseDateUs(it) },
                pickedUpAt = pickedUpAt?.let { DateUtils.parseDateUs(it) },
                vehicleType = vehicleType,
                vehicleSubtype = vehicleSubtype,
                sendDetails = sendDetails!!.toSendDetails(customer),
                orderItems = orderItems?.map { it.toDomainObject() }.orEmpty(),
                stops = stopLocations.map { it.toLocation(it.address) }
            )
        }
    }
}
