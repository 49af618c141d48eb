/*
 * Retry entry with a label and callback; the caller sets its view type.
 */
package app.listitems

class RetryItem(
    val text: String,
    val onRetryClick: () -> Unit,
    override var viewType: ListItem.ViewType
) : ListItem {
    override var isSelected: Boolean = false

}
