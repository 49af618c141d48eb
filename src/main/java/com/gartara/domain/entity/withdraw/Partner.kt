/*
 * Carries a withdrawal partner through Android Parcels, including its optional nested metadata and
 * address. writeToParcel writes the fields in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must always change together.
 */
package com.gartara.domain.entity.withdraw

import android.os.Parcel
import android.os.Parcelable

data class Partner(
        val id: String,
        val name: String,
        val image: String?,
        val isActive: Boolean,
        val phoneNumber: String,
        val metadata: PartnerMetadata?,
        val address: PartnerAddress?
) : Parcelable {
    /**
     * Reads id, name and phoneNumber with !!, so a parcel holding null in any of those slots
     * throws. Metadata and address are read only when the int flag before them is non-zero.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else PartnerMetadata.createFromParcel(parcel),
            if (parcel.readInt() != 0) PartnerAddress.createFromParcel(parcel) else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(image)
        // isActive travels as an int, 1 for true and 0 for false, and the constructor treats any
        // non-zero value as true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(phoneNumber)
        // Each nested object is preceded by a 0/1 presence flag. For example, a null address
        // writes only 0, and the constructor then skips PartnerAddress.createFromParcel entirely.
        if (metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Partner> {
        override fun createFromParcel(parcel: Parcel): Partner {
            return Partner(parcel)
        }

        override fun newArray(size: Int): Array<Partner?> {
            return arrayOfNulls(size)
        }
    }

}
