package app.bill

import android.os.Parcelable
import app.listitems.ListItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A TV package as the payment options screen lists it: its name, price, amount and duration,
 * and whether it is the picked one.
 */
@Parcelize
data class PackageOptionUI(
    val title: String?,
    val price: Int,
    val amount: Int,
    val duration: String?,
    var selected: Boolean = false
) : Parcelable, ListItem {
    @IgnoredOnParcel
    override val viewType: ListItem.ViewType
        get() = ListItem.ViewType.ITEM

    @IgnoredOnParcel
    override val isSelected: Boolean
        get() = selected
}
