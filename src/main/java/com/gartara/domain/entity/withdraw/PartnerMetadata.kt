/*
 * Parcels a single nullable tillNumber string. The Parcel constructor and writeToParcel must stay
 * symmetric for CREATOR to rebuild it.
 */
package com.gartara.domain.entity.withdraw

import android.os.Parcel
import android.os.Parcelable

data class PartnerMetadata(val tillNumber: String?) : Parcelable {
    /**
     * A null tillNumber round-trips as null without a flag, because readString returns whatever
     * writeString stored.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tillNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnerMetadata> {
        override fun createFromParcel(parcel: Parcel): PartnerMetadata {
            return PartnerMetadata(parcel)
        }

        override fun newArray(size: Int): Array<PartnerMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
