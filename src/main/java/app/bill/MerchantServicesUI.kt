package app.bill

import android.os.Parcelable
import app.listitems.ListItem
import kotlinx.parcelize.Parcelize

/**
 * A service or area of a merchant as the area picker lists it: its id, the name shown and the
 * customer id that the payment is made under.
 */
@Parcelize
data class MerchantServicesUI(
    val id: String?,
    val displayName: String?,
    val customerId: String?
) : Parcelable, ListItem {
    override val viewType: ListItem.ViewType
        get() = ListItem.ViewType.ITEM
}
