/*
 * Parcelable pair of country code and phone number, written and read as two strings.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

data class OTPDataHolder(val countryCode: String?, val phoneNumber: String?) : Parcelable {
    class OTPDataHolderCreator : Parcelable.Creator<OTPDataHolder> {
        /**
         * Reads in the order writeToParcel writes, country code then phone number; changing one
         * order alone swaps the fields.
         */
        override fun createFromParcel(parcel: Parcel) = OTPDataHolder(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<OTPDataHolder?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryCode)
        dest.writeString(phoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OTPDataHolder> = OTPDataHolderCreator()
    }
}
