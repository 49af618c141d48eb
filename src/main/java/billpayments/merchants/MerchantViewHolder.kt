package billpayments.merchants

import androidx.recyclerview.widget.RecyclerView
import merchant.MerchantUI
import merchant.getLogoUrl
import vb.MerchantItemBinding

internal class MerchantViewHolder(val binding: MerchantItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(merchant: MerchantUI) {
        binding.displayName = merchant.displayName
        // Merchants without info use the logo field as given; otherwise the logo comes from
        // getLogoUrl.
        binding.logo = when (merchant.info) {
            null -> merchant.logo
            else -> merchant.getLogoUrl()
        }
    }
}
