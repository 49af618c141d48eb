package app.bill

import app.listitems.ListItem

/**
 * One entry of an amount grid: the amount (-1 for the "other amount" entry), its title and
 * currency, whether it can be picked and whether it is the picked one.
 */
data class AmountOptionUI(
    val amount: Int,
    val title: String? = null,
    val currency: String? = null,
    val selectable: Boolean = true,
    var selected: Boolean = false
) : ListItem {
    override val viewType: ListItem.ViewType
        get() = ListItem.ViewType.ITEM

    override val isSelected: Boolean
        get() = selected
}
