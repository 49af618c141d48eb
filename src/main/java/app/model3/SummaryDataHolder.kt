/*
 * Parcelable deposit summary of currency, amount, mobile money number, telecom fee and country ISO
 * code. Its fields go into the Parcel in a fixed order, and the creator reads them back in that
 * same order.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

data class SummaryDataHolder(
    val currency: String? = "UGX",
    val depositAmount: Double = 0.0,
    val moneyMobileNumber: String? = "",
    var telecomProcessingFees: Double = 0.0,
    var countryIsoCode: String? = ""
) : Parcelable {
    class SummaryDataHolderCreator : Parcelable.Creator<SummaryDataHolder> {
        /**
         * The argument order must match writeToParcel exactly: string, double, string, double,
         * string. A Parcel carries no field names, so a mismatch puts values into the wrong
         * fields.
         */
        override fun createFromParcel(parcel: Parcel) = SummaryDataHolder(
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<SummaryDataHolder?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Null strings are written as null and come back as null from readString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
        dest.writeDouble(depositAmount)
        dest.writeString(moneyMobileNumber)
        dest.writeDouble(telecomProcessingFees)
        dest.writeString(countryIsoCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryDataHolder> = SummaryDataHolderCreator()
    }
}
