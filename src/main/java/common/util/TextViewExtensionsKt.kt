/*
 * Sets text color or text from resource ids, skipping null and 0.
 */
package common.util

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun TextView.setTextColorRes(@ColorRes id: Int?) {
    // 0 is never a valid Android resource id, so it acts like null here.
    if (id != null && id != 0) {
        setTextColor(androidx.core.content.ContextCompat.getColor(context, id))
    }
}

fun TextView.setTextRes(@StringRes id: Int?) {
    if (id != null && id != 0) { text = context.getString(id) }
}
