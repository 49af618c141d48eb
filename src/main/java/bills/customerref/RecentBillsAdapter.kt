package bills.customerref

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.bill.RecentBillUI
import bills.databinding.ItemRecentBillBinding

class RecentBillsAdapter(private val onClickBill: (RecentBillUI) -> Unit) : ListAdapter<RecentBillUI, RecentBillViewHolder>(
    RecentBillDiffCallback()
) {
    override fun onBindViewHolder(holder: RecentBillViewHolder, position: Int) {
        holder.bind(getItem(position), onClickBill)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentBillViewHolder {

        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches holder views itself.
        val binding: ItemRecentBillBinding = ItemRecentBillBinding.inflate(layoutInflater, parent, false)

        return RecentBillViewHolder(binding)
    }

    /**
     * Rows are matched by billId, and a matched row is redrawn only when equals reports a change.
     * Two bills sharing a billId count as one item.
     */
    private class RecentBillDiffCallback : DiffUtil.ItemCallback<RecentBillUI>() {
        override fun areContentsTheSame(oldItem: RecentBillUI, newItem: RecentBillUI): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: RecentBillUI, newItem: RecentBillUI): Boolean {
            return oldItem.billId == newItem.billId
        }
    }

}
