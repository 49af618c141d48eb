/*
 * Carries the string resource ids and text for the warning sheet between fragments as a
 * hand-written Parcelable, with defaults for the title, button text, savings type and currency.
 */
package savings.warningpaused

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.di6.R
import savings.SavingsType

data class WarningDialogUI(

    @StringRes val titleRes: Int = R.string.str_savings_warning_paused_title,
    @StringRes val contentRes: Int,
    val walletName: String? = "",
    val amount: String? ,
    @StringRes val CTA: Int = app.di6.R.string.str_close,
    val type: Int = SavingsType.DAILY.readableTitle,
    val id: String?,
    val currency: String? = "UGX"

) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, which is also constructor
     * order; reordering either side shifts every later value into the wrong field.
     */
    companion object CREATOR : Parcelable.Creator<WarningDialogUI> {
        override fun createFromParcel(parcel: Parcel) = WarningDialogUI(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<WarningDialogUI?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable strings such as walletName and id are written with writeString and read back as
     * null, so the constructor defaults are not applied again when the object is unparcelled.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleRes)
        parcel.writeInt(contentRes)
        parcel.writeString(walletName)
        parcel.writeString(amount)
        parcel.writeInt(CTA)
        parcel.writeInt(type)
        parcel.writeString(id)
        parcel.writeString(currency)
    }
}
