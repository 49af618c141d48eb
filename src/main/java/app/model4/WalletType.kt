/*
 * Wallet categories that cross Parcel boundaries by constant name. writeToParcel writes name, and
 * WalletTypeCreator restores it with valueOf, so a constant renamed on one side fails to read on
 * the other.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

enum class WalletType : Parcelable {
    CREDIT, CASH, LOAN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(name)
    }

    class WalletTypeCreator : Parcelable.Creator<WalletType> {
        override fun createFromParcel(source: Parcel?): WalletType {
            // A null or unknown name throws.
            return valueOf(source?.readString()!!)
        }

        override fun newArray(size: Int): Array<WalletType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletType> = WalletTypeCreator()
    }
}
