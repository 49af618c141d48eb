/*
 * Holder for rows with no content; bind ignores whatever item it gets.
 */
package app.withdraw.holder

import android.view.View
import app.listitems.ListItem

class EmptyViewHolder<T>(private val view: View) : BaseViewHolder<T>(view) {
    override fun bind(item: ListItem) {
        //do nothing, its empty
    }
}
