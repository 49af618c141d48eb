/*
 * Holds one contact of a send order and writes it to a Parcel by hand, so it can be passed as a
 * Parcelable.
 */
package com.gartara.domain.entity.ride

import android.os.Parcel
import android.os.Parcelable

/**
 * A sender or recipient of a send order. Any field may be missing.
 */
data class Contact(
    val name: String?,
    val phoneNumber: String?,
    val photoUrl: String? = null
) : Parcelable {

    /**
     * Reads the three strings in the order writeToParcel wrote them; a null that was written reads
     * back as null, so missing fields survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
        parcel.writeString(photoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            return Contact(parcel)
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }
}
