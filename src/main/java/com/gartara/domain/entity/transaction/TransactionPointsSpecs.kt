/*
 * Carries a points count and a minimum amount, both defaulting to zero, across Android parcels.
 * writeToParcel emits the Int and then the Double, and CREATOR reads them back in that order.
 */
package com.gartara.domain.entity.transaction

import android.os.Parcel
import android.os.Parcelable

data class TransactionPointsSpecs(
    val points: Int = 0,
    val minimumAmount: Double = 0.0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(points)
        parcel.writeDouble(minimumAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionPointsSpecs> {
        override fun createFromParcel(parcel: Parcel): TransactionPointsSpecs {
            // The read order must mirror writeToParcel exactly.
            return TransactionPointsSpecs(
                parcel.readInt(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<TransactionPointsSpecs?> {
            return arrayOfNulls(size)
        }
    }
}
