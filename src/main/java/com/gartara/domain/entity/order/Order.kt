/*
 * Models orders as Android Parcelables: a short trip request, and finished ride, send and food
 * orders, each with a receipt. The sealed Order root holds the id, request date, state and vehicle
 * type. OrderHistory adds route, timestamps, receipt, passenger and points. OrderTrip adds a uuid
 * and is the parent of Ride and Send, while Food extends OrderHistory directly. Each concrete
 * class writes its fields in a fixed order in writeToParcel, and its Parcel constructor reads them
 * back in that same order, so the two must change together. Nullable nested objects go as a 0/1
 * flag and then the body, lists as a count and then each element, and receipt payment data is
 * turned into display text through Android Resources.
 */
package com.gartara.domain.entity.order

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.FoodDetails
import com.gartara.domain.entity.ride.Location
import com.gartara.domain.entity.ride.SendDetails
import com.gartara.domain.entity.ride.SendOrderItem
import com.gartara.domain.entity.ride.State
import com.gartara.domain.entity.vehicletype.VehicleType
import com.gartara.domain.entity.wallet.dpoCard.DpoCard
import transport.StringResources
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Sealed, so a when over an Order can list every subtype. It declares Parcelable but leaves
 * writeToParcel and describeContents to each concrete subclass.
 */
sealed class Order(
    open val id: Int,
    open val requestedAt: Date,
    open val state: State,
    open val vehicleType: VehicleType
) : Parcelable {

    /**
     * The lightest order form, carrying only the four root fields. Its parcel layout is the id,
     * the request date as a Serializable, the state, then the vehicle type name.
     */
    data class TripRequest(
        override val id: Int,
        override val requestedAt: Date,
        override val state: State,
        override val vehicleType: VehicleType
    ) : Order(id, requestedAt, state, vehicleType) {

        /**
         * Reads in the order writeToParcel writes. valueOf throws IllegalArgumentException if the
         * stored name matches no VehicleType constant, and the !! throws if the string was null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readSerializable() as Date,
            State.CREATOR.createFromParcel(parcel),
            VehicleType.valueOf(parcel.readString()!!)
        )

        /**
         * The companion is named CREATOR so the JVM class gets a static CREATOR field, which is
         * how the Android Parcelable framework finds the factory. newArray returns nulls for the
         * framework to fill.
         */
        companion object CREATOR : Parcelable.Creator<TripRequest> {
            override fun createFromParcel(parcel: Parcel): TripRequest {
                return TripRequest(parcel)
            }

            override fun newArray(size: Int): Array<TripRequest?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * This field order is the wire format that the Parcel constructor above reads. A new field
         * must go at the same position in both.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeSerializable(requestedAt)
            state.writeToParcel(parcel, flags)
            parcel.writeString(vehicleType.name)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * The common shape of finished orders. origin and destination are nullable here, though Food
     * narrows them to non-null. Subclasses override every property and pass the same values up the
     * constructor chain.
     */
    sealed class OrderHistory(
        override val id: Int,
        open val origin: Location?,
        open val destination: Location?,
        override val requestedAt: Date,
        open val pickedUpAt: Date?,
        open val completedAt: Date?,
        open val receipt: Receipt?,
        open val passenger: Passenger,
        override val state: State,
        open val points: Int,
        override val vehicleType: VehicleType,
        open val vehicleSubtype: String
    ) : Order(id, requestedAt, state, vehicleType) {
        /**
         * Fixed per leaf class: RIDE for Ride, SEND for Send and FOOD for Food, so callers can
         * branch on the service without a type check. It is declared in the class body, not the
         * constructor, so data-class equals, copy and componentN ignore it.
         */
        abstract val serviceType: KnownServiceTypes
    }

    /**
     * Groups Ride and Send, which share a uuid string on top of the history fields. Food does not
     * extend it and has no uuid.
     */
    sealed class OrderTrip(
        override val id: Int,
        override val origin: Location?,
        override val destination: Location?,
        override val requestedAt: Date,
        override val pickedUpAt: Date?,
        override val completedAt: Date?,
        override val receipt: Receipt?,
        override val passenger: Passenger,
        override val state: State,
        override val points: Int,
        override val vehicleType: VehicleType,
        override val vehicleSubtype: String,
        open val uuid: String
    ) : OrderHistory(
        id = id,
        origin = origin,
        destination = destination,
        requestedAt = requestedAt,
        pickedUpAt = pickedUpAt,
        completedAt = completedAt,
        receipt = receipt,
        passenger = passenger,
        state = state,
        points = points,
        vehicleType = vehicleType,
        vehicleSubtype = vehicleSubtype
    )

    /**
     * A completed ride record. Its receipt is narrowed to Receipt.Ride, so a parcel read can
     * rebuild it with Receipt.Ride's own Parcel constructor.
     */
    data class Ride(
        override val id: Int,
        override val origin: Location?,
        override val destination: Location?,
        override val requestedAt: Date,
        override val pickedUpAt: Date?,
        override val completedAt: Date?,
        override val receipt: Receipt.Ride?,
        override val passenger: Passenger,
        override val state: State,
        override val points: Int,
        override val vehicleType: VehicleType,
        override val vehicleSubtype: String,
        override val uuid: String
    ) : OrderTrip(
        id = id,
        origin = origin,
        destination = destination,
        requestedAt = requestedAt,
        pickedUpAt = pickedUpAt,
        completedAt = completedAt,
        receipt = receipt,
        passenger = passenger,
        state = state,
        points = points,
        vehicleType = vehicleType,
        vehicleSubtype = vehicleSubtype,
        uuid = uuid
    ) {
        override val serviceType: KnownServiceTypes = KnownServiceTypes.RIDE

        // Each nullable origin, destination and receipt is preceded by an int flag. A 0 means null
        // and nothing more is read; any other value means the object follows. pickedUpAt and
        // completedAt may come back null because writeSerializable accepts null. The last three
        // strings are the vehicle type name, vehicleSubtype and uuid, in that order.
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            if (parcel.readInt() == 0) null else Receipt.Ride(parcel),
            Passenger(parcel),
            State.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            VehicleType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!
        )

        // The Android factory for Ride records. It delegates to the Parcel constructor.
        companion object CREATOR : Parcelable.Creator<Ride> {
            override fun createFromParcel(parcel: Parcel): Ride {
                return Ride(parcel)
            }

            override fun newArray(size: Int): Array<Ride?> {
                return arrayOfNulls<Ride?>(size)
            }
        }

        // Write order: id, flagged origin, flagged destination, three dates, flagged receipt,
        // passenger, state, points, vehicle type name, vehicleSubtype, uuid. It must stay in step
        // with the Parcel constructor above.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            // let binds the property to it, so the null check smart-casts. A 0 flag alone stands
            // for null; a 1 flag is followed by the Location body.
            origin.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            destination.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            // Date is Serializable, so it goes through Java serialization rather than as a long. A
            // null pickedUpAt or completedAt is written as a null marker and read back as null.
            parcel.writeSerializable(requestedAt)
            parcel.writeSerializable(pickedUpAt)
            parcel.writeSerializable(completedAt)
            receipt.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            // Passenger and State have no null flag because both are non-null here.
            passenger.writeToParcel(parcel, flags)
            state.writeToParcel(parcel, flags)
            parcel.writeInt(points)
            // The enum is stored by name, so renaming a VehicleType constant makes stored parcels
            // fail in valueOf.
            parcel.writeString(vehicleType.name)
            parcel.writeString(vehicleSubtype)
            parcel.writeString(uuid)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * A delivery record. It keeps Ride's layout and adds optional sendDetails, order items and
     * intermediate stops, all written after uuid.
     */
    data class Send(
        override val id: Int,
        override val origin: Location?,
        override val destination: Location?,
        override val requestedAt: Date,
        override val pickedUpAt: Date?,
        override val completedAt: Date?,
        override val receipt: Receipt.Send?,
        override val passenger: Passenger,
        override val state: State,
        override val points: Int,
        override val vehicleType: VehicleType,
        override val vehicleSubtype: String,
        override val uuid: String,
        val sendDetails: SendDetails?,
        val orderItems: List<SendOrderItem>,
        val stops: List<Location>
    ) : OrderTrip(
        id = id,
        origin = origin,
        destination = destination,
        requestedAt = requestedAt,
        pickedUpAt = pickedUpAt,
        completedAt = completedAt,
        receipt = receipt,
        passenger = passenger,
        state = state,
        points = points,
        vehicleType = vehicleType,
        vehicleSubtype = vehicleSubtype,
        uuid = uuid
    ) {
        override val serviceType: KnownServiceTypes = KnownServiceTypes.SEND

        /**
         * The first thirteen values follow Ride's layout. Then come a flag and optional
         * SendDetails, the item count and items, and the stop count and stops. The named receipt
         * argument sits at its own position, so the positional arguments after it still line up.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            receipt = if (parcel.readInt() == 0) null else Receipt.Send(parcel),
            Passenger(parcel),
            State.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            VehicleType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else SendDetails.CREATOR.createFromParcel(parcel),
            mutableListOf<SendOrderItem>().apply {
                // Reads the count written by writeToParcel, then exactly that many items; a count
                // of 0 yields an empty list. For example, a count of 2 consumes two SendOrderItem
                // bodies before the stop count is read.
                repeat(times = parcel.readInt()) {
                    add(SendOrderItem.CREATOR.createFromParcel(parcel))
                }
            },
            mutableListOf<Location>().apply {
                repeat(times = parcel.readInt()) {
                    add(Location.CREATOR.createFromParcel(parcel))
                }
            }
        )

        /**
         * The Android factory for Send records.
         */
        companion object CREATOR : Parcelable.Creator<Send> {
            override fun createFromParcel(parcel: Parcel): Send {
                return Send(parcel)
            }

            override fun newArray(size: Int): Array<Send?> {
                return arrayOfNulls<Send?>(size)
            }
        }

        /**
         * Mirrors the Ride layout through uuid, then appends the Send-only fields in the order the
         * Parcel constructor reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            origin.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            destination.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            parcel.writeSerializable(requestedAt)
            parcel.writeSerializable(pickedUpAt)
            parcel.writeSerializable(completedAt)
            receipt.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            passenger.writeToParcel(parcel, flags)
            state.writeToParcel(parcel, flags)
            parcel.writeInt(points)
            parcel.writeString(vehicleType.name)
            parcel.writeString(vehicleSubtype)
            parcel.writeString(uuid)

            // sendDetails uses the same 0/1 null flag scheme as origin and destination.
            sendDetails.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            // The list is copied into an ArrayList before writing. The count comes first so the
            // reader knows how many items to consume.
            orderItems.toCollection(ArrayList<SendOrderItem>()).let {
                parcel.writeInt(it.size)
                it.forEach { orderItem ->
                    orderItem.writeToParcel(parcel, flags)
                }
            }
            // Stops use the same count-then-items layout, so an empty list writes only a 0.
            stops.toCollection(ArrayList<Location>()).let {
                parcel.writeInt(it.size)
                it.forEach { stop ->
                    stop.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * A food order record. Unlike Ride and Send, origin and destination are non-null and written
     * without flags, there is no uuid, and foodDetails is required.
     */
    data class Food(
        override val id: Int,
        override val origin: Location,
        override val destination: Location,
        override val requestedAt: Date,
        override val pickedUpAt: Date?,
        override val completedAt: Date?,
        override val receipt: Receipt.Food?,
        override val passenger: Passenger,
        override val state: State,
        override val points: Int,
        override val vehicleType: VehicleType,
        val foodDetails: FoodDetails,
        override val vehicleSubtype: String
    ) : OrderHistory(
        id = id,
        origin = origin,
        destination = destination,
        requestedAt = requestedAt,
        pickedUpAt = pickedUpAt,
        completedAt = completedAt,
        receipt = receipt,
        passenger = passenger,
        state = state,
        points = points,
        vehicleType = vehicleType,
        vehicleSubtype = vehicleSubtype
    ) {
        override val serviceType: KnownServiceTypes = KnownServiceTypes.FOOD

        /**
         * Locations are read at once with no flag, since writeToParcel always writes them.
         * FoodDetails is read before vehicleSubtype, matching both the parameter order and the
         * write order.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            Location.CREATOR.createFromParcel(parcel),
            Location.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            if (parcel.readInt() == 0) null else Receipt.Food(parcel),
            Passenger(parcel),
            State.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            VehicleType.valueOf(parcel.readString()!!),
            FoodDetails.CREATOR.createFromParcel(parcel),
            parcel.readString()!!
        )

        companion object CREATOR : Parcelable.Creator<Food> {
            override fun createFromParcel(parcel: Parcel): Food {
                return Food(parcel)
            }

            override fun newArray(size: Int): Array<Food?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Order: id, origin, destination, three dates, flagged receipt, passenger, state, points,
         * vehicle type name, foodDetails, vehicleSubtype.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            origin.writeToParcel(parcel, flags)
            destination.writeToParcel(parcel, flags)
            parcel.writeSerializable(requestedAt)
            parcel.writeSerializable(pickedUpAt)
            parcel.writeSerializable(completedAt)
            receipt.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            passenger.writeToParcel(parcel, flags)
            state.writeToParcel(parcel, flags)
            parcel.writeInt(points)
            parcel.writeString(vehicleType.name)
            // foodDetails comes before vehicleSubtype here, whereas in Ride and Send
            // vehicleSubtype directly follows the vehicle type name. The reader depends on this
            // position.
            foodDetails.writeToParcel(parcel, flags)
            parcel.writeString(vehicleSubtype)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Receipts for the three order kinds. Every receipt has a currency, a total, a list of named
     * adjustments and a payment state. GeneralRide adds a fare breakdown and a list of payment
     * methods; Food carries one payment method string with a basket price and delivery fee.
     */
    sealed class Receipt(
        open val currency: String,
        open val orderTotal: Double,
        open val adjustments: List<Adjustment>,
        open val paymentProcessState: PaymentProcessState
    ) : Parcelable {

        /**
         * The shared shape of Ride and Send receipts. Both leaves write the same fields in the
         * same order, so their parcels differ only in which class reads them.
         */
        sealed class GeneralRide(
            override val currency: String,
            override val orderTotal: Double,
            override val adjustments: List<Adjustment>,
            override val paymentProcessState: PaymentProcessState,
            open val paymentMethods: List<PaymentMethods>,
            open val baseFare: Double,
            open val duration: Double,
            open val durationCharge: Double,
            open val otherCharge: Double,
            open val distance: Double,
            open val distanceCharge: Double,
            open val subtotal: Double,
            open val totalCharge: Double,
            open val tripCost: Double
        ) : Receipt(currency, orderTotal, adjustments, paymentProcessState)

        /**
         * A named amount on a receipt, looked up by name through findAdjustment. As a plain class
         * rather than a data class, two adjustments compare by reference.
         */
        class Adjustment(
            val name: String,
            val adjustment: Double
        ) : Parcelable {
            /**
             * Reads the name, then the amount. A null name in the parcel makes !! throw.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readDouble()
            )

            companion object CREATOR : Parcelable.Creator<Adjustment> {
                override fun createFromParcel(parcel: Parcel): Adjustment {
                    return Adjustment(parcel)
                }

                override fun newArray(size: Int): Array<Adjustment?> {
                    return arrayOfNulls(size)
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeDouble(adjustment)
            }

            override fun describeContents(): Int {
                return 0
            }
        }

        /**
         * One payment source on a Ride or Send receipt: its name, amount and optional institution.
         * The name and institution together decide the Type.
         */
        data class PaymentMethods(
            val name: String,
            val amount: Double,
            val institution: String?
        ) : Parcelable {

            /**
             * Declared in the class body, so it is not part of equals, hashCode or copy, and it is
             * not written to the parcel. A copy or a parcel round trip leaves it null until it is
             * set again.
             */
            var cardDetails: DpoCard? = null

            /**
             * Resolves the type and maps it to a localized string. An unresolved type gives an
             * empty label.
             */
            fun label(resources: Resources) = when (resolveType()) {
                Type.CREDIT -> resources.getString(StringResources.credit)
                Type.BUSINESS -> resources.getString(StringResources.business)
                Type.CASH -> resources.getString(StringResources.cash)
                Type.PROMO -> resources.getString(StringResources.promo)
                Type.MPESA -> resources.getString(StringResources.mpesa)
                Type.MTN -> resources.getString(StringResources.mtn)
                Type.FLEXIPAY -> resources.getString(StringResources.flexipay)
                // Fills the card format with the card brand, or with an empty string when
                // cardDetails is null.
                Type.CARD -> resources.getString(
                    StringResources.cardFormat,
                    cardDetails?.brand ?: ""
                )
                null -> ""
            }

            // Mobile money payments are told apart by their institution.
            fun resolveType(): Type? {

                // Names are compared against the enum constant names ignoring case, so "cash" and
                // "Cash" both resolve to CASH. Only five of the eight types can be matched by
                // name. The other three, plus a second route to CARD, come only through the mobile
                // money branch.
                return when {
                    name.equals(Type.CARD.name, true) -> Type.CARD
                    name.equals(Type.CASH.name, true) -> Type.CASH
                    name.equals(Type.CREDIT.name, true) -> Type.CREDIT
                    name.equals(Type.BUSINESS.name, true) -> Type.BUSINESS
                    name.equals(Type.PROMO.name, true) -> Type.PROMO
                    // Institution matching uses exact equality, unlike the case-insensitive name
                    // checks, so an institution that differs only in case gives null. A null or
                    // unknown institution also falls to else and returns null, which label shows
                    // as an empty string.
                    name.equals("MOBILE_MONEY", true) -> {
                        when (institution) {
                            "dpo" -> Type.CARD
                            "safaricom" -> Type.MPESA
                            "mtn_direct" -> Type.MTN
                            "flexipay" -> Type.FLEXIPAY
                            else -> null
                        }
                    }
                    else -> null
                }
            }

            /**
             * resolveType produces these constants and label maps each to a string resource.
             */
            enum class Type {
                CASH, CREDIT, BUSINESS, PROMO, MPESA, MTN, CARD, FLEXIPAY
            }

            /**
             * Reads the name, amount and institution. The institution uses readString without !!,
             * so a null institution survives the round trip.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()
            )

            /**
             * Writes only the three constructor fields and leaves cardDetails out.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeDouble(amount)
                parcel.writeString(institution)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<PaymentMethods> {
                override fun createFromParcel(parcel: Parcel): PaymentMethods {
                    return PaymentMethods(parcel)
                }

                override fun newArray(size: Int): Array<PaymentMethods?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The ride receipt. Its parcel layout is currency, orderTotal, adjustment count and
         * adjustments, payment state name, payment method count and methods, then nine doubles
         * from baseFare to tripCost.
         */
        data class Ride(
            override val currency: String,
            override val orderTotal: Double,
            override val adjustments: List<Adjustment>,
            override val paymentProcessState: PaymentProcessState,
            override val paymentMethods: List<PaymentMethods>,
            override val baseFare: Double,
            override val duration: Double,
            override val durationCharge: Double,
            override val otherCharge: Double,
            override val distance: Double,
            override val distanceCharge: Double,
            override val subtotal: Double,
            override val totalCharge: Double,
            override val tripCost: Double
        ) : GeneralRide(
            currency,
            orderTotal,
            adjustments,
            paymentProcessState,
            paymentMethods,
            baseFare,
            duration,
            durationCharge,
            otherCharge,
            distance,
            distanceCharge,
            subtotal,
            totalCharge,
            tripCost
        ) {

            /**
             * The nine trailing readDouble calls map by position to baseFare, duration,
             * durationCharge, otherCharge, distance, distanceCharge, subtotal, totalCharge and
             * tripCost. Because all are doubles, two reordered writes would swap values without
             * any error. The payment state comes back through enumValueOf, which throws
             * IllegalArgumentException for an unknown name.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readDouble(),
                mutableListOf<Adjustment>().apply {
                    // The adjustment count comes first, then that many Adjustment bodies; a count
                    // of zero gives an empty list.
                    repeat(parcel.readInt()) {
                        add(Adjustment(parcel))
                    }
                },
                enumValueOf(parcel.readString()!!),
                mutableListOf<PaymentMethods>().apply {
                    repeat(parcel.readInt()) {
                        add(PaymentMethods(parcel))
                    }
                },
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )

            /**
             * Must mirror the Parcel constructor above field for field.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(currency)
                parcel.writeDouble(orderTotal)

                parcel.writeInt(adjustments.size)
                adjustments.forEach {
                    it.writeToParcel(parcel, flags)
                }

                // Stored by name and read back with enumValueOf, so renaming a PaymentProcessState
                // constant breaks reading.
                parcel.writeString(paymentProcessState.name)

                parcel.writeInt(paymentMethods.size)
                paymentMethods.forEach {
                    it.writeToParcel(parcel, flags)
                }

                parcel.writeDouble(baseFare)
                parcel.writeDouble(duration)
                parcel.writeDouble(durationCharge)
                parcel.writeDouble(otherCharge)
                parcel.writeDouble(distance)
                parcel.writeDouble(distanceCharge)
                parcel.writeDouble(subtotal)
                parcel.writeDouble(totalCharge)
                parcel.writeDouble(tripCost)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Ride> {
                override fun createFromParcel(parcel: Parcel): Ride {
                    return Ride(parcel)
                }

                override fun newArray(size: Int): Array<Ride?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The send receipt. Its fields and parcel layout match Receipt.Ride exactly, but each
         * class reads only the parcels it writes itself.
         */
        data class Send(
            override val currency: String,
            override val orderTotal: Double,
            override val adjustments: List<Adjustment>,
            override val paymentProcessState: PaymentProcessState,
            override val paymentMethods: List<PaymentMethods>,
            override val baseFare: Double,
            override val duration: Double,
            override val durationCharge: Double,
            override val otherCharge: Double,
            override val distance: Double,
            override val distanceCharge: Double,
            override val subtotal: Double,
            override val totalCharge: Double,
            override val tripCost: Double
        ) : GeneralRide(
            currency,
            orderTotal,
            adjustments,
            paymentProcessState,
            paymentMethods,
            baseFare,
            duration,
            durationCharge,
            otherCharge,
            distance,
            distanceCharge,
            subtotal,
            totalCharge,
            tripCost
        ) {
            /**
             * Same read order as Receipt.Ride: currency, total, adjustments, state name, payment
             * methods, then the nine fare doubles.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readDouble(),
                mutableListOf<Adjustment>().apply {
                    repeat(parcel.readInt()) {
                        add(Adjustment(parcel))
                    }
                },
                enumValueOf(parcel.readString()!!),
                mutableListOf<PaymentMethods>().apply {
                    repeat(parcel.readInt()) {
                        add(PaymentMethods(parcel))
                    }
                },
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )

            /**
             * Keep in step with the Parcel constructor above.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(currency)
                parcel.writeDouble(orderTotal)

                parcel.writeInt(adjustments.size)
                adjustments.forEach {
                    it.writeToParcel(parcel, flags)
                }

                parcel.writeString(paymentProcessState.name)
                parcel.writeInt(paymentMethods.size)
                paymentMethods.forEach {
                    it.writeToParcel(parcel, flags)
                }

                parcel.writeDouble(baseFare)
                parcel.writeDouble(duration)
                parcel.writeDouble(durationCharge)
                parcel.writeDouble(otherCharge)
                parcel.writeDouble(distance)
                parcel.writeDouble(distanceCharge)
                parcel.writeDouble(subtotal)
                parcel.writeDouble(totalCharge)
                parcel.writeDouble(tripCost)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Send> {
                override fun createFromParcel(parcel: Parcel): Send {
                    return Send(parcel)
                }

                override fun newArray(size: Int): Array<Send?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The food receipt. It has one paymentMethod string instead of a method list, and
         * paymentMethodsText shows it with its first letter capitalized.
         */
        data class Food(
            override val currency: String,
            override val orderTotal: Double,
            override val adjustments: List<Adjustment>,
            override val paymentProcessState: PaymentProcessState,
            val paymentMethod: String,
            val basketPrice: Double,
            val deliveryFee: Double
        ) : Receipt(currency, orderTotal, adjustments, paymentProcessState) {

            /**
             * Reads currency, total, adjustments and payment state name, then paymentMethod,
             * basketPrice and deliveryFee.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readDouble(),
                mutableListOf<Adjustment>().apply {
                    repeat(parcel.readInt()) {
                        add(Adjustment(parcel))
                    }
                },
                enumValueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )

            /**
             * Write order matching the constructor above. paymentMethod needs no count because it
             * is a single string.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(currency)
                parcel.writeDouble(orderTotal)

                parcel.writeInt(adjustments.size)
                adjustments.forEach {
                    it.writeToParcel(parcel, flags)
                }

                parcel.writeString(paymentProcessState.name)
                parcel.writeString(paymentMethod)
                parcel.writeDouble(basketPrice)
                parcel.writeDouble(deliveryFee)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Food> {
                override fun createFromParcel(parcel: Parcel): Food {
                    return Food(parcel)
                }

                override fun newArray(size: Int): Array<Food?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The payment state of a receipt, written to parcels by constant name.
         */
        enum class PaymentProcessState {
            PENDING,
            FAILED,
            COMPLETED
        }

        /**
         * Lowercases both sides with the default locale and returns the amount of the first match.
         * It returns null when nothing matches or the list is empty. For example, key "Tip" finds
         * an adjustment named "TIP" and returns its amount.
         */
        fun findAdjustment(key: String): Double? =
            adjustments.find {
                it.name.lowercase(Locale.getDefault()) == key.lowercase(Locale.getDefault())
            }?.adjustment

        /**
         * Builds the text from the given order's receipt, not from this receipt. For GeneralRide
         * each method's label is lowercased, capitalized and joined with "/", so labels "CASH" and
         * "PROMO" give "Cash/Promo". A Food receipt gives its paymentMethod with the first letter
         * uppercased, and a null receipt gives "".
         */
        fun paymentMethodsText(order: OrderHistory, resources: Resources): String {
            var text = ""
            // order.receipt is an open property, so Kotlin cannot smart-cast it here. Each branch
            // casts explicitly after the is check.
            when (order.receipt) {
                is GeneralRide -> {
                    (order.receipt as GeneralRide).paymentMethods.forEach {
                        // An empty label seen while text is still empty leaves text empty, so the
                        // next label starts the string with no leading "/". An empty label later
                        // on adds a "/" with nothing after it. For example, labels "" and "CASH"
                        // give "Cash".
                        text = if (text.isEmpty()) {
                            it.label(resources).lowercase(Locale.getDefault()).capitalize()
                        } else {
                            "$text/${it.label(resources).lowercase(Locale.getDefault()).capitalize()}"
                        }
                    }
                }
                is Food -> {
                    // paymentMethod is not lowercased first, unlike the labels, so only its first
                    // character changes.
                    text = (order.receipt as Food).paymentMethod.capitalize()
                }
                else -> {
                    text = ""
                }
            }
            return text
        }
    }

    /**
     * The customer on the order, parcelled as id, first name, then last name.
     */
    class Passenger(
        val id: Int,
        val firstName: String,
        val lastName: String
    ) : Parcelable {

        /**
         * Both names are required, so a null string in the parcel makes !! throw.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Passenger> {
            override fun createFromParcel(parcel: Parcel): Passenger {
                return Passenger(parcel)
            }

            override fun newArray(size: Int): Array<Passenger?> {
                return arrayOfNulls(size)
            }
        }
    }

}
