/*
 * Holds optional minimum and maximum transfer amounts. Each is parcelled behind an int presence
 * flag so that null survives the round trip through CREATOR.
 */
package com.gartara.domain.entity.withdraw

import android.os.Parcel
import android.os.Parcelable

data class WithdrawTransactionLimits(
        val minTransferAmount: Double?,
        val maxTransferAmount: Double?
) : Parcelable {
    /**
     * Each flag decides whether a double follows, and 0 means null with nothing more read. For
     * example, a min of null and a max of 500.0 are read as 0, then 1, then 500.0.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() != 0) parcel.readDouble() else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeDouble cannot store null, so the flag is written first. This flag-then-value order
        // must match the constructor's reads.
        if (minTransferAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minTransferAmount)
        }
        if (maxTransferAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxTransferAmount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawTransactionLimits> {
        override fun createFromParcel(parcel: Parcel): WithdrawTransactionLimits {
            return WithdrawTransactionLimits(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawTransactionLimits?> {
            return arrayOfNulls(size)
        }
    }
}
