/*
 * Static binding helpers callable from Java. An image view is hidden for a null or empty URL, and
 * otherwise shown and loaded. A null date leaves the text view's current text untouched.
 */
package ui.binding

import android.widget.ImageView
import android.widget.TextView
import java.util.Date
import session.UiFormatter
import extensions.hide
import extensions.show

object ViewBinder {

    @JvmStatic
    fun loadImage(view: ImageView, imageUrl: String?) {
        if (imageUrl.isNullOrEmpty())
            view.hide()
        else {
            view.show()
            UiFormatter.loadImage(view, imageUrl)
        }
    }

    @JvmStatic
    fun setFormattedDate(view: TextView, date: Date?) {
        if (date != null) {
            view.text = UiFormatter.formatDate(date)
        }
    }
}
