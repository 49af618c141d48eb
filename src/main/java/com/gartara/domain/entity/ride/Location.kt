/*
 * Stores a point on the map with its address text and parcels it as two doubles followed by one
 * string.
 */
package com.gartara.domain.entity.ride

import android.os.Parcel
import android.os.Parcelable

/**
 * A point of a service (pickup, drop-off or stop) with its address text.
 */
data class Location(
    val latitude: Double,
    val longitude: Double,
    val address: String
) : Parcelable {

    /**
     * The !! throws NullPointerException if the Parcel holds a null address; LocationResponse
     * avoids this by turning a missing address into an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
