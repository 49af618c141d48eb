/*
 * Holds one savings wallet as a list item and makes it Parcelable by hand, so it can be passed
 * between Android components. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order with matching types, so adding or reordering a field means changing
 * both. The Boolean travels as an Int, the enum travels by its name, and the optional
 * AutoCreditsResponse follows a presence flag.
 */
package app.wallet.savings

import android.os.Parcel
import android.os.Parcelable
import app.savings.wallet.AutoCreditsResponse
import savings.SavingsType
import app.listitems.ListItem

data class SavingsWalletUI(
    val id: String?,
    val readableId: String?,
    val balance: Long,
    val currency: String?,
    val imageUrl: String?,
    val mainWallet: Boolean,
    val name: String?,
    val status: String?,
    val type: SavingsType,
    val createdAt: String?,
    val autoCreditsResponse: AutoCreditsResponse?
) : Parcelable, ListItem {
    /**
     * Every wallet reports the same ITEM view type to list consumers.
     */
    override val viewType = ListItem.ViewType.ITEM

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(readableId)
        parcel.writeLong(balance)
        parcel.writeString(currency)
        parcel.writeString(imageUrl)
        // Written as 1 or 0. The reader treats any non-zero value as true.
        parcel.writeInt(if (mainWallet) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(status)
        // Because only the name is written, renaming a SavingsType constant breaks unparcelling:
        // valueOf throws on a name it does not know.
        parcel.writeString(type.name)
        parcel.writeString(createdAt)
        // Presence flag, followed by the nested parcelable when set
        if (autoCreditsResponse != null) {
            parcel.writeInt(1)
            // After a 1 flag, the reader calls AutoCreditsResponse.CREATOR at this exact position,
            // so nothing may be written between the flag and the nested object.
            autoCreditsResponse.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavingsWalletUI> = object : Parcelable.Creator<SavingsWalletUI> {
            override fun createFromParcel(parcel: Parcel): SavingsWalletUI {
                // Reads follow the write order exactly. The !! on the type name assumes
                // writeToParcel always wrote a non-null name, which a non-null enum guarantees.
                return SavingsWalletUI(
                    id = parcel.readString(),
                    readableId = parcel.readString(),
                    balance = parcel.readLong(),
                    currency = parcel.readString(),
                    imageUrl = parcel.readString(),
                    mainWallet = parcel.readInt() != 0,
                    name = parcel.readString(),
                    status = parcel.readString(),
                    type = SavingsType.valueOf(parcel.readString()!!),
                    createdAt = parcel.readString(),
                    autoCreditsResponse = if (parcel.readInt() != 0) AutoCreditsResponse.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<SavingsWalletUI?> {
                return arrayOfNulls(size)
            }
        }
    }

}
