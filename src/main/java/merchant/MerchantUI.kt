/*
 * Holds a bill merchant for list display and carries it between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must stay in step: fields go out and come
 * back in one fixed order, and each nullable list or Boolean is preceded by a presence flag. Enums
 * travel as their names.
 */
package merchant

import android.os.Parcel
import android.os.Parcelable
import bills.LoanType
import bills.MerchantAccountType
import bills.MerchantCategory
import bills.MerchantItem
import app.listitems.ListItem

data class MerchantUI(
    val id: String?,
    val name: String?,
    val provider: MerchantAccountType?,
    val displayName: String?,
    val logo: String?,
    val category: MerchantCategory?,
    val services: List<MerchantItem>?,
    val isPrePaid: Boolean?,
    val isEnabled: Boolean
) : Parcelable, ListItem {

    override val viewType: ListItem.ViewType
        get() = ListItem.ViewType.ITEM


    /**
     * Declared in the body, so equals, hashCode and copy ignore it and it is not parceled; after a
     * parcel round trip it is null again.
     */
    var info: LoanType? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // provider and category must be non-null here because !! throws on null; they go out by
        // enum name and come back through valueOf, which throws on a name the enum lacks.
        parcel.writeString(provider!!.name)
        parcel.writeString(displayName)
        parcel.writeString(logo)
        parcel.writeString(category!!.name)
        // A two-item list writes 1, then 2, then each item in order; a null list writes a single
        // 0.
        services?.let { seq ->
            parcel.writeInt(1)
            parcel.writeInt(seq.size)
            seq.forEach { e -> e.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        // The same flag scheme for the nullable Boolean: true writes 1,1, false writes 1,0, null
        // writes 0.
        isPrePaid?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Puts the name into the path unchanged, while the logoUrl extension lowercases it first.
         */
        fun buildLogoUrl(
            name: String
        ) = "https://logos.example/images/bill_merchants/$name.png"

        @JvmField
        val CREATOR: Parcelable.Creator<MerchantUI> = object : Parcelable.Creator<MerchantUI> {
            override fun createFromParcel(parcel: Parcel): MerchantUI {
                return MerchantUI(
                    id = parcel.readString(),
                    name = parcel.readString(),
                    provider = MerchantAccountType.valueOf(parcel.readString()!!),
                    displayName = parcel.readString(),
                    logo = parcel.readString(),
                    category = MerchantCategory.valueOf(parcel.readString()!!),
                    services = parcel.let { parcel ->
                        if (parcel.readInt() != 0) MutableList(parcel.readInt()) {
                            MerchantItem.CREATOR.createFromParcel(parcel)
                        } else null
                    },
                    isPrePaid = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    isEnabled = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MerchantUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
