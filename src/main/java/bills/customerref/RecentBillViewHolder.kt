package bills.customerref

import androidx.recyclerview.widget.RecyclerView
import app.bill.RecentBillUI
import bills.databinding.ItemRecentBillBinding

class RecentBillViewHolder(private val binding: ItemRecentBillBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RecentBillUI, onClick: (RecentBillUI) -> Unit) {
        binding.recentBill = item

        // The listener is set again on each bind, so clicks report the item currently bound.
        binding.container.setOnClickListener {
            onClick(item)
        }
    }
}
