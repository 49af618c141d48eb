/*
 * Carries the data for the withdraw PIN confirmation dialog as a Parcelable: amount, a button
 * title string resource, the note, agent id, name and number, and the transaction sub type. The
 * Parcel constructor reads the fields in the same order that writeToParcel writes them, so the two
 * must change together. The enum travels as its name and is restored with valueOf.
 */
package app.presentation.main

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.gartara.domain.entity.transaction.TransactionSubTypes

data class WithdrawConfirmPinDialogUI(
        val amount: Double,
        @StringRes val buttonTitleRes: Int,
        val note: String,
        val agentId: String,
        val agentName: String,
        val agentNumber: String,
        val transactionSubTypes: TransactionSubTypes,
) : Parcelable {

    /**
     * The `!!` makes reading throw if a string is null. writeToParcel writes only the non-null
     * properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            TransactionSubTypes.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.apply {
            writeDouble(amount)
            writeInt(buttonTitleRes)
            writeString(note)
            writeString(agentId)
            writeString(agentName)
            writeString(agentNumber)
            // valueOf throws IllegalArgumentException if the stored name matches no constant.
            writeString(transactionSubTypes.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<WithdrawConfirmPinDialogUI> {
        override fun createFromParcel(parcel: Parcel): WithdrawConfirmPinDialogUI {
            return WithdrawConfirmPinDialogUI(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawConfirmPinDialogUI?> {
            return arrayOfNulls(size)
        }
    }
}
