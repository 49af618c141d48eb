/*
 * Parcelable holder for a withdrawal waiting for confirmation: its limits with wallet, fee,
 * amount, optional note and transaction subtype. writeToParcel and createFromParcel must keep the
 * same field order. WithdrawLimits is written inline through its own writeToParcel and read back
 * through its CREATOR, with no class marker in between.
 */
package app.withdraw.ui

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.transaction.TransactionSubTypes
import com.gartara.domain.entity.withdraw.WithdrawTransactionFee

data class WithdrawConfirmationUI(
    val purchaseData: WithdrawLimits,
    val transactionFee: WithdrawTransactionFee,
    val amount: Double,
    val note: String?,
    val transactionSubTypes: TransactionSubTypes
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        purchaseData.writeToParcel(parcel, flags)
        parcel.writeParcelable(transactionFee, flags)
        parcel.writeDouble(amount)
        parcel.writeString(note)
        // The enum is stored as its name; valueOf on read throws if that name is not a
        // TransactionSubTypes constant.
        parcel.writeString(transactionSubTypes.name)
    }

    companion object CREATOR : Parcelable.Creator<WithdrawConfirmationUI> {
        override fun createFromParcel(parcel: Parcel): WithdrawConfirmationUI {
            return WithdrawConfirmationUI(
                WithdrawLimits.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<WithdrawTransactionFee>(WithdrawConfirmationUI::class.java.classLoader)!!,
                parcel.readDouble(),
                parcel.readString(),
                TransactionSubTypes.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<WithdrawConfirmationUI?> {
            return arrayOfNulls(size)
        }
    }
}
