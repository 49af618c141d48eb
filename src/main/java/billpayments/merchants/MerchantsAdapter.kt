/*
 * Drives the outer list with one MerchantGroupViewHolder row per Biller. It passes the merchant
 * click callback down to each group, so taps in the nested adapters reach the screen.
 */
package billpayments.merchants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import merchant.MerchantUI
import vb.ViewHolderCategoryBinding
import wb.Biller

internal class MerchantsAdapter(private val onClickMerchant: (MerchantUI) -> Unit) :
    ListAdapter<Biller, MerchantGroupViewHolder>(MerchantDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantGroupViewHolder =
        MerchantGroupViewHolder(
            ViewHolderCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: MerchantGroupViewHolder, position: Int) {
        holder.bind(getItem(position), onClickMerchant)
    }

    private class MerchantDiffCallback : DiffUtil.ItemCallback<Biller>() {
        /**
         * Identity covers both the category and the full merchant list. A group whose merchants
         * change is therefore treated as a removed row plus a new one, not as an updated row.
         */
        override fun areItemsTheSame(oldItem: Biller, newItem: Biller): Boolean =
            oldItem.category == newItem.category && oldItem.merchants == newItem.merchants

        override fun areContentsTheSame(oldItem: Biller, newItem: Biller): Boolean =
            oldItem == newItem
    }
}
