/*
 * Contract for list entries: each reports one ViewType from this fixed set, and isSelected is
 * false unless an implementation overrides it.
 */
package app.listitems

interface ListItem {

    enum class ViewType {
        SMALL_LOADING,
        FULL_ERROR,
        DETAILED_ERROR,
        SMALL_ERROR,
        ITEM,
        SECOND_ITEM,
        EMPTY,
        HEADER,
        FOOTER,
        ITEM_PLACEHOLDER,
        HEADER_PLACEHOLDER
    }

    val viewType: ViewType

    val isSelected: Boolean get() = false

}
