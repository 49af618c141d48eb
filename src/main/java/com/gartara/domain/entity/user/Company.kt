/*
 * Parcels four nullable private strings (name, phone, industry and address) in constructor order
 * and reads them back in the same order. Account nests it behind its own presence flag.
 */
package com.gartara.domain.entity.user

import android.os.Parcel
import android.os.Parcelable

data class Company(
    private val name: String?,
    private val phone: String?,
    private val industry: String?,
    private val address: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(industry)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Company> {
        override fun createFromParcel(parcel: Parcel): Company {
            // There is no !! here, so a null written by writeString comes back as null and absent
            // fields round-trip unchanged.
            return Company(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }
    }
}
