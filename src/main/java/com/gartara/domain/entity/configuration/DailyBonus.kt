/*
 * Daily bonus amount, currency and point goal, made Parcelable for passing between Android
 * components.
 */
package com.gartara.domain.entity.configuration

import android.os.Parcel
import android.os.Parcelable

data class DailyBonus(
    val amount: Int,
    val currency: String,
    val pointGoals: Int
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: amount, currency, pointGoals; a null currency in
     * the parcel throws through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(currency)
        parcel.writeInt(pointGoals)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DailyBonus> {
        override fun createFromParcel(parcel: Parcel): DailyBonus {
            return DailyBonus(parcel)
        }

        override fun newArray(size: Int): Array<DailyBonus?> {
            return arrayOfNulls(size)
        }
    }
}
