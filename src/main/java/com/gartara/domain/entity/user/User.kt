/*
 * Holds a user's profile and driver-related flags and flattens them into an Android Parcel so the
 * object can be handed between components. CREATOR rebuilds a User by reading values back in
 * exactly the order writeToParcel wrote them. Booleans travel as 0/1 ints. Nullable Int and
 * Boolean fields are preceded by a presence flag. The enum travels as its name string, and the
 * nested Vehicle is written inline by its own writeToParcel and read back by Vehicle.CREATOR, so
 * both classes' field orders must stay matched.
 */
package com.gartara.domain.entity.user

import android.os.Parcel
import android.os.Parcelable

import com.gartara.domain.entity.vehicletype.VehicleType

/**
 * inDriverMode is the only mutable property; vehicleType defaults to BIKE, and vehicle and inDebt
 * default to null when omitted.
 */
data class User(
        val id: String?,
        val firstName: String?,
        val lastName: String?,
        val phoneNumber: String,
        val countryCode: String?,
        val photoUrl: String?,
        val email: String?,
        val createdAt: String?,
        val sbNumber: Int?,
        val approved: Boolean,
        var inDriverMode: Boolean,
        val protectedByPin: Boolean,
        val currentCity: String?,
        val acceptedTerms: Boolean,
        val acceptedPolicy: Boolean,
        val vehicleType: VehicleType = VehicleType.BIKE,
        val vehicle: Vehicle? = null,
        val inDebt: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        with(parcel!!) {
            writeString(id)
            writeString(firstName)
            writeString(lastName)
            writeString(phoneNumber)
            writeString(countryCode)
            writeString(photoUrl)
            writeString(email)
            writeString(createdAt)

            // A null sbNumber writes only 0, while 42 writes 1 and then 42, so the reader checks
            // the flag before reading the value.
            if (sbNumber == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sbNumber)
            }

            writeInt(if (approved) 1 else 0)
            writeInt(if (inDriverMode) 1 else 0)
            writeInt(if (protectedByPin) 1 else 0)
            writeString(currentCity)
            writeInt(if (acceptedTerms) 1 else 0)
            writeInt(if (acceptedPolicy) 1 else 0)

            // Stored by name and read back with VehicleType.valueOf, which throws for a name with
            // no matching constant.
            writeString(vehicleType.name)

            // The Vehicle's fields follow its presence flag directly in the same parcel rather
            // than as a separate parcelable.
            if (vehicle == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                vehicle.writeToParcel(parcel, flags)
            }

            // inDebt takes two ints when present: true writes 1,1, false writes 1,0, and null
            // writes only 0.
            if (inDebt == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeInt(if (inDebt) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel?): User {
                with(parcel!!) {
                    // Kotlin evaluates arguments left to right, so this read order mirrors the
                    // write order; in each nullable slot the first readInt consumes the flag and
                    // the second consumes the value.
                    return User(readString(), readString(), readString(), readString(), readString(), readString(), readString(), readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() , parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() !=0, readString(),
                            parcel.readInt() != 0, parcel.readInt() != 0, VehicleType.valueOf(readString()),
                        if (parcel.readInt() == 0) null else Vehicle.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
