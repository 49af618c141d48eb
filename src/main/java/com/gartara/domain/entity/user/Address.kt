/*
 * Holds a postal address as four required strings and moves it through a Parcel with a
 * hand-written writer and a CREATOR.
 */
package com.gartara.domain.entity.user

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val line1: String,
    val line2: String,
    val city: String,
    val country: String
) : Parcelable {

    /**
     * createFromParcel must read the four strings in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(line1)
        parcel.writeString(line2)
        parcel.writeString(city)
        parcel.writeString(country)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        /**
         * Each !! throws NullPointerException if it reads a null. writeToParcel cannot produce
         * such a null, because all four properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
