package com.gartara.data.entity.order.response

import app.date.DateUtils2
import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.ride.response.LocationResponse
import com.gartara.data.entity.ride.response.OrderItemResponse
import com.gartara.data.entity.ride.response.parseState
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.Location
import com.gartara.domain.entity.ride.SendDetails
import com.gartara.domain.entity.vehicletype.VehicleType
import com.gartara.domain.entity.wallet.dpoCard.DpoCard
import java.security.InvalidParameterException
import java.text.ParseException
import java.util.Locale

data class TripHistoryDetailsResponseWrapper(
    @SerializedName("data")
    val data: DataResponse,
    @SerializedName("status")
    val status: Int?,
) : ResponseObject<Order.OrderHistory> {

    /**
     * Both ParseException from date parsing and InvalidParameterException for an unrecognised
     * service type propagate unchanged from the inner mapping.
     */
    @Throws(ParseException::class)
    override fun toDomainObject(): Order.OrderHistory {
        return data.toDomainObject()
    }

    /**
     * Property names differ from the JSON keys, so the SerializedName annotations, not the Kotlin
     * names, decide which key fills each field. The mapping reads only id, type, bill, currency,
     * payment_method, origin and destination locations, started/ended/requested times,
     * passenger_name, status, points, vehicle type and subtype, order_details, order_items and
     * stop_locations; the other fields are kept only as parsed.
     */
    data class DataResponse(
        @SerializedName("abort_reason")
        val abortReason: String?,
        @SerializedName("aborted_at")
        val abortedAt: String?,
        @SerializedName("accepted_at")
        val acceptedAt: String?,
        @SerializedName("arrived_at")
        val arrivedAt: String?,
        @SerializedName("bill")
        val bill: BillResponse?,
        @SerializedName("cancel_reason")
        val cancelReason: String?,
        @SerializedName("cancelled_at")
        val cancelledAt: String?,
        @SerializedName("city")
        val city: String?,
        @SerializedName("country")
        val country: String?,
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("customer_details")
        val customerDetails: CustomerDetailsResponse?,
        @SerializedName("customer_uuid")
        val customerUuid: String?,
        @SerializedName("destination_location")
        val destinationLocation: DestinationLocationResponse?,
        @SerializedName("driver_accept_location")
        val driverAcceptLocation: DriverAcceptLocationResponse?,
        @SerializedName("driver_arrival_location")
        val driverArrivalLocation: DriverArrivalLocationResponse?,
        @SerializedName("driver_details")
        val driverDetails: DriverDetailsResponse?,
        @SerializedName("driver_end_location")
        val driverEndLocation: DriverEndLocationResponse?,
        @SerializedName("driver_last_seen_location")
        val driverLastSeenLocation: DriverLastSeenLocationResponse?,
        @SerializedName("driver_pinged_at")
        val driverPingedAt: String?,
        @SerializedName("driver_pinged_location")
        val driverPingedLocation: DriverPingedLocationResponse?,
        @SerializedName("driver_start_location")
        val driverStartLocation: DriverStartLocationResponse?,
        @SerializedName("driver_uuid")
        val driverUuid: String?,
        @SerializedName("dropoff_location")
        val dropoffLocation: DropoffLocationResponse?,
        @SerializedName("dropoff_location_address")
        val dropoffLocationAddress: String?,
        @SerializedName("end_reason")
        val endReason: String?,
        @SerializedName("ended_at")
        val endedAt: String?,
        @SerializedName("ended_by")
        val endedBy: String?,
        @SerializedName("event")
        val event: String?,
        @SerializedName("id")
        val id: String,
        @SerializedName("is_pair")
        val isPair: Boolean?,
        @SerializedName("metadata")
        val metadata: MetadataResponse?,
        @SerializedName("origin_location")
        val originLocation: OriginLocationResponse?,
        @SerializedName("passenger_name")
        val passengerName: String?,
        @SerializedName("passenger_phone")
        val passengerPhone: String?,
        @SerializedName("payment_method")
        val paymentMethod: PaymentMethodDetailsResponse?,
        @SerializedName("pickup_location")
        val pickupLocation: PickupLocationResponse?,
        @SerializedName("pickup_location_address")
        val pickupLocationAddress: String?,
        @SerializedName("points")
        val points: Int?,
        @SerializedName("polyline")
        val polyline: String?,
        @SerializedName("rejected_at")
        val rejectedAt: String?,
        @SerializedName("requested_at")
        val requestedAt: String,
        @SerializedName("ride_cost")
        val rideCost: Double?,
        @SerializedName("sb_name")
        val sbName: String?,
        @SerializedName("sb_number")
        val sbNumber: String?,
        @SerializedName("started_at")
        val startedAt: String?,
        @SerializedName("status")
        val status: String,
        @SerializedName("type")
        val type: String?,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("vehicle_details")
        val vehicleDetails: VehicleDetailsResponse?,
        @SerializedName("vehicle_subtype")
        val vehicleSubtype: String?,
        @SerializedName("vehicle_type")
        val vehicleType: String,
        @SerializedName("wallet_id")
        val walletId: String?,
        @SerializedName("order_details")
        val orderDetails: OrderDetailsResponse?,
        @SerializedName("order_items")
        val orderItems: List<OrderItemResponse>?,
        @SerializedName("stop_locations")
        val stops: List<LocationResponse>?
    ) : ResponseObject<Order.OrderHistory> {

        // Mutates the given payment method. It sets cardDetails only when payment_method.type
        // equals the CARD enum name, ignoring case, so "card" or "Card" both match. A null
        // paymentMethod or type compares as unequal and leaves cardDetails untouched. When the
        // type matches but card is null, cardDetails is set to null. The same top-level card is
        // attached to every bill payment entry it is called for.
        private fun addCard(methods: Order.Receipt.PaymentMethods) {
            if (this.paymentMethod?.type.equals(Order.Receipt.PaymentMethods.Type.CARD.name, true)) {
                methods.cardDetails = this.paymentMethod?.card?.toDomainObject()
            }
        }

        // Dispatches on the service kind first, so every field-level default below is only reached
        // once the type string has been accepted.
        @Throws(ParseException::class)
        override fun toDomainObject(): Order.OrderHistory {
            // The type is required. A null type throws InvalidParameterException, which is
            // unchecked and so not covered by the @Throws declaration. Uppercasing uses the root
            // locale, so the match below does not depend on the device's case rules.
            val serviceType = this.type?.uppercase(Locale.ROOT) ?: throw InvalidParameterException("Invalid service type: $type")
            // Matching is by substring, and RIDE is tested before SEND. For example, "ride"
            // becomes "RIDE" and maps to RIDE, "DELIVERY_SEND" maps to SEND, and a value
            // containing both words maps to RIDE. No input can yield FOOD here.
            val type = when {
                serviceType.contains(KnownServiceTypes.RIDE.name) -> KnownServiceTypes.RIDE
                serviceType.contains(KnownServiceTypes.SEND.name) -> KnownServiceTypes.SEND
                else -> throw InvalidParameterException("Invalid service type: ${this.type}")
            }
            // This when is an expression over the enum, so it must list every KnownServiceTypes
            // constant to compile. Adding a constant means adding a branch here.
            return when (type) {
                // The domain id is always 0, and the server's string id goes into uuid. The
                // passenger gets passenger_name as first name, or "" when absent, and an empty
                // last name.
                KnownServiceTypes.RIDE -> {
                    // Missing bill fields default to 0.0, and a missing bill gives empty
                    // adjustment and payment lists, so an absent value and a real zero look the
                    // same downstream. Currency falls back to UGX, and the payment state is always
                    // COMPLETED whatever the ride status. A missing origin or destination becomes
                    // (0.0, 0.0) with an empty address, and missing points become 0.
                    // Start and end times stay null when absent, but requestedAt is always parsed,
                    // so a malformed value there aborts the whole mapping with ParseException.
                    Order.Ride(
                        id = 0,
                        uuid = id,
                        receipt = Order.Receipt.Ride(
                            adjustments = bill?.adjustments?.map { adjustment ->
                                Order.Receipt.Adjustment(name = adjustment.name.orEmpty(), adjustment = adjustment.adjustment ?: 0.0)
                            } ?: emptyList(),
                            currency = currency ?: "UGX",
                            orderTotal = bill?.orderTotal ?: 0.0,
                            paymentProcessState = Order.Receipt.PaymentProcessState.COMPLETED, // Static
                            paymentMethods = bill?.paymentMethods?.map { paymentMethod ->
                                Order.Receipt.PaymentMethods(
                                    name = paymentMethod.name,
                                    amount = paymentMethod.amount ?: 0.0,
                                    institution = bill?.institution
                                ).apply {
                                    // Only the ride branch attaches card details. The send branch
                                    // builds the same payment entries without this call.
                                    addCard(this)
                                }
                            } ?: emptyList(),
                            baseFare = bill?.basePrice ?: 0.0,
                            duration = bill?.durationSeconds?.toDouble() ?: 0.0,
                            durationCharge = bill?.durationCharge ?: 0.0,
                            otherCharge = bill?.otherCharge ?: 0.0,
                            distance = bill?.distance ?: 0.0,
                            distanceCharge = bill?.distanceCharge ?: 0.0,
                            subtotal = bill?.subTotal ?: 0.0,
                            totalCharge = bill?.totalCharge ?: 0.0,
                            tripCost = bill?.tripCost ?: 0.0
                        ),
                        destination = Location(
                            latitude = destinationLocation?.lat ?: 0.0,
                            longitude = destinationLocation?.lon ?: 0.0,
                            address = destinationLocation?.address ?: ""
                        ),
                        origin = Location(
                            latitude = originLocation?.lat ?: 0.0,
                            longitude = originLocation?.lon ?: 0.0,
                            address = originLocation?.address ?: ""
                        ),
                        pickedUpAt = startedAt?.let { DateUtils2.parseDateUtc(it) },
                        completedAt = endedAt?.let { DateUtils2.parseDateUtc(it) },
                        requestedAt = DateUtils2.parseDateUtc(requestedAt),
                        passenger = Order.Passenger(id = 0, firstName = this.passengerName.orEmpty(), lastName = ""),
                        state = status.parseState(),
                        points = points ?: 0,
                        vehicleType = try {
                            // Uppercases with the root locale before looking up the enum constant,
                            // so "bike" resolves to BIKE. A name with no matching constant makes
                            // valueOf throw IllegalArgumentException, which the catch below
                            // absorbs.
                            VehicleType.valueOf(vehicleType.uppercase(Locale.ROOT))
                        } catch (e: Exception) {
                            // Any failure in the lookup, not only an unknown name, lands on BIKE.
                            // An unexpected vehicle_type therefore shows as a bike instead of
                            // failing the mapping.
                            VehicleType.BIKE
                        },
                        vehicleSubtype = this.vehicleSubtype.orEmpty()
                    )
                }
                // The receipt, locations, dates, passenger, state, points and vehicle fields
                // follow the same defaults as the ride branch. The differences are the send
                // details, order items and stops, and the absence of card details on payment
                // entries.
                KnownServiceTypes.SEND -> {
                    Order.Send(
                        id = 0,
                        uuid = id,
                        receipt = Order.Receipt.Send(
                            adjustments = bill?.adjustments?.map { adjustment ->
                                Order.Receipt.Adjustment(name = adjustment.name.orEmpty(), adjustment = adjustment.adjustment ?: 0.0)
                            } ?: emptyList(),
                            currency = currency ?: "UGX",
                            orderTotal = bill?.orderTotal ?: 0.0,
                            paymentProcessState = Order.Receipt.PaymentProcessState.COMPLETED, // Static
                            paymentMethods = bill?.paymentMethods?.map { paymentMethod ->
                                Order.Receipt.PaymentMethods(
                                    name = paymentMethod.name,
                                    amount = paymentMethod.amount ?: 0.0,
                                    institution = bill?.institution
                                )
                            } ?: emptyList(),
                            baseFare = bill?.basePrice ?: 0.0,
                            duration = bill?.durationSeconds?.toDouble() ?: 0.0,
                            durationCharge = bill?.durationCharge ?: 0.0,
                            otherCharge = bill?.otherCharge ?: 0.0,
                            distance = bill?.distance ?: 0.0,
                            distanceCharge = bill?.distanceCharge ?: 0.0,
                            subtotal = bill?.subTotal ?: 0.0,
                            totalCharge = bill?.totalCharge ?: 0.0,
                            tripCost = bill?.tripCost ?: 0.0
                        ),
                        sendDetails = SendDetails(
                            sender = Contact(
                                orderDetails?.senderName.orEmpty(),
                                orderDetails?.senderPhoneNumber.orEmpty()
                            ),
                            recipient = Contact(
                                orderDetails?.recipientName.orEmpty(),
                                orderDetails?.recipientPhoneNumber.orEmpty()
                            ),
                            instruction = SendDetails.Instruction(orderDetails?.pickupInfo, orderDetails?.deliveryInfo),
                            packageDetails = orderDetails?.description.orEmpty()
                        ),
                        destination = Location(
                            latitude = destinationLocation?.lat ?: 0.0,
                            longitude = destinationLocation?.lon ?: 0.0,
                            address = destinationLocation?.address ?: ""
                        ),
                        orderItems = orderItems?.map { it.toDomainObject() }.orEmpty(),
                        stops = stops?.map { it.toDomainObject() } ?: emptyList(),
                        origin = Location(
                            latitude = originLocation?.lat ?: 0.0,
                            longitude = originLocation?.lon ?: 0.0,
                            address = originLocation?.address ?: ""
                        ),
                        pickedUpAt = startedAt?.let { DateUtils2.parseDateUtc(it) },
                        completedAt = endedAt?.let { DateUtils2.parseDateUtc(it) },
                        requestedAt = DateUtils2.parseDateUtc(requestedAt),
                        passenger = Order.Passenger(id = 0, firstName = this.passengerName.orEmpty(), lastName = ""),
                        state = status.parseState(),
                        points = points ?: 0,
                        vehicleType = try {
                            // Same lookup as the ride branch: a root-locale uppercase, then an
                            // exact enum-name match.
                            VehicleType.valueOf(vehicleType.uppercase(Locale.ROOT))
                        } catch (e: Exception) {
                            // Same fallback as the ride branch, so both service kinds treat an
                            // unknown vehicle type as BIKE.
                            VehicleType.BIKE
                        },
                        vehicleSubtype = this.vehicleSubtype.orEmpty()
                    )
                }
                // FOOD is never produced by the substring match above, so this branch is not
                // reached from this method.
                KnownServiceTypes.FOOD -> TODO()
            }
        }


        // The mapping reads adjustments, base_price, distance, distance_charge, duration_charge,
        // other_charge, duration_seconds, order_total, payment_methods, sub_total, total_charge,
        // trip_cost and telco_institution. Fee, discount, commission, rounding and total values
        // are carried but not mapped. The single institution value is copied onto every payment
        // method entry.
        data class BillResponse(
            @SerializedName("adjustments")
            val adjustments: List<AdjustmentResponse>?,
            @SerializedName("afterhours_fee")
            val afterhoursFee: Double?,
            @SerializedName("base_price")
            val basePrice: Double?,
            @SerializedName("config_id")
            val configId: Int?,
            @SerializedName("customer_credit_discount")
            val customerCreditDiscount: Double?,
            @SerializedName("customer_credit_payment")
            val customerCreditPayment: Double?,
            @SerializedName("distance")
            val distance: Double?,
            @SerializedName("distance_charge")
            val distanceCharge: Double?,
            @SerializedName("duration_charge")
            val durationCharge: Double?,
            @SerializedName("other_charge")
            val otherCharge: Double?,
            @SerializedName("duration_seconds")
            val durationSeconds: Int?,
            @SerializedName("hourly_premiums")
            val hourlyPremiums: Double?,
            @SerializedName("long_ride_meters")
            val longRideMeters: Int?,
            @SerializedName("min_fare")
            val minFare: Double?,
            @SerializedName("order_total")
            val orderTotal: Double?,
            @SerializedName("payment_methods")
            val paymentMethods: List<PaymentMethodResponse>?,
            @SerializedName("price_estimate_id")
            val priceEstimateId: String?,
            @SerializedName("ride_discount_percent")
            val rideDiscountPercent: Double?,
            @SerializedName("ride_discount_value")
            val rideDiscountValue: Double?,
            @SerializedName("ride_uuid")
            val rideUuid: String?,
            @SerializedName("rounding")
            val rounding: Double?,
            @SerializedName("sb_commission_percent")
            val sbCommissionPercent: Double?,
            @SerializedName("sub_total")
            val subTotal: Double?,
            @SerializedName("total")
            val total: Double?,
            @SerializedName("total_charge")
            val totalCharge: Double?,
            @SerializedName("trip_cost")
            val tripCost: Double?,
            @SerializedName("telco_institution")
            val institution: String?
        ) {
            // A null name becomes "" and a null amount becomes 0.0 when mapped, so an adjustment
            // with neither field turns into a nameless zero entry.
            data class AdjustmentResponse(
                @SerializedName("adjustment")
                val adjustment: Double?,
                @SerializedName("name")
                val name: String?
            )

            // Nested inside BillResponse, so within the bill this name refers to this type and not
            // to DataResponse.PaymentMethodResponse. The name is passed through as is, and a null
            // amount becomes 0.0.
            data class PaymentMethodResponse(
                @SerializedName("amount")
                val amount: Double?,
                @SerializedName("name")
                val name: String
            )
        }

        // Read from the payment_method key. Only type, compared against CARD in addCard, and card
        // are used.
        data class PaymentMethodDetailsResponse(
            @SerializedName("type")
            val type: String,
            @SerializedName("card")
            val card: CardResponse?,
        )

        // Every field is declared non-null. The card is only reached through addCard, and only
        // when the payment type is CARD.
        data class CardResponse(
            @SerializedName("brand")
            val brand: String,
            @SerializedName("last4")
            val last4: String,
            @SerializedName("token")
            val token: String,
            @SerializedName("institution")
            val institution: String
        ): ResponseObject<DpoCard> {
            /**
             * Fields are passed by position, so this order must match the DpoCard constructor's
             * parameter order: brand, last4, token, then institution.
             */
            override fun toDomainObject(): DpoCard {
                return DpoCard(brand,last4,token,institution)
            }
        }

        // Used only by the send branch. Each string feeds SendDetails: sender and recipient
        // contacts, pickup and delivery instructions, and the package description.
        data class OrderDetailsResponse(
            @SerializedName("description")
            val description: String,
            @SerializedName("pickup_info")
            val pickupInfo: String,
            @SerializedName("sender_name")
            val senderName: String,
            @SerializedName("delivery_info")
            val deliveryInfo: String,
            @SerializedName("recipient_name")
            val recipientName: String,
            @SerializedName("sender_phone_number")
            val senderPhoneNumber: String,
            @SerializedName("recipient_phone_number")
            val recipientPhoneNumber: String
        )

        // Kept as parsed and not read by the mapping. It declares its own nested MetadataResponse,
        // which shares its simple name with DataResponse.MetadataResponse but has different
        // fields. Check which one is in scope before editing either.
        data class CustomerDetailsResponse(
            @SerializedName("id")
            val id: String?,
            @SerializedName("image_url")
            val imageUrl: String?,
            @SerializedName("metadata")
            val metadata: MetadataResponse?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("phone_number")
            val phoneNumber: String?
        ) {
            /**
             * Holds the app version and notification provider and token keys of the customer's
             * metadata object.
             */
            data class MetadataResponse(
                @SerializedName("app_vsn")
                val appVsn: String?,
                @SerializedName("notification_provider")
                val notificationProvider: String?,
                @SerializedName("notification_token")
                val notificationToken: String?
            )
        }

        // Feeds the domain destination Location. The coordinates are non-null here, so the 0.0
        // fallbacks in the mapping apply only when the whole object is absent, while a missing
        // address becomes "".
        data class DestinationLocationResponse(
            @SerializedName("address")
            val address: String?,
            @SerializedName("lat")
            val lat: Double,
            @SerializedName("lon")
            val lon: Double
        )

        // This and the other coordinate-only driver location types below are parsed but not read
        // by the mapping. They carry no address field.
        data class DriverAcceptLocationResponse(
            @SerializedName("lat")
            val lat: Double,
            @SerializedName("lon")
            val lon: Double
        )

        // Holds the lat and lon of the driver_arrival_location key.
        data class DriverArrivalLocationResponse(
            @SerializedName("lat")
            val lat: Double,
            @SerializedName("lon")
            val lon: Double
        )

        // Parsed but not mapped. Driver name and phone do not reach the domain order.
        data class DriverDetailsResponse(
            @SerializedName("id")
            val id: String?,
            @SerializedName("image_url")
            val imageUrl: String?,
            @SerializedName("metadata")
            val metadata: MetadataResponse?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("phone_number")
            val phoneNumber: String?
        ) {
            /**
             * Driver-side metadata adds sb_number and vehicle type and subtype keys. These are
             * separate from the top-level vehicle_type and vehicle_subtype fields, which are the
             * ones the mapping reads.
             */
            data class MetadataResponse(
                @SerializedName("app_vsn")
                val appVsn: String?,
                @SerializedName("notification_provider")
                val notificationProvider: String?,
                @SerializedName("notification_token")
                val notificationToken: String?,
                @SerializedName("sb_number")
                val sbNumber: String?,
                @SerializedName("vehicle_subtype")
                val vehicleSubtype: String?,
                @SerializedName("vehicle_type")
                val vehicleType: String?
            )
        }

        // Holds the lat and lon of the driver_end_location key.
        data class DriverEndLocationResponse(
            @SerializedName("lat")
            val lat: Double,
            @SerializedName("lon")
            val lon: Double
        )

        // Holds the lat and lon of the driver_last_seen_location key.
        data class DriverLastSeenLocationResponse(
            @SerializedName("lat")
            val lat: Double,
            @SerializedName("lon")
            val lon: Double
        )

        // Holds the lat and lon of the driver_pinged_location key, paired with the
        // driver_pinged_at string.
        data class DriverPingedLocationResponse(
            @SerializedName("lat")
            val lat: Double,
            @SerializedName("lon")
            val lon: Double
        )

        // Holds the lat and lon of the driver_start_location key.
        data class DriverStartLocationResponse(
            @SerializedName("lat")
            val lat: Double,
            @SerializedName("lon")
            val lon: Double
        )

        // Not used for the destination. The domain destination comes from destination_location,
        // which also carries an address.
        data class DropoffLocationResponse(
            @SerializedName("lat")
            val lat: Double,
            @SerializedName("lon")
            val lon: Double
        )

        // Type of the top-level metadata key. It holds pickup and dropoff distances, a price
        // estimate id and a geo address, none of which the mapping reads.
        data class MetadataResponse(
            @SerializedName("dropoff_stop_distance_m")
            val dropoffStopDistanceM: Double?,
            @SerializedName("geo_address")
            val geoAddress: GeoAddressResponse?,
            @SerializedName("pickup_start_distance_m")
            val pickupStartDistanceM: Double?,
            @SerializedName("price_estimate_id")
            val priceEstimateId: String?
        ) {
            /**
             * Area identity and a radius whose unit is given separately as a string in
             * radius_unit, not fixed by the type.
             */
            data class GeoAddressResponse(
                @SerializedName("area_name")
                val areaName: String?,
                @SerializedName("area_uuid")
                val areaUuid: String?,
                @SerializedName("group_uuid")
                val groupUuid: String?,
                @SerializedName("radius")
                val radius: Double?,
                @SerializedName("radius_unit")
                val radiusUnit: String?
            )
        }

        // Feeds the domain origin Location with the same rules as the destination: non-null
        // coordinates, and an address that defaults to "".
        data class OriginLocationResponse(
            @SerializedName("address")
            val address: String?,
            @SerializedName("lat")
            val lat: Double,
            @SerializedName("lon")
            val lon: Double
        )

        // Carries a type and a wallet reference. It is a different type from
        // PaymentMethodDetailsResponse, which is what the payment_method field is declared as.
        data class PaymentMethodResponse(
            @SerializedName("type")
            val type: String?,
            @SerializedName("wallet")
            val wallet: WalletResponse?
        ) {
            /**
             * Holds two string identifiers for the wallet, read from the denarius_id and id keys.
             */
            data class WalletResponse(
                @SerializedName("denarius_id")
                val denariusId: String?,
                @SerializedName("id")
                val id: String?
            )
        }

        // Not used for the origin. The domain origin comes from origin_location, so pickup
        // coordinates are parsed but dropped.
        data class PickupLocationResponse(
            @SerializedName("lat")
            val lat: Double,
            @SerializedName("lon")
            val lon: Double
        )

        // Not mapped. The domain vehicle type and subtype come from the top-level vehicle_type and
        // vehicle_subtype strings, not from these details.
        data class VehicleDetailsResponse(
            @SerializedName("colour")
            val colour: String?,
            @SerializedName("make")
            val make: String?,
            @SerializedName("model")
            val model: String?,
            @SerializedName("passenger_seats_count")
            val passengerSeatsCount: Int?,
            @SerializedName("registration_number")
            val registrationNumber: String?
        )
    }
}
