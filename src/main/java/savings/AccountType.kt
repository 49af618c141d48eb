/*
 * Describes one savings account option, shown as an ITEM row in a list. It holds a SavingsType and
 * three Int values, and can be sent through a Parcel. writeToParcel and CREATOR must use the same
 * field order: type name, then title, subtitle and icon.
 */
package savings

import app.listitems.ListItem
import android.os.Parcel
import android.os.Parcelable

data class AccountType(
        val type: SavingsType,
        val title: Int,
        val subtitle: Int,
        val icon: Int) : Parcelable, ListItem {

    override val viewType get() = ListItem.ViewType.ITEM

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by constant name. Renaming a constant makes valueOf throw when an
        // older parcel is read back.
        dest.writeString(type.name)
        dest.writeInt(title)
        dest.writeInt(subtitle)
        dest.writeInt(icon)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountType> {
            override fun createFromParcel(source: Parcel): AccountType {
                return AccountType(
                        SavingsType.valueOf(source.readString()!!),
                        source.readInt(),
                        source.readInt(),
                        source.readInt()
                )
            }

            override fun newArray(size: Int): Array<AccountType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
