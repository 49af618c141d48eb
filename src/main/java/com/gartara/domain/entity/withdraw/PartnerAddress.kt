/*
 * Parcels a partner's address as seven nullable strings, which writeToParcel and the Parcel
 * constructor handle in one fixed order, with CREATOR linking them.
 */
package com.gartara.domain.entity.withdraw

import android.os.Parcel
import android.os.Parcelable

data class PartnerAddress(
        val line1: String?,
        val line2: String?,
        val city: String?,
        val state: String?,
        val country: String?,
        val postal_code: String?,
        val area: String?
) : Parcelable {
    /**
     * Reads by position only. Because every field is a String, swapping two reads here, such as
     * city and state, would silently swap the values instead of failing.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * No presence flags are needed, since writeString accepts null and readString returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(line1)
        parcel.writeString(line2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(postal_code)
        parcel.writeString(area)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnerAddress> {
        override fun createFromParcel(parcel: Parcel): PartnerAddress {
            return PartnerAddress(parcel)
        }

        override fun newArray(size: Int): Array<PartnerAddress?> {
            return arrayOfNulls(size)
        }
    }
}
