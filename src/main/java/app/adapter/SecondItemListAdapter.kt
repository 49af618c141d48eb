/*
 * Adds a second kind of content row: SECOND_ITEM rows get their own layout and binder, while every
 * other view type goes to the base mapping.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import extensions.inflateLayout
import app.withdraw.holder.BaseViewHolder
import app.withdraw.holder.CallbackViewHolder
import app.listitems.ListItem

abstract class SecondItemListAdapter<T : ListItem> : PlaceholderListAdapter<T>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        @Suppress("UNCHECKED_CAST")
        return when (viewType) {
            ListItem.ViewType.SECOND_ITEM.ordinal -> CallbackViewHolder(parent.inflateLayout(getSecondItemLayout()), createSecondItemBinder())
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Binder for SECOND_ITEM holders, the counterpart of createItemBinder.
     */
    protected abstract fun createSecondItemBinder(): (View, T) -> Unit

    protected abstract fun getSecondItemLayout(): Int
}
