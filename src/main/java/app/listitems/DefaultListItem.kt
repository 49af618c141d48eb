/*
 * List item with the ITEM view type, unselected by default.
 */
package app.listitems

class DefaultListItem : ListItem {
    override var viewType: ListItem.ViewType = ListItem.ViewType.ITEM

    override var isSelected: Boolean = false
}
