/*
 * Drives the nested list inside a category group, which mixes two kinds of rows: Header2
 * placeholders shown by HeaderViewHolder and merchant Item entries shown by MerchantViewHolder.
 * getItemViewType maps each entry to one of the two type constants, and onCreateViewHolder
 * inflates the matching holder. onBindViewHolder binds only item rows and wires each card tap to
 * the callback given at construction. The diff callback lets submitList update, insert or remove
 * rows by comparing the old and new lists.
 */
package billpayments.merchants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import merchant.ListEntry
import merchant.MerchantUI
import vb.ViewHolderMerchantBinding
import vb.ViewHolderMerchantLoadingBinding

internal class MerchantListAdapter(private val onSelectMerchant: (MerchantUI) -> Unit) :
    ListAdapter<ListEntry, RecyclerView.ViewHolder>(MerchantItemDiffCallback()) {
    /**
     * The when covers both ListEntry cases, so every entry maps to 0 or 1. These values must match
     * the constants that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            ListEntry.Header2 -> HEADER_VIEW_TYPE
            is ListEntry.Item -> ITEM_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any other view type throws, which can only happen if this switch and getItemViewType
        // stop agreeing.
        return when (viewType) {
            HEADER_VIEW_TYPE ->
                HeaderViewHolder(ViewHolderMerchantLoadingBinding.inflate(inflater, parent, false))
            ITEM_VIEW_TYPE -> MerchantViewHolder(ViewHolderMerchantBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows have nothing to bind, so only item positions are handled. Both casts
        // rely on getItemViewType having chosen MerchantViewHolder for this type.
        if (getItemViewType(position) == ITEM_VIEW_TYPE) {
            with(getItem(position) as ListEntry.Item) {
                (holder as MerchantViewHolder).bind(merchantUI)
                // The listener is set again on every bind, so a recycled card reports the merchant
                // it now shows rather than the one it held before.
                holder.binding.card.setOnClickListener {
                    onSelectMerchant(merchantUI)
                }
            }
        }
    }

    private class MerchantItemDiffCallback : DiffUtil.ItemCallback<ListEntry>() {

        override fun areItemsTheSame(oldItem: ListEntry, newItem: ListEntry): Boolean {
            // Any two placeholders count as the same row, and items match by merchant id. A
            // Header2 never matches an Item, so replacing placeholders with merchants removes and
            // inserts rows instead of updating them.
            return (oldItem is ListEntry.Header2 && newItem is ListEntry.Header2) ||
                (oldItem is ListEntry.Item && newItem is ListEntry.Item && oldItem.merchantUI.id == newItem.merchantUI.id)
        }

        override fun areContentsTheSame(oldItem: ListEntry, newItem: ListEntry): Boolean {
            // Once two rows have the same identity, the row is rebound only when the entries are
            // not equal.
            return oldItem == newItem
        }
    }

    companion object {
        private const val HEADER_VIEW_TYPE = 0
        private const val ITEM_VIEW_TYPE = 1
    }
}
