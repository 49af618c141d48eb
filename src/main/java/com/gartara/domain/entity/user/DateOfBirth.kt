/*
 * Holds a birth date as three strings, written year, month and day; the CREATOR reads them back in
 * that same order.
 */
package com.gartara.domain.entity.user

import android.os.Parcel
import android.os.Parcelable

/**
 * The parts stay strings, year first.
 */
data class DateOfBirth(
    val year: String,
    val month: String,
    val day: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(year)
        parcel.writeString(month)
        parcel.writeString(day)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateOfBirth> {
        /**
         * All three parts are plain strings, so swapped reads would go unnoticed. For example,
         * year 1990, month 04 and day 12 would come back with the month and day exchanged if the
         * last two reads traded places.
         */
        override fun createFromParcel(parcel: Parcel): DateOfBirth {
            return DateOfBirth(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DateOfBirth?> {
            return arrayOfNulls(size)
        }
    }
}
