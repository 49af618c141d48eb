/*
 * Models a booked service as a sealed hierarchy of three variants: ride, food order and parcel
 * send. They share trip identity, route, passenger, vehicle and lifecycle timestamps, and can be
 * passed between Android components as Parcelables. Each variant flattens itself in writeToParcel
 * and rebuilds itself in a Parcel constructor that reads the same fields in the same order, with
 * lists written as a count followed by their elements. withState returns a new object of the same
 * variant with the new State, leaving the original as it was. The remaining members classify the
 * current State, and hasReachedState treats ACCEPTED, ARRIVED, PICKEDUP and DROPPEDOFF as an
 * ordered sequence.
 */
package com.gartara.domain.entity.ride

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.user.Customer
import java.util.Date

/**
 * Shared fields are open so each data-class variant overrides them in its own primary constructor,
 * which brings them into the generated copy, equals and toString; customer defaults to null and
 * only Ride passes one up.
 */
sealed class Service(
        open val id: Int,
        open val tripId: String,
        open val origin: Location,
        open val destination: Location,
        open val state: State,
        open val passengerId: Int,
        open val isPair: Boolean,
        open val requestedAt: Date,
        open val acceptedAt: Date?,
        open val arrivedAt: Date?,
        open val pickedUpAt: Date?,
        open val vehicleType: String,
        open val vehicleSubtype: String,
        open val customer: Customer? = null
) : Parcelable {

    /**
     * Ride is rebuilt through its constructor rather than copy, so every field must be passed
     * on in that call to carry over to the new instance.
     */
    fun withState(newState: State): Service {
        // The when needs no else because Service is sealed, so a new variant will not compile
        // until it gets a branch here; Food and Send use their generated copy, which carries every
        // other constructor property over unchanged.
        return when (this) {
            // numOfStops and stopLocations are passed on explicitly
            is Ride -> Ride(id, tripId, origin, destination, newState, passengerId, isPair, requestedAt, acceptedAt, arrivedAt, pickedUpAt, vehicleType, vehicleSubtype, numOfStops = numOfStops, customer = customer, stopLocations = stopLocations, institution = institution)
            is Food -> copy(state = newState)
            is Send -> copy(state = newState)
        }
    }

    /**
     * Passenger ride; beyond the shared fields it adds a stop count, the stop locations and an
     * optional institution, all defaulted so callers may omit them, and numOfStops is a separate
     * mutable value not derived from stopLocations.
     */
    data class Ride(
            override val id: Int,
            override val tripId: String,
            override val origin: Location,
            override val destination: Location,
            override val state: State,
            override val passengerId: Int,
            override val isPair: Boolean,
            override val requestedAt: Date,
            override val acceptedAt: Date?,
            override val arrivedAt: Date?,
            override val pickedUpAt: Date?,
            override val vehicleType: String,
            override val vehicleSubtype: String,
            var numOfStops: Int = 0,
            override val customer: Customer? = null,
            val stopLocations: List<Location> = emptyList(),
            val institution : String? = null
    ) : Service(id, tripId, origin, destination, state, passengerId, isPair, requestedAt, acceptedAt, arrivedAt, pickedUpAt, vehicleType, vehicleSubtype, customer) {

        /**
         * Reads fields in exactly the order writeToParcel writes them; the non-null assertions and
         * the Date cast on requestedAt throw if the parcel holds null there, while acceptedAt,
         * arrivedAt, pickedUpAt, customer and institution may come back null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readParcelable(Ride::class.java.classLoader)!!,
                parcel.readParcelable(Ride::class.java.classLoader)!!,
                parcel.readParcelable(Ride::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readParcelable(Ride::class.java.classLoader),
                ArrayList<Location>().apply {
                    // The stop list was written as its size followed by each element, so the count
                    // is read first; a count of 0 leaves the list empty, and a count of 2 reads
                    // two Location parcelables.
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable(Ride::class.java.classLoader)!!)
                    }
                },
                parcel.readString()
        )

        /**
         * Writes fields in the same order the Parcel constructor reads them; moving or adding a
         * write here without the matching read shifts every later field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(tripId)
            parcel.writeParcelable(origin, flags)
            parcel.writeParcelable(destination, flags)
            parcel.writeParcelable(state, flags)
            parcel.writeInt(passengerId)
            // The Boolean is stored as 1 or 0 and read back with != 0.
            parcel.writeInt(if (isPair) 1 else 0)
            // Dates go through Java serialization; a null timestamp is written as null and read
            // back as null by the nullable casts.
            parcel.writeSerializable(requestedAt)
            parcel.writeSerializable(acceptedAt)
            parcel.writeSerializable(arrivedAt)
            parcel.writeSerializable(pickedUpAt)
            parcel.writeString(vehicleType)
            parcel.writeString(vehicleSubtype)
            parcel.writeInt(numOfStops)
            parcel.writeParcelable(customer, flags)
            // The size prefix tells the reader how many stop parcelables follow.
            parcel.writeInt(stopLocations.size)
            for (stopLocation in stopLocations) {
                parcel.writeParcelable(stopLocation, flags)
            }
            parcel.writeString(institution)
        }

        /**
         * 0 means the flattened contents hold no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so that Android finds it as the static CREATOR field it needs to rebuild a
         * Ride from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<Ride> {
            override fun createFromParcel(parcel: Parcel): Ride {
                return Ride(parcel)
            }

            /**
             * Returns an array of the requested size filled with null, for the caller to populate.
             */
            override fun newArray(size: Int): Array<Ride?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Food order; adds a FoodDetails parcelable and leaves customer at the base class's null
     * default.
     */
    data class Food(
            override val id: Int,
            override val tripId: String,
            override val origin: Location,
            override val destination: Location,
            override val state: State,
            override val passengerId: Int,
            override val isPair: Boolean,
            override val requestedAt: Date,
            override val acceptedAt: Date?,
            override val arrivedAt: Date?,
            override val pickedUpAt: Date?,
            override val vehicleType: String,
            override val vehicleSubtype: String,
            val foodDetails: FoodDetails
    ) : Service(id, tripId, origin, destination, state, passengerId, isPair, requestedAt, acceptedAt, arrivedAt, pickedUpAt, vehicleType, vehicleSubtype) {
        /**
         * Mirrors the Food writeToParcel order; foodDetails is the last value and must be present,
         * since the assertion throws on null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readParcelable(Food::class.java.classLoader)!!,
                parcel.readParcelable(Food::class.java.classLoader)!!,
                parcel.readParcelable(Food::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(Food::class.java.classLoader)!!) {
        }

        /**
         * Same leading field order as Ride, ending with the food details instead of the ride-only
         * fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(tripId)
            parcel.writeParcelable(origin, flags)
            parcel.writeParcelable(destination, flags)
            parcel.writeParcelable(state, flags)
            parcel.writeInt(passengerId)
            parcel.writeInt(if (isPair) 1 else 0)
            parcel.writeSerializable(requestedAt)
            parcel.writeSerializable(acceptedAt)
            parcel.writeSerializable(arrivedAt)
            parcel.writeSerializable(pickedUpAt)
            parcel.writeString(vehicleType)
            parcel.writeString(vehicleSubtype)
            parcel.writeParcelable(foodDetails, flags)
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
     * Parcel send; adds SendDetails, the order items and a list of stop locations, with customer
     * left at null.
     */
    data class Send(
            override val id: Int,
            override val tripId: String,
            override val origin: Location,
            override val destination: Location,
            override val state: State,
            override val passengerId: Int,
            override val isPair: Boolean,
            override val requestedAt: Date,
            override val acceptedAt: Date?,
            override val arrivedAt: Date?,
            override val pickedUpAt: Date?,
            override val vehicleType: String,
            override val vehicleSubtype: String,
            val sendDetails: SendDetails,
            val orderItems: List<SendOrderItem>,
            val stops: List<Location>
    ) : Service(id, tripId, origin, destination, state, passengerId, isPair, requestedAt, acceptedAt, arrivedAt, pickedUpAt, vehicleType, vehicleSubtype) {
        /**
         * Reads the shared fields, then sendDetails, then two size-prefixed lists in the order
         * writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readParcelable(Send::class.java.classLoader)!!,
                parcel.readParcelable(Send::class.java.classLoader)!!,
                parcel.readParcelable(Send::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(Send::class.java.classLoader)!!,
                ArrayList<SendOrderItem>().apply {
                    // The item count precedes the items and must be read before the stops count,
                    // because the lists are written items first.
                    repeat(parcel.readInt())  {
                        add(parcel.readParcelable(Send::class.java.classLoader)!!)
                    }
                },
                ArrayList<Location>().apply {
                    // The second count belongs to the stop locations; reading it only after every
                    // item keeps the two lists aligned with the writer.
                    repeat(parcel.readInt())  {
                        add(parcel.readParcelable(Send::class.java.classLoader)!!)
                    }
                }
        ) {

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(tripId)
            parcel.writeParcelable(origin, flags)
            parcel.writeParcelable(destination, flags)
            parcel.writeParcelable(state, flags)
            parcel.writeInt(passengerId)
            parcel.writeInt(if (isPair) 1 else 0)
            parcel.writeSerializable(requestedAt)
            parcel.writeSerializable(acceptedAt)
            parcel.writeSerializable(arrivedAt)
            parcel.writeSerializable(pickedUpAt)
            parcel.writeString(vehicleType)
            parcel.writeString(vehicleSubtype)
            parcel.writeParcelable(sendDetails, flags)
            // Each list is written as size then elements: 3 items and 1 stop give the sequence 3,
            // item, item, item, 1, stop.
            parcel.writeInt(orderItems.size)
            for (item in orderItems) {
                parcel.writeParcelable(item, flags)
            }
            parcel.writeInt(stops.size)
            for (stop in stops) {
                parcel.writeParcelable(stop, flags)
            }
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
     * Maps the concrete variant to its KnownServiceTypes constant; exhaustive over the sealed
     * subclasses, so no else branch is needed.
     */
    val type get() = when (this) {
        is Ride -> KnownServiceTypes.RIDE
        is Send -> KnownServiceTypes.SEND
        is Food -> KnownServiceTypes.FOOD
    }

    /**
     * True for ACCEPTED or ARRIVED; every other state, PICKEDUP included, gives false.
     */
    fun isAcceptedOrArrived(): Boolean {
        return state == State.ACCEPTED || state == State.ARRIVED
    }

    /**
     * Answers whether the service has moved past the given state in the ACCEPTED, ARRIVED,
     * PICKEDUP, DROPPEDOFF sequence: each branch is true unless the current state is the target or
     * one before it. With current state PICKEDUP, hasReachedState(ARRIVED) is true and
     * hasReachedState(PICKEDUP) is false. A current state outside these four counts as past all of
     * them, while any other target yields false.
     */
    fun hasReachedState(state: State) = when (state) {
        State.ACCEPTED -> this.state != State.ACCEPTED
        State.ARRIVED -> this.state != State.ACCEPTED && this.state != State.ARRIVED
        State.PICKEDUP -> this.state != State.ACCEPTED && this.state != State.ARRIVED && this.state != State.PICKEDUP
        State.DROPPEDOFF -> this.state != State.ACCEPTED && this.state != State.ARRIVED && this.state != State.PICKEDUP && this.state != State.DROPPEDOFF
        else -> false
    }

    /**
     * Active means accepted, arrived or picked up; DROPPEDOFF and any other state are inactive.
     */
    val isActive: Boolean
        get() = state == State.ACCEPTED || state == State.ARRIVED || state == State.PICKEDUP


}
