/*
 * Converts one page of trip history from the server into a domain PaginationObject of
 * Order.OrderHistory. The wrapper maps each entry of data and the meta block. Each entry resolves
 * its service_type string to Ride or Send and builds that order from the nested ride_order fields,
 * handing receipt and passenger mapping to their own response types. The entry must write its
 * service type into the receipt's serviceTypeSTR before mapping the receipt, because that field
 * decides which receipt class is built.
 */
package com.gartara.data.entity.order.response

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.base.pagination.PaginationMetaResponse
import com.gartara.data.entity.ride.response.parseState
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.vehicletype.VehicleType
import app.date.DateUtils2
import java.net.UnknownServiceException
import java.util.Locale

/**
 * Gson fills the two fields from the JSON keys "data" and "meta". equals, hashCode and toString
 * are written by hand over both fields, giving the same behaviour a data class would.
 */
class TripHistoryListItemResponseWrapper(
    @SerializedName("data")
    private val data: List<TripHistoryListItemResponse>,
    @SerializedName("meta")
    private val meta: PaginationMetaResponse
) : ResponseObject<PaginationObject<Order.OrderHistory>> {

    override fun toDomainObject(): PaginationObject<Order.OrderHistory> {
        // Entries keep their server order. If any entry's service type resolves to a known type
        // other than RIDE or SEND, its mapping throws Failure.InvalidRideState, and mapping of the
        // whole page stops.
        return PaginationObject(data.map(TripHistoryListItemResponse::toDomainObject), meta.toDomainObject())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TripHistoryListItemResponseWrapper) {
            return false
        }

        if (data != other.data) {
            return false
        }
        if (meta != other.meta) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        // Uses the usual multiply-by-31 combination over the same two fields that equals compares,
        // so equal wrappers get equal hashes.
        result = 31 * result + meta.hashCode()
        return result
    }

    override fun toString(): String {
        return "TripHistoryListItemResponseWrapper(data=$data, meta=$meta)"
    }

    data class TripHistoryListItemResponse(
        @SerializedName("ride_order")
        private val rideOrder: RideOrderResponse,
        @SerializedName("service_type")
        private val serviceType: String
    ) : ResponseObject<Order.OrderHistory> {

        override fun toDomainObject(): Order.OrderHistory {
            // Unknown service types fall back to RIDE
            val knownServiceType = try {
                // Uppercasing with Locale.ROOT turns "send" into "SEND" in the same way on every
                // device locale. Any string that matches no constant falls into the catch.
                KnownServiceTypes.valueOf(serviceType.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                KnownServiceTypes.RIDE
            }

            // Because parsing falls back to RIDE, the else branch is reached only when the string
            // names a KnownServiceTypes constant other than RIDE or SEND.
            return when (knownServiceType) {
                KnownServiceTypes.RIDE ->
                    Order.Ride(
                        0,
                        null,
                        null,
                        uuid = rideOrder.uuid,
                        requestedAt = DateUtils2.parseDateUtc(rideOrder.requestedAt),
                        pickedUpAt = rideOrder.pickedUpAt?.let { DateUtils2.parseDateUtc(it) },
                        completedAt = rideOrder.completedAt?.let { DateUtils2.parseDateUtc(it) },
                        receipt = (rideOrder.receipt?.also {
                            it.serviceTypeSTR = serviceType
                        })?.toDomainObject() as? Order.Receipt.Ride,
                        passenger = rideOrder.passenger.toDomainObject(),
                        state = rideOrder.state.parseState(),
                        points = rideOrder.points ?: 0,
                        vehicleType = rideOrder.vehicleType.let {
                            try {
                                // A vehicle type string with no matching constant, such as an
                                // empty string, falls back to BIKE instead of failing the entry.
                                VehicleType.valueOf(it.uppercase(Locale.ROOT))
                            } catch (e: Exception) {
                                VehicleType.BIKE
                            }
                        },
                        vehicleSubtype = rideOrder.vehicleSubtype
                    )
                // This is the same mapping as RIDE. Stops, order items and send details have no
                // source in this response, so they stay empty.
                KnownServiceTypes.SEND ->
                    Order.Send(
                        0,
                        null,
                        null,
                        uuid = rideOrder.uuid,
                        requestedAt = DateUtils2.parseDateUtc(rideOrder.requestedAt),
                        pickedUpAt = rideOrder.pickedUpAt?.let { DateUtils2.parseDateUtc(it) },
                        completedAt = rideOrder.completedAt?.let { DateUtils2.parseDateUtc(it) },
                        receipt = (rideOrder.receipt?.also {
                            // Same ordering rule as in the RIDE branch: the service type must be
                            // set before the receipt is mapped, so the receipt resolves to Send.
                            it.serviceTypeSTR = serviceType
                        })?.toDomainObject() as? Order.Receipt.Send,
                        passenger = rideOrder.passenger.toDomainObject(),
                        state = rideOrder.state.parseState(),
                        points = rideOrder.points ?: 0,
                        vehicleType = rideOrder.vehicleType.let {
                            try {
                                VehicleType.valueOf(it.uppercase(Locale.ROOT))
                            } catch (e: Exception) {
                                VehicleType.BIKE
                            }
                        },
                        vehicleSubtype = rideOrder.vehicleSubtype,
                        stops = emptyList(),
                        orderItems = emptyList(),
                        sendDetails = null
                    )
                else -> throw Failure.InvalidRideState
            }
        }

        /**
         * Timestamps arrive as strings and are parsed only during mapping. pickedUpAt and
         * completedAt may be null, and null stays null in the domain order, while requestedAt is
         * always parsed.
         */
        data class RideOrderResponse(
            @SerializedName("trip_uuid")
            val uuid: String,
            @SerializedName("status")
            val state: String,
            @SerializedName("vehicle_type")
            val vehicleType: String,
            @SerializedName("vehicle_subtype")
            val vehicleSubtype: String,
            @SerializedName("picked_up_at")
            val pickedUpAt: String?,
            @SerializedName("completed_at")
            val completedAt: String?,
            @SerializedName("requested_at")
            val requestedAt: String,
            @SerializedName("receipt")
            val receipt: ReceiptResponse?,
            @SerializedName("points")
            val points: Int?,
            @SerializedName("passenger")
            val passenger: PassengerResponse
        ) {
            /**
             * Only currency and order_total come from the server. Every other domain receipt field
             * is filled with empty lists, the COMPLETED payment state and zero amounts.
             */
            data class ReceiptResponse(
                @SerializedName("currency")
                private val currency: String,
                @SerializedName("order_total")
                private val orderTotal: Double
            ) : ResponseObject<Order.Receipt> {
                // Set by the owning item before mapping; selects the receipt type
                var serviceTypeSTR: String? = null
                    /**
                     * Only code in the same module can assign this, which the owning entry does
                     * just before mapping.
                     */
                    internal set

                /**
                 * Resolution rules: null gives UnknownServiceException, an unparseable string
                 * gives RIDE, and for example "send" gives SEND. A parsed known type other than
                 * RIDE or SEND also throws.
                 */
                override fun toDomainObject(): Order.Receipt =
                    when (serviceTypeSTR?.let {
                        try {
                            KnownServiceTypes.valueOf(it.uppercase(Locale.ROOT))
                        } catch (e: Exception) {
                            KnownServiceTypes.RIDE
                        }
                    }) {
                        KnownServiceTypes.RIDE ->
                            Order.Receipt.Ride(
                                currency,
                                orderTotal,
                                emptyList(),
                                Order.Receipt.PaymentProcessState.COMPLETED,
                                emptyList(),
                                0.0,
                                0.0,
                                0.0,
                                0.0,
                                0.0,
                                0.0,
                                0.0,
                                0.0,
                                0.0
                            )
                        KnownServiceTypes.SEND ->
                            Order.Receipt.Send(
                                currency,
                                orderTotal,
                                emptyList(),
                                Order.Receipt.PaymentProcessState.COMPLETED,
                                emptyList(),
                                0.0,
                                0.0,
                                0.0,
                                0.0,
                                0.0,
                                0.0,
                                0.0,
                                0.0,
                                0.0
                            )
                        else -> throw UnknownServiceException()
                    }
            }

            data class PassengerResponse(
                @SerializedName("name")
                private val name: String
            ) : ResponseObject<Order.Passenger> {
                /**
                 * Only the name is sent, so id is 0, the whole name is the first name and the last
                 * name is empty.
                 */
                override fun toDomainObject(): Order.Passenger =
                    Order.Passenger(
                        id = 0,
                        firstName = name,
                        lastName = ""
                    )
            }
        }
    }
}
