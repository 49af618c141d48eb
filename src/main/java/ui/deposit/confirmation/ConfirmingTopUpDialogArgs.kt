/*
 * Carries five nullable strings for the top-up confirmation dialog through a Bundle by
 * implementing Parcelable directly. writeToParcel and createFromParcel must keep the same field
 * order, and Android finds the creator through the static CREATOR field.
 */
package ui.deposit.confirmation

import android.os.Parcel
import android.os.Parcelable

class ConfirmingTopUpDialogArgs(
    val amount: String?,
    val phone: String?,
    val currency: String?,
    val countryISOCode: String?,
    val id: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order and read back by position, so reordering either side
     * would silently swap values such as phone and currency.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
        dest.writeString(phone)
        dest.writeString(currency)
        dest.writeString(countryISOCode)
        dest.writeString(id)
    }

    class ConfirmingTopUpDialogArgsCreator: Parcelable.Creator<ConfirmingTopUpDialogArgs>{
        override fun createFromParcel(source: Parcel): ConfirmingTopUpDialogArgs {
            return ConfirmingTopUpDialogArgs(
                source.readString(), source.readString(), source.readString(), source.readString(), source.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfirmingTopUpDialogArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, where the Parcelable framework looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmingTopUpDialogArgs> = ConfirmingTopUpDialogArgsCreator()

    }
}
