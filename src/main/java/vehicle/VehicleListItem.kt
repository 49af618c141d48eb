package vehicle

import android.os.Parcelable
import app.listitems.ListItem
import kotlinx.parcelize.Parcelize

/**
 * One of the driver's vehicles as a list row. It travels in fragment arguments as a Parcelable.
 */
@Parcelize
data class VehicleListItem(
    val isActive: Boolean,
    val id: String,
    val make: String,
    val model: String,
    val color: String,
    val registrationNumber: String
) : ListItem, Parcelable {
    override val viewType: ListItem.ViewType
        get() = ListItem.ViewType.ITEM

    override val isSelected: Boolean
        get() = isActive
}
