/*
 * Error entry with texts, an image resource and a retry callback, typed DETAILED_ERROR.
 */
package app.listitems

class ErrorItem(
    val title: String,
    val msg: String,
    val retryBtnText: String,
    val imgRes: Int,
    val onRetryClick: () -> Unit
) : ListItem {
    override var viewType: ListItem.ViewType = ListItem.ViewType.DETAILED_ERROR

    override var isSelected: Boolean = false
}
