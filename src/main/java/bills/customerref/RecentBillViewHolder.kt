/*
 * Binds one recent bill into its row layout and passes taps on the row container to the given
 * callback with that bill.
 */
package bills.customerref

import androidx.recyclerview.widget.RecyclerView
import app.bill.RecentBill
import vb.ViewHolderRecentBillBinding

class RecentBillViewHolder(private val binding: ViewHolderRecentBillBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RecentBill, onClick: (RecentBill) -> Unit) {
        binding.recentBill = item

        binding.container.setOnClickListener {
            onClick(item)
        }
    }
}
