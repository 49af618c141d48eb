/*
 * Parcels a pair of limit objects by handing off to each part's own writer and CREATOR, amounts
 * first and then volume. Neither part gets a null marker, so both must be non-null.
 */
package com.gartara.domain.entity.transfer

import android.os.Parcel
import android.os.Parcelable

data class TransactionLimits(
    val amounts: TransactionLimitsAmounts,
    private val volume: TransactionLimitsVolume
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing separates or tags the two parts, so swapping this order would misread the
        // parcel.
        amounts.writeToParcel(parcel, flags)
        volume.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionLimits> {
        override fun createFromParcel(parcel: Parcel): TransactionLimits {
            return TransactionLimits(
                TransactionLimitsAmounts.CREATOR.createFromParcel(parcel),
                TransactionLimitsVolume.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TransactionLimits?> {
            return arrayOfNulls(size)
        }
    }
}
