/*
 * Represents a dispatch offer for one of three service kinds as a sealed hierarchy. Each subclass
 * implements Parcelable by hand. Its writeToParcel emits fields in a fixed order, its Parcel
 * constructor reads them back in that same order, and its CREATOR companion routes
 * createFromParcel to that constructor. The base class maps each subclass to a KnownServiceTypes
 * value and answers expiry questions by comparing expiresAt with a caller-supplied clock in epoch
 * milliseconds. Instances share no state, and all fields are read-only apart from Ride's private
 * numOfStops.
 */
package com.gartara.domain.entity.realtimestatus

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.FoodDetails
import com.gartara.domain.entity.ride.Location
import com.gartara.domain.entity.ride.SendDetails
import com.gartara.domain.entity.ride.SendOrderItem
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Because the class is sealed, the when in serviceType needs no else branch. Any new subclass must
 * add a branch there and supply its own Parcelable code.
 */
sealed class ServiceDispatch : Parcelable {
    abstract val id: Int
    abstract val rideId: Int
    abstract val tripId: String
    abstract val expiresAt: Date
    /**
     * The expiry helpers below never read this value. They work only from expiresAt.
     */
    abstract val secondsRemaining: Int
    abstract val origin: Location
    abstract val destination: Location
    abstract val isPair: Boolean
    abstract val paymentMethod: ServicePaymentMethod
    abstract val vehicleType: String
    abstract val vehicleSubtype: String
    /**
     * This value is nullable, so every subclass parcels it as a presence flag followed by an
     * optional double.
     */
    abstract val distanceM: Double?

    data class Ride(
        override val id: Int,
        override val rideId: Int,
        override val tripId: String,
        val dispatchedAt: Date,
        override val expiresAt: Date,
        override val secondsRemaining: Int,
        override val origin: Location,
        override val destination: Location,
        override val isPair: Boolean,
        override val paymentMethod: ServicePaymentMethod,
        override val vehicleType: String,
        override val vehicleSubtype: String,
        override val distanceM: Double?,
        private var numOfStops: Int
    ) : ServiceDispatch(), Parcelable {
        // Reads fields in exactly the order writeToParcel writes them. Any change on one side must
        // be mirrored on the other, or later fields are misread. A null string or an unknown
        // payment method name throws here rather than yielding a partial object.
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date,
            parcel.readInt(),
            Location.CREATOR.createFromParcel(parcel),
            Location.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            ServicePaymentMethod.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readInt()
        )

        // The common fields come first, in the same order in all three subclasses. The
        // subclass-specific fields follow them.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(rideId)
            parcel.writeString(tripId)
            parcel.writeSerializable(dispatchedAt)
            parcel.writeSerializable(expiresAt)
            parcel.writeInt(secondsRemaining)
            origin.writeToParcel(parcel, flags)
            destination.writeToParcel(parcel, flags)
            parcel.writeInt(if (isPair) 1 else 0)
            // The payment method is stored by constant name and restored with valueOf, so both
            // sides must use the same enum constants.
            parcel.writeString(paymentMethod.name)
            parcel.writeString(vehicleType)
            parcel.writeString(vehicleSubtype)
            // For distanceM = 350.0 this writes 1 then 350.0. For null it writes only 0 and no
            // double, which is why the reader pulls a double only after a non-zero flag.
            parcel.writeInt(distanceM?.let { 1 } ?: 0)
            distanceM?.also { parcel.writeDouble(it) }
            // Written last, so the constructor's final readInt picks it up.
            parcel.writeInt(numOfStops)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
        // deserialization looks up on the class.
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
     * Extends the common fields with send details, a list of order items and a list of
     * intermediate stops. Each list is parcelled as a count followed by its elements.
     */
    data class Send(
        override val id: Int,
        override val rideId: Int,
        override val tripId: String,
        val dispatchedAt: Date,
        override val expiresAt: Date,
        override val secondsRemaining: Int,
        override val origin: Location,
        override val destination: Location,
        override val isPair: Boolean,
        override val paymentMethod: ServicePaymentMethod,
        override val vehicleType: String,
        override val vehicleSubtype: String,
        override val distanceM: Double?,
        val sendDetails: SendDetails,
        val orderItems: List<SendOrderItem>,
        val stops: List<Location>
    ) : ServiceDispatch(), Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date,
            parcel.readInt(),
            Location.CREATOR.createFromParcel(parcel),
            Location.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            ServicePaymentMethod.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            SendDetails.CREATOR.createFromParcel(parcel),
            mutableListOf<SendOrderItem>().apply {
                // The count is read once when the range is built, and then that many items are
                // read. If the writer emitted 2, exactly two SendOrderItem records are consumed.
                for (i in 0 until parcel.readInt()) {
                    add(SendOrderItem.CREATOR.createFromParcel(parcel))
                }
            },
            mutableListOf<Location>().apply {
                // Stops are read only after all order items, matching the write order at the end
                // of writeToParcel.
                for (i in 0 until parcel.readInt()) {
                    add(Location.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(rideId)
            parcel.writeString(tripId)
            parcel.writeSerializable(dispatchedAt)
            parcel.writeSerializable(expiresAt)
            parcel.writeInt(secondsRemaining)
            origin.writeToParcel(parcel, flags)
            destination.writeToParcel(parcel, flags)
            parcel.writeInt(if (isPair) 1 else 0)
            parcel.writeString(paymentMethod.name)
            parcel.writeString(vehicleType)
            parcel.writeString(vehicleSubtype)
            parcel.writeInt(distanceM?.let { 1 } ?: 0)
            distanceM?.also { parcel.writeDouble(it) }
            sendDetails.writeToParcel(parcel, flags)
            // The size must precede the items so the reader knows how many records to consume. An
            // empty list writes just 0.
            parcel.writeInt(orderItems.size)
            orderItems.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(stops.size)
            stops.forEach { it.writeToParcel(parcel, flags) }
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
     * Extends the common fields with a single FoodDetails, parcelled after them.
     */
    data class Food(
        override val id: Int,
        override val rideId: Int,
        override val tripId: String,
        val dispatchedAt: Date,
        override val expiresAt: Date,
        override val secondsRemaining: Int,
        override val origin: Location,
        override val destination: Location,
        override val isPair: Boolean,
        override val paymentMethod: ServicePaymentMethod,
        override val vehicleType: String,
        override val vehicleSubtype: String,
        override val distanceM: Double?,
        val foodDetails: FoodDetails
    ) : ServiceDispatch(), Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date,
            parcel.readInt(),
            Location.CREATOR.createFromParcel(parcel),
            Location.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            ServicePaymentMethod.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            FoodDetails.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(rideId)
            parcel.writeString(tripId)
            parcel.writeSerializable(dispatchedAt)
            parcel.writeSerializable(expiresAt)
            parcel.writeInt(secondsRemaining)
            origin.writeToParcel(parcel, flags)
            destination.writeToParcel(parcel, flags)
            parcel.writeInt(if (isPair) 1 else 0)
            parcel.writeString(paymentMethod.name)
            parcel.writeString(vehicleType)
            parcel.writeString(vehicleSubtype)
            parcel.writeInt(distanceM?.let { 1 } ?: 0)
            distanceM?.also { parcel.writeDouble(it) }
            // This is the last field written, matching the final createFromParcel call in the
            // Parcel constructor.
            foodDetails.writeToParcel(parcel, flags)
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
     * The constant names are the parcel encoding used by writeToParcel and valueOf.
     */
    enum class ServicePaymentMethod {
        CASH,
        CREDIT,
        BUSINESS,
        MOBILE_MONEY
    }

    /**
     * Derived from the runtime subclass rather than stored, so it always agrees with the concrete
     * type.
     */
    val serviceType: KnownServiceTypes
        get() = when (this) {
            is Ride -> KnownServiceTypes.RIDE
            is Send -> KnownServiceTypes.SEND
            is Food -> KnownServiceTypes.FOOD
        }

    /**
     * Clamps to zero once expiry has passed. For example, expiresAt = 10_000 and currentTime =
     * 12_500 gives -2_500, which becomes 0.
     */
    private fun millisUntilExpiry(currentTime: Long): Long {
        return max(0L, expiresAt.time - currentTime)
    }

    /**
     * True from the exact expiry instant onward, because the clamped value is 0 both at and after
     * it.
     */
    fun isExpired(currentTime: Long): Boolean {
        return millisUntilExpiry(currentTime) == 0L
    }

    // True when less than two seconds are left before expiry
    fun isExpiringSoon(currentTime: Long): Boolean {
        // The threshold is 2_000 ms. With 1_500 ms left this returns true, and with 2_000 ms left
        // it returns false. An already expired dispatch also returns true, since 0 is below 2_000.
        return millisUntilExpiry(currentTime) < TimeUnit.SECONDS.toMillis(2)
    }

}
