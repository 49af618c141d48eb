/*
 * Parcelable pair of a Partner and a WithdrawConfirmationUI, carried as one value. The partner is
 * written as a Parcelable, and the confirmation's fields are written inline after it, so
 * createFromParcel must read them back in that same order.
 */
package app.withdraw.ui

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.withdraw.Partner

data class EnterWithdrawConfirmationUI (
    val partner: Partner,
    val withdrawConfirmationUI: WithdrawConfirmationUI
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(partner, flags)
        withdrawConfirmationUI.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<EnterWithdrawConfirmationUI> {
        override fun createFromParcel(parcel: Parcel): EnterWithdrawConfirmationUI {
            return EnterWithdrawConfirmationUI(
                parcel.readParcelable<Partner>(EnterWithdrawConfirmationUI::class.java.classLoader)!!,
                WithdrawConfirmationUI.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EnterWithdrawConfirmationUI?> {
            return arrayOfNulls(size)
        }
    }
}
