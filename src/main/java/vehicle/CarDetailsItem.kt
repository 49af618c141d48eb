package vehicle

import app.listitems.ListItem

/**
 * One choice (make, model, colour or seat count) in the vehicle selection list.
 */
data class CarDetailsItem(val title: String) : ListItem {
    override val viewType: ListItem.ViewType
        get() = ListItem.ViewType.ITEM
}
