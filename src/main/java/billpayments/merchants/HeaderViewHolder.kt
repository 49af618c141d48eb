/*
 * A loading placeholder row in a merchant list; it binds no data of its own.
 */
package billpayments.merchants

import androidx.recyclerview.widget.RecyclerView
import vb.ViewHolderMerchantLoadingBinding

internal class HeaderViewHolder(private val binding: ViewHolderMerchantLoadingBinding) :
    RecyclerView.ViewHolder(binding.root)
