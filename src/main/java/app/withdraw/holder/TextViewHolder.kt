/*
 * Shows a TextItem's text in the row's text view. The view stays unchanged when the layout has no
 * such id or the item is not a TextItem.
 */
package app.withdraw.holder

import android.view.View
import android.widget.TextView
import app.listitems.ListItem
import app.listitems.TextItem
import app.navigation.ifBothNonNull
import app.res.ViewIds

class TextViewHolder<T : ListItem>(private val view: View) : BaseViewHolder<T>(view) {

    override fun bind(item: ListItem) {
        val tvText: TextView? = view.findViewById(ViewIds.text)
        ifBothNonNull(tvText, item as? TextItem) { tv, textItem ->
            tv.text = textItem.text
        }
    }
}
