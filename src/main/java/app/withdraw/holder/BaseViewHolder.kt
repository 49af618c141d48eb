/*
 * Base for the list's view holders; an adapter can call bind with any ListItem on each subclass.
 */
package app.withdraw.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listitems.ListItem

abstract class BaseViewHolder<in T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ListItem)
}
