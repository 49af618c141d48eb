/*
 * Parcels an optional minimum and an optional maximum amount, each behind an Int flag: 1 followed
 * by the Double, or 0 alone for null. For example, min 5.0 and max null writes 1, 5.0, 0.
 */
package com.gartara.domain.entity.transfer

import android.os.Parcel
import android.os.Parcelable

data class TransactionLimitsAmounts(
    val minAmount: Double?,
    val maxAmount: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        minAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run { parcel.writeInt(0) }

        maxAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionLimitsAmounts> {
        override fun createFromParcel(parcel: Parcel): TransactionLimitsAmounts {
            return TransactionLimitsAmounts(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<TransactionLimitsAmounts?> {
            return arrayOfNulls(size)
        }
    }
}
