/*
 * A wallet record made Parcelable by hand. Each nullable number, enum or boolean is preceded by an
 * int presence flag: 1 followed by the value, or 0 alone. Strings are written directly, because
 * Parcel strings can carry null. UserWalletCreator reads the flags and values in exactly the write
 * order, so both methods must change together.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class UserWallet(
    val id: Int?,
    val denariusWalletId: String?,
    val balance: Double?,
    val currency: String?,
    val type: WalletType?,
    val isDefault: Boolean?,
    val blockedWallet: Double?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // For example, id = 7 writes the ints 1 and 7, while id = null writes only 0.
        if (id != null) {
            dest?.writeInt(1)
            dest?.writeInt(id)
        } else {
            dest?.writeInt(0)
        }

        dest?.writeString(denariusWalletId)
        if (balance != null) {
            dest?.writeInt(1)
            dest?.writeDouble(balance)
        } else {
            dest?.writeInt(0)
        }

        dest?.writeString(currency)
        if (type != null) {
            dest?.writeInt(1)
            // The enum travels by its name and is rebuilt with WalletType.valueOf on reading.
            dest?.writeString(type.name)
        } else {
            dest?.writeInt(0)
        }

        if (isDefault != null) {
            dest?.writeInt(1)
            // A present isDefault takes two ints: the flag 1, then 1 for true or 0 for false.
            dest?.writeInt(
                if (isDefault) {
                    1
                } else {
                    0
                }
            )
        } else {
            dest?.writeInt(0)
        }

        if (blockedWallet != null) {
            dest?.writeInt(1)
            dest?.writeDouble(blockedWallet)
        } else {
            dest?.writeInt(0)
        }
    }

    class UserWalletCreator : Parcelable.Creator<UserWallet> {
        override fun createFromParcel(source: Parcel?): UserWallet {
            return UserWallet(
                if (source?.readInt() != 0) {
                    source?.readInt()
                } else {
                    null
                },
                source?.readString(),
                if (source?.readInt() != 0) {
                    source?.readDouble()
                } else {
                    null
                },
                source?.readString(),
                if (source?.readInt() != 0) {
                    // A name that matches no WalletType constant throws here.
                    WalletType.valueOf(source?.readString()!!)
                } else {
                    null
                },

                if (source?.readInt() != 0) {
                    // The second int becomes the Boolean, so a nonzero value means true.
                    source?.readInt() != 0
                } else {
                    null
                },
                if (source?.readInt() != 0) {
                    source?.readDouble()
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<UserWallet?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserWallet> = UserWalletCreator()
    }
}
