/*
 * Parcels an optional maximum volume as an Int presence flag, written as 1 followed by the value,
 * or as 0 alone for null. TransactionLimits embeds it without any marker of its own.
 */
package com.gartara.domain.entity.transfer

import android.os.Parcel
import android.os.Parcelable

data class TransactionLimitsVolume(
    private val maxVolume: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        maxVolume?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionLimitsVolume> {
        override fun createFromParcel(parcel: Parcel): TransactionLimitsVolume {
            return TransactionLimitsVolume(
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TransactionLimitsVolume?> {
            return arrayOfNulls(size)
        }
    }
}
