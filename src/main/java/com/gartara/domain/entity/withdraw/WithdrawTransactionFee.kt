/*
 * Holds a withdrawal's tax and commission as doubles and parcels them as two raw doubles, tax
 * first.
 */
package com.gartara.domain.entity.withdraw

import android.os.Parcel
import android.os.Parcelable

data class WithdrawTransactionFee(val tax: Double, val commission: Double) : Parcelable {
    /**
     * Reads tax and then commission, matching writeToParcel. Both are non-null, so no presence
     * flag precedes them.
     */
    constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readDouble()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(tax)
        parcel.writeDouble(commission)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawTransactionFee> {
        override fun createFromParcel(parcel: Parcel): WithdrawTransactionFee {
            return WithdrawTransactionFee(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawTransactionFee?> {
            return arrayOfNulls(size)
        }
    }
}
