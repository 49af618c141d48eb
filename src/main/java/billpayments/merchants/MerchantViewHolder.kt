/*
 * Shows one merchant's name and logo. When the merchant has info, the logo comes from the logoUrl
 * extension instead of the logo field.
 */
package billpayments.merchants

import androidx.recyclerview.widget.RecyclerView
import merchant.MerchantUI
import merchant.logoUrl
import vb.ViewHolderMerchantBinding

internal class MerchantViewHolder(val binding: ViewHolderMerchantBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(merchant: MerchantUI) {
        binding.displayName = merchant.displayName
        binding.logo = when (merchant.info) {
            null -> merchant.logo
            else -> merchant.logoUrl
        }
    }
}
