/*
 * Holds a currency and per-day earnings lists, each day made of typed amounts, and writes the
 * whole tree into an Android Parcel by hand. Each level writes its own fields, then a count, then
 * its children. Each CREATOR reads back in exactly that order, so any change to one writeToParcel
 * must be matched in the paired createFromParcel.
 */
package com.gartara.domain.entity.wallet

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class Earnings(val currency: String?, val dailyEarnings: List<DailyEarnings>) : Parcelable {

    class DailyEarnings(val date: Date, val earnings: List<Earning>) : Parcelable {

        class Earning(val type: Type, val amount: Double) : Parcelable {

            enum class Type {
                BALANCE, CASH, CREDIT, OFFICE, LOAN, TOTAL
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                // Stored by enum name. On read, Type.valueOf throws for a name that is not in
                // Type, and a null string fails the !! check.
                writeString(type.name)
                writeDouble(amount)
            }

            companion object CREATOR : Parcelable.Creator<Earning> {
                override fun createFromParcel(parcel: Parcel) = Earning(Type.valueOf(parcel.readString()!!), parcel.readDouble())
                override fun newArray(size: Int) = arrayOfNulls<Earning>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
            // The Date is written as a Serializable and cast back to Date on read.
            writeSerializable(date)
            writeInt(earnings.size)
            earnings.forEach { it.writeToParcel(this, 0) }
        }

        companion object CREATOR : Parcelable.Creator<DailyEarnings> {
            override fun createFromParcel(dest: Parcel): DailyEarnings {
                val date = dest.readSerializable() as Date
                val earnings = mutableListOf<Earning>()
                val earningsSize = dest.readInt()
                // Runs earningsSize times, for example 3, 2, 1 for a size of 3. A size of 0 reads
                // no entries.
                for (i in earningsSize downTo 1) {
                    earnings.add(Earning.createFromParcel(dest))
                }
                return DailyEarnings(date, earnings)
            }

            override fun newArray(size: Int): Array<DailyEarnings?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
            with(dest) {
                writeString(currency)
                // The size is written before the children so the reader knows how many
                // DailyEarnings to read.
                writeInt(dailyEarnings.size)
                dailyEarnings.forEach { it.writeToParcel(this, 0) }
            }

    companion object CREATOR : Parcelable.Creator<Earnings> {
        override fun createFromParcel(parcel: Parcel): Earnings {
            val currency = parcel.readString()
            val dailyEarnings = mutableListOf<DailyEarnings>()
            val dailyEarningsSize = parcel.readInt()
            for (i in dailyEarningsSize downTo 1) {
                dailyEarnings.add(DailyEarnings.createFromParcel(parcel))
            }
            return Earnings(currency, dailyEarnings)
        }

        override fun newArray(size: Int) = arrayOfNulls<Earnings>(size)
    }
}
