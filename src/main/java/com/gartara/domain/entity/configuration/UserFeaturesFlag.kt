/*
 * Wraps a single cashToGartaRa feature flag as a Parcelable value with value equality. The boolean
 * travels as an int, 1 for true and 0 for false.
 */
package com.gartara.domain.entity.configuration

import android.os.Parcel
import android.os.Parcelable

class UserFeaturesFlag(
    val cashToGartaRa: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserFeaturesFlag) return false

        if (cashToGartaRa != other.cashToGartaRa) return false

        return true
    }

    override fun hashCode(): Int {
        return if (cashToGartaRa) 1 else 0
    }

    override fun toString(): String {
        return "UserFeaturesFlag(cashToGartaRa=$cashToGartaRa)"
    }

    /**
     * Any nonzero int reads back as true, matching the 1/0 encoding in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // framework looks it up.
        @JvmField
        val CREATOR: Parcelable.Creator<UserFeaturesFlag> = Creator()

        // Returns a flag with cashToGartaRa set to true.
        fun createEnabled(): UserFeaturesFlag = UserFeaturesFlag(true)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (cashToGartaRa) 1 else 0)
    }

    /**
     * Rebuilds instances through the Parcel constructor and allocates null-filled arrays.
     */
    class Creator : Parcelable.Creator<UserFeaturesFlag> {
        override fun createFromParcel(parcel: Parcel): UserFeaturesFlag {
            return UserFeaturesFlag(parcel)
        }

        override fun newArray(size: Int): Array<UserFeaturesFlag?> {
            return arrayOfNulls(size)
        }
    }
}
