package com.gartara.data.entity.order.response

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.ride.response.FoodDetailsResponse
import com.gartara.data.entity.ride.response.LocationResponse
import com.gartara.data.entity.ride.response.OrderItemResponse
import com.gartara.data.entity.ride.response.SendDetailsResponse
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.order.toPaymentProcessState
import com.gartara.domain.entity.ride.State
import com.gartara.domain.entity.vehicletype.VehicleType
import com.gartara.domain.entity.wallet.dpoCard.DpoCard
import java.text.ParseException
import java.util.Locale
import util.DateUtils

class OrderResponse : ResponseObject<Order.OrderHistory> {

    @SerializedName("id")
    private var id: Int = 0

    @SerializedName("requested_at")
    private lateinit var requestedAt: String

    @SerializedName("picked_up_at")
    private var pickedUpAt: String? = null

    @SerializedName("destination")
    private lateinit var destination: LocationResponse

    @SerializedName("origin")
    private lateinit var origin: LocationResponse

    @SerializedName("passenger")
    private lateinit var passenger: PassengerResponse

    @SerializedName("completed_at")
    private var completedAt: String? = null

    @SerializedName("state")
    private lateinit var state: String

    @SerializedName("points")
    private var points: Int = 0

    @SerializedName("vehicle_type")
    private lateinit var vehicleType: String

    @SerializedName("vehicle_subtype")
    private var vehicleSubtype: String? = null

    @SerializedName("order_items")
    private var orderItems: List<OrderItemResponse>? = null

    @SerializedName("stop_locations")
    private var stops: List<LocationResponse>? = null

    @SerializedName("payment_method")
    private var paymentMethod: ReceiptResponse.PaymentMethodResponse? = null

    @SerializedName("receipt")
    private var receipt: ReceiptResponse? = null

    @SerializedName("mom_status")
    private lateinit var momStatus: String

    @SerializedName("send_details")
    private lateinit var sendDetails: SendDetailsResponse

    @SerializedName("food_delivery_details")
    private lateinit var foodDetails: FoodDetailsResponse

    @SerializedName("service_type")
    private lateinit var serviceType: String

    /**
     * requestedAt is always parsed, while pickedUpAt and completedAt stay null when the JSON omits
     * them.
     */
    @Throws(ParseException::class)
    override fun toDomainObject(): Order.OrderHistory {

        // Uppercasing with Locale.ROOT maps "ride" to RIDE whatever the device locale is. A
        // service type with no matching constant makes valueOf throw IllegalArgumentException. The
        // when has no else branch, so a new KnownServiceTypes constant needs its own branch here.
        return when (KnownServiceTypes.valueOf(serviceType.toUpperCase(Locale.ROOT))) {

            // A ride carries no send or food details, order items or stops, and its uuid is set to
            // an empty string.
            KnownServiceTypes.RIDE -> Order.Ride(
                id = id,
                origin = origin.toDomainObject(),
                destination = destination.toDomainObject(),
                requestedAt = DateUtils.parseDateUtc(requestedAt),
                pickedUpAt = pickedUpAt?.let { DateUtils.parseDateUtc(it) },
                completedAt = completedAt?.let { DateUtils.parseDateUtc(it) },
                receipt = receipt?.apply{
                    // receiptServiceType has to be assigned before toReceipt runs, because
                    // toReceipt switches on it and it is lateinit. The as? cast narrows the result
                    // to the ride receipt and gives null if the subtype differs.
                    receiptServiceType = serviceType
                }?.toReceipt(momStatus, paymentMethod) as? Order.Receipt.Ride,
                passenger = passenger.toDomainObject(),
                state = State.valueOf(state.toUpperCase(Locale.ROOT)),
                points = points,
                // Unknown vehicle types fall back to BIKE
                vehicleType = try {
                    VehicleType.valueOf(vehicleType.toUpperCase(Locale.ROOT))
                } catch (e: Exception) {
                    VehicleType.BIKE
                },
                vehicleSubtype = vehicleSubtype.orEmpty(),
                uuid = ""

            )

            // Only the send branch maps orderItems and stops. Either one becomes an empty list
            // when the JSON omits it, and send_details must be present.
            KnownServiceTypes.SEND -> Order.Send(
                id = id,
                origin = origin.toDomainObject(),
                destination = destination.toDomainObject(),
                requestedAt = DateUtils.parseDateUtc(requestedAt),
                pickedUpAt = pickedUpAt?.let { DateUtils.parseDateUtc(it) },
                completedAt = completedAt?.let { DateUtils.parseDateUtc(it) },
                receipt = receipt?.apply{
                    receiptServiceType = serviceType
                }?.toReceipt(momStatus, paymentMethod) as? Order.Receipt.Send,
                passenger = passenger.toDomainObject(),
                state = State.valueOf(state.toUpperCase(Locale.ROOT)),
                points = points,
                sendDetails = sendDetails.toDomainObject(),
                vehicleType = try {
                    // Same BIKE fallback as the ride branch; any exception from valueOf, such as
                    // an unknown type, is swallowed here.
                    VehicleType.valueOf(vehicleType.toUpperCase(Locale.ROOT))
                } catch (e: Exception) {
                    VehicleType.BIKE
                },
                vehicleSubtype = vehicleSubtype.orEmpty(),
                uuid = "",
                orderItems = orderItems?.map { it.toDomainObject() } ?: listOf(),
                stops = stops?.map { it.toDomainObject() } ?: listOf()
            )

            // Food passes no uuid, order items or stops, and it requires food_delivery_details to
            // be present.
            KnownServiceTypes.FOOD -> Order.Food(
                id = id,
                origin = origin.toDomainObject(),
                destination = destination.toDomainObject(),
                requestedAt = DateUtils.parseDateUtc(requestedAt),
                pickedUpAt = pickedUpAt?.let { DateUtils.parseDateUtc(it) },
                completedAt = completedAt?.let { DateUtils.parseDateUtc(it) },
                receipt = receipt?.apply{
                    receiptServiceType = serviceType
                }?.toReceipt(momStatus, paymentMethod) as? Order.Receipt.Food,
                passenger = passenger.toDomainObject(),
                state = State.valueOf(state.toUpperCase(Locale.ROOT)),
                points = points,
                foodDetails = foodDetails.toDomainObject(),
                vehicleType = try {
                    VehicleType.valueOf(vehicleType.toUpperCase(Locale.ROOT))
                } catch (e: Exception) {
                    VehicleType.BIKE
                },
                vehicleSubtype = vehicleSubtype.orEmpty()
            )
        }
    }

    /**
     * Copies the passenger id and names. A missing first_name or last_name throws when it is read.
     */
    class PassengerResponse : ResponseObject<Order.Passenger> {

        @SerializedName("id")
        private var id: Int = 0

        @SerializedName("first_name")
        private lateinit var firstName: String

        @SerializedName("last_name")
        private lateinit var lastName: String

        override fun toDomainObject() = Order.Passenger(
            id = id,
            firstName = firstName,
            lastName = lastName
        )
    }


    /**
     * receiptServiceType has no SerializedName. OrderResponse assigns it just before it calls
     * toReceipt.
     */
    class ReceiptResponse {

        lateinit var receiptServiceType: String

        @SerializedName("adjustments")
        private lateinit var adjustments: List<AdjustmentResponse>

        @SerializedName("payment_methods")
        private var paymentMethods: List<PaymentMethodsResponse>? = null

        /**
         * Falls back to 0.0 when order_total is absent.
         */
        @SerializedName("order_total")
        private var orderTotal: Double = 0.0

        @SerializedName("currency")
        private lateinit var currency: String

        /**
         * These charges are nullable in the JSON. The ride and send receipts unwrap them with !!,
         * so a missing one throws NullPointerException, while food reads only basketPrice and
         * deliveryFee.
         */
        @SerializedName("sub_total")
        private var subtotal: Double? = null

        @SerializedName("base_fare")
        private var baseFare: Double? = null

        @SerializedName("duration_charge")
        private var duration: Double? = null

        @SerializedName("total_charge")
        private var totalCharge: Double? = null

        @SerializedName("distance_charge")
        private var distance: Double? = null

        @SerializedName("trip_cost")
        private var tripCost: Double? = null

        @SerializedName("basket_price")
        private var basketPrice: Double? = null

        @SerializedName("delivery_fee")
        private var deliveryFee: Double? = null

        @SerializedName("telco_institution")
        private lateinit var institution: String


        /**
         * momStatus becomes the paymentProcessState through toPaymentProcessState. The order-level
         * paymentMethod is passed to every payment entry so that each can decide whether to attach
         * card details.
         */
        fun toReceipt(momStatus: String, paymentMethod: PaymentMethodResponse?): Order.Receipt {

            return when (KnownServiceTypes.valueOf(receiptServiceType.toUpperCase(Locale.ROOT))) {

                // institution is read only inside the payment map, so it may be absent when
                // payment_methods is null or empty. Duration, other charge and distance are not in
                // this response and are fixed at zero; a missing payment list becomes empty.
                KnownServiceTypes.RIDE ->
                    Order.Receipt.Ride(
                        currency =  currency,
                        orderTotal = orderTotal,
                        adjustments = adjustments.map { it.toDomainObject() },
                        paymentMethods = paymentMethods?.map { it.toPaymentMethods(institution, paymentMethod) } ?: emptyList(),
                        paymentProcessState = momStatus.toPaymentProcessState(),
                        baseFare = baseFare!!,
                        durationCharge = duration!!,
                        duration = 0.0,
                        otherCharge = 0.0,
                        distanceCharge = distance!!,
                        distance = 0.0,
                        subtotal = subtotal!!,
                        totalCharge = totalCharge!!,
                        tripCost = tripCost!!
                        )
                // Same required fields and zero values as RIDE.
                KnownServiceTypes.SEND ->
                    Order.Receipt.Send(
                        currency =  currency,
                        orderTotal = orderTotal,
                        adjustments = adjustments.map { it.toDomainObject() },
                        paymentMethods = paymentMethods?.map { it.toPaymentMethods(institution, paymentMethod) } ?: emptyList(),
                        paymentProcessState = momStatus.toPaymentProcessState(),
                        baseFare = baseFare!!,
                        durationCharge = duration!!,
                        duration = 0.0,
                        otherCharge = 0.0,
                        distanceCharge = distance!!,
                        distance = 0.0,
                        subtotal = subtotal!!,
                        totalCharge = totalCharge!!,
                        tripCost = tripCost!!
                    )

                // Food builds no payment-method list and never reads institution. Its
                // paymentMethod is an empty string, and basket_price and delivery_fee must be
                // present or !! throws.
                KnownServiceTypes.FOOD -> Order.Receipt.Food(
                    currency =  currency,
                    orderTotal = orderTotal,
                    adjustments = adjustments.map { it.toDomainObject() },
                    paymentProcessState = momStatus.toPaymentProcessState(),
                    paymentMethod = "",
                    basketPrice = basketPrice!!,
                    deliveryFee = deliveryFee!!
                )
            }
        }

        /**
         * One entry of the receipt's payment_methods list, holding a name and an amount, where the
         * amount defaults to 0.0.
         */
        class PaymentMethodsResponse {

            @SerializedName("name")
            private lateinit var name: String

            @SerializedName("amount")
            private var amount: Double = 0.0

            /**
             * Sets cardDetails only when the entry name equals the order-level type, ignoring
             * case, and that type parses to CARD. For example, entry "card" with type "CARD" gets
             * the card, while entry "wallet" is left unchanged. A null response fails both checks,
             * and a null card still leaves cardDetails null.
             */
            private fun attachCard(response: PaymentMethodResponse?, methods: Order.Receipt.PaymentMethods) {
                val isCardPayment = response?.paymentMethodType == Order.Receipt.PaymentMethods.Type.CARD

                // equals with ignoreCase returns false when typeName is null, so no card is
                // attached in that case.
                if (name.equals(response?.typeName, true) && isCardPayment) {
                    methods.cardDetails = response?.card?.toDomainObject()
                }
            }

            /**
             * Builds the domain entry first and then mutates it in also, so card details are added
             * after construction.
             */
            fun toPaymentMethods(institution: String, paymentMethod: PaymentMethodResponse?) =
                Order.Receipt.PaymentMethods(
                    name = name,
                    amount = amount,
                    institution = institution
                ).also { attachCard(paymentMethod, it) }
        }

        /**
         * The order-level payment method: a raw type string plus an optional card.
         */
        data class PaymentMethodResponse(
            @SerializedName("type") private val type: String,
            @SerializedName("card") var card: CardResponse?
        ) {

            val paymentMethodType: Order.Receipt.PaymentMethods.Type?
                get() = runCatching {
                    Order.Receipt.PaymentMethods.Type.valueOf(type.toUpperCase(Locale.ROOT))
                }.getOrNull()

            /**
             * Exposes the raw type string, which attachCard compares with entry names.
             */
            val typeName: String?
                get() = type
        }


        /**
         * Copies brand, last4, token and institution one-to-one into a DpoCard.
         */
        data class CardResponse(
            @SerializedName("brand") private val brand: String,
            @SerializedName("last4") private val last4: String,
            @SerializedName("token") private val token: String,
            @SerializedName("institution") private val institution: String
        ) : ResponseObject<DpoCard> {

            override fun toDomainObject() = DpoCard(
                brand = brand,
                last4 = last4,
                token = token,
                institution = institution
            )
        }


        /**
         * A named price adjustment whose amount defaults to 0.0 when the JSON omits it.
         */
        class AdjustmentResponse : ResponseObject<Order.Receipt.Adjustment> {

            @SerializedName("name")
            private lateinit var name: String

            @SerializedName("adjustment")
            private var adjustment: Double = 0.0

            override fun toDomainObject() = Order.Receipt.Adjustment(name, adjustment)
        }

    }
}
