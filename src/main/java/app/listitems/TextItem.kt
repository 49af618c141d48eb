/*
 * Text entry typed HEADER and selected by default.
 */
package app.listitems

class TextItem(
    val text: String
) : ListItem {
    override var viewType: ListItem.ViewType = ListItem.ViewType.HEADER
    override var isSelected: Boolean = true

    /**
     * Equality and hashCode use only text, so two items with the same text match whatever their
     * viewType or isSelected.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextItem) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "TextObject(text=$text)"
    }
}
