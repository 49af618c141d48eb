package billpayments.merchants

import androidx.recyclerview.widget.RecyclerView
import vb.HeaderBinding

/**
 * Has no bind method; header rows only show their inflated layout.
 */
internal class HeaderViewHolder(private val binding: HeaderBinding) :
    RecyclerView.ViewHolder(binding.root)
