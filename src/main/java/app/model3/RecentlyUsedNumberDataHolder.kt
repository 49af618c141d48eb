/*
 * List item for a recent number with name and date, defaulting country code to "256" and always
 * using the ITEM view type.
 */
package app.model3

import app.listitems.ListItem

data class RecentlyUsedNumberDataHolder(
    var phoneNumber: String? = "",
    var name: String? = "",
    var date: String? = "",
    override var isSelected: Boolean = false,
    var countryCode: String? = "256",
) : ListItem {
    override val viewType: ListItem.ViewType = ListItem.ViewType.ITEM
}
