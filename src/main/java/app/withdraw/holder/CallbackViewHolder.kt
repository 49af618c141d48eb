/*
 * Hands binding to a lambda supplied by the caller, passing the row view and the item cast to T.
 */
package app.withdraw.holder

import android.view.View
import app.listitems.ListItem

class CallbackViewHolder<T : ListItem>(
    itemView: View,
    private val onBindItem: (View, T) -> Unit
) : BaseViewHolder<T>(itemView) {

    override fun bind(item: ListItem) {
        // T is erased, so this cast does not check the item's type on this line.
        @Suppress("UNCHECKED_CAST")
        onBindItem(itemView, item as T)
    }
}
