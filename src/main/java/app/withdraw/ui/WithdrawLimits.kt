/*
 * Mutable minimum and maximum withdrawal amounts tied to a wallet, made Parcelable so
 * WithdrawConfirmationUI can nest it inline.
 */
package app.withdraw.ui

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.wallet.Wallet

class WithdrawLimits (
        var minAmount: Double,
        var maxAmount: Double,
        var wallet: Wallet
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order is min, max, wallet. createFromParcel reads the two doubles by position, so
        // swapping these lines would swap the limits on read.
        parcel.writeDouble(minAmount)
        parcel.writeDouble(maxAmount)
        parcel.writeParcelable(wallet, flags)
    }

    companion object CREATOR : Parcelable.Creator<WithdrawLimits> {
        override fun createFromParcel(parcel: Parcel): WithdrawLimits {
            return WithdrawLimits(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readParcelable<Wallet>(WithdrawLimits::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<WithdrawLimits?> {
            return arrayOfNulls(size)
        }
    }
}
