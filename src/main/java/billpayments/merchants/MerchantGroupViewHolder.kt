/*
 * Renders one Biller as a titled section that holds a nested list driven by its own
 * MerchantListAdapter. Each call to bind creates a new inner adapter and sets the title from the
 * category. It then fills the list with one row per merchant, or with three placeholder rows when
 * the group has none.
 */
package billpayments.merchants

import androidx.recyclerview.widget.RecyclerView
import merchant.ListEntry
import merchant.MerchantUI
import mb.BillPaymentsStrings
import vb.ViewHolderCategoryBinding
import wb.Biller
import bills.MerchantCategory
import wb.toMerchantUI

internal class MerchantGroupViewHolder(private val binding: ViewHolderCategoryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Biller, onClickMerchant: (MerchantUI) -> Unit) {
        val adapter = MerchantListAdapter(onClickMerchant)

        item.category?.let {
            // Examples: a category named "tv" in any case becomes "TV", LOANS takes the localized
            // string, and a name such as "UTILITIES" becomes "Utilities". When category is null,
            // the title binding is left as it was.
            val title = when {
                it.name.equals("tv", true) -> "TV"
                it == MerchantCategory.LOANS -> binding.root.context.getString(BillPaymentsStrings.loans)
                else -> it.name.toLowerCase().capitalize()
            }
            binding.title = title
        }
        binding.recyclerView.adapter = adapter
        if (item.merchants.isNullOrEmpty()) {
            // Placeholder rows while the group has no merchants
            adapter.submitList(List(3) { ListEntry.Header2 })
        } else {
            adapter.submitList(item.merchants.map {
                ListEntry.Item(it.toMerchantUI())
            })
        }
    }
}
