/*
 * Shows recent bills in a RecyclerView, creating one RecentBillViewHolder per row and binding each
 * row with the click callback given to the constructor. ListAdapter diffs each submitted list
 * against the previous one on a background thread using RecentBillDiffCallback, so only changed
 * rows are rebound.
 */
package bills.customerref

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.bill.RecentBill
import vb.ViewHolderRecentBillBinding

class RecentBillsAdapter(private val onClickBill: (RecentBill) -> Unit) : ListAdapter<RecentBill, RecentBillViewHolder>(
    RecentBillDiffCallback()
) {
    override fun onBindViewHolder(holder: RecentBillViewHolder, position: Int) {
        holder.bind(getItem(position), onClickBill)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentBillViewHolder {

        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewHolderRecentBillBinding = ViewHolderRecentBillBinding.inflate(layoutInflater, parent, false)

        return RecentBillViewHolder(binding)
    }

    /**
     * Rows match by id, and a matched row is rebound only when the two bills differ by equals.
     */
    private class RecentBillDiffCallback : DiffUtil.ItemCallback<RecentBill>() {
        override fun areContentsTheSame(oldItem: RecentBill, newItem: RecentBill): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: RecentBill, newItem: RecentBill): Boolean {
            return oldItem.id == newItem.id
        }
    }

}
