/*
 * Carries an earnings period and a currency between Android components as a Parcelable.
 * writeToParcel stores the period's enum name and then the currency, and EarningsCreator reads
 * them back in that order.
 */
package app.earnings

import android.os.Parcel
import android.os.Parcelable

class EarningsCurrencyInfo(
    val earningType: EarningsPeriod, val currency: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(earningType.name)
        parcel.writeString(currency)
    }

    class EarningsCreator : Parcelable.Creator<EarningsCurrencyInfo> {
        override fun createFromParcel(parcel: Parcel): EarningsCurrencyInfo {
            // A null string fails the !! check, and a name that is not a current constant makes
            // valueOf throw.
            return EarningsCurrencyInfo(EarningsPeriod.valueOf(parcel.readString()!!), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EarningsCurrencyInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarningsCurrencyInfo> = EarningsCreator()
    }
}
