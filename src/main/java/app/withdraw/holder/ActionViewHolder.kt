/*
 * Fills an error row from an ErrorItem: title, message, icon and retry button are each looked up
 * by id and set only when that view exists in the layout and the bound item is an ErrorItem. The
 * `as? ErrorItem` cast yields null for any other ListItem, so such items leave the row's views as
 * they were.
 */
package app.withdraw.holder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.listitems.ErrorItem
import app.listitems.ListItem
import app.navigation.hide
import app.navigation.ifBothNonNull
import app.navigation.onClick
import app.navigation.show
import app.res.ViewIds
import drawables.ContextDrawables

class ActionViewHolder<T> (val view: View) : BaseViewHolder<T>(view) {

    override fun bind(item: ListItem) {
        val tvTitle: TextView? = view.findViewById(ViewIds.title)
        val tvSubtitle: TextView? = view.findViewById(ViewIds.subtitle)
        val icon: ImageView? = view.findViewById(ViewIds.icon)
        val btnRetry: Button? = view.findViewById(ViewIds.retry_button)

        // A null retryBtnText hides the button, so a recycled row that showed retry for an earlier
        // item does not keep it for an item without one.
        ifBothNonNull(btnRetry, item as? ErrorItem) { btn, errorItem ->
            val retryButtonText = errorItem.retryBtnText
            if (retryButtonText != null) {
                btn.show()
                btn.text = retryButtonText
                btn.onClick {
                    errorItem.onRetryClick()
                }
            } else {
                btn.hide()
            }
        }

        ifBothNonNull(tvTitle, item as? ErrorItem) { tv, errorItem ->
            tv.text = errorItem.title
        }

        ifBothNonNull(tvSubtitle, item as? ErrorItem) { tv, errorItem ->
            tv.text = errorItem.msg
        }

        ifBothNonNull(icon, item as? ErrorItem) { iv, errorItem ->
            iv.setImageDrawable(ContextDrawables.getDrawable(view.context, errorItem.imgRes))
        }
    }
}
