/*
 * Binds a retry row from a RetryItem: the view with id retry runs the item's retry callback and
 * the text view shows the item's text. The `as? RetryItem` cast yields null for other item types,
 * so those items leave both views as they were.
 */
package app.withdraw.holder

import android.view.View
import android.widget.TextView
import app.listitems.ListItem
import app.listitems.RetryItem
import app.navigation.ifBothNonNull
import app.navigation.onClick
import app.res.ViewIds

class InfoViewHolder<T>(private val view: View) : BaseViewHolder<T>(view) {

    override fun bind(item: ListItem) {
        val btnRetry: View? = view.findViewById(ViewIds.retry)
        val tvError: TextView? = view.findViewById(ViewIds.text)

        ifBothNonNull(btnRetry, item as? RetryItem) { btn, retryItem ->
            btn.onClick {
                retryItem.onRetryClick()
            }
        }

        ifBothNonNull(tvError, item as? RetryItem) { tv, retryItem ->
            tv.text = retryItem.text
        }
    }
}
