/*
 * Lists LocationItem rows through a ListAdapter, which diffs every submitted list against the
 * current one with DIFF. Each row inflates the same data-bound layout. bind copies the item's
 * fields into the binding's variables and points the two buttons at the onCall and onMarkAs
 * callbacks given at construction.
 */
package app.model2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.ui.binding2.DropOffBinding

/**
 * Rows of the send details list: the pickup first, then one row per drop-off. The call button dials
 * the row's contact; the next button opens the "mark as" sheet of a drop-off.
 */
class ListItemAdapter(
    private val onCall: (String) -> Unit,
    private val onMarkAs: (LocationItem) -> Unit
) : ListAdapter<LocationItem, ListItemAdapter.LocationViewHolder>(DIFF) {

    /**
     * viewType is ignored because every row shares one layout. attachToRoot is false because the
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder =
        LocationViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                LayoutIds.send_location_card_item,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class LocationViewHolder(private val binding: DropOffBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LocationItem) {
            binding.setTitle(item.contactName)
            binding.setSubtitle(item.instructions)
            binding.setPickupText(item.address)
            binding.setDropOffText(item.packageDetails)
            binding.setDropOffState(item.status)
            binding.setCount(item.order)
            binding.setEnabled(item.changeStatusEnabled)
            // The arrow shows only for items with a non-empty phone number.
            binding.setShowArrow(item.phoneNumber.isNotEmpty())
            // Listeners are set anew on every bind, so a recycled holder acts on the item it now
            // shows.
            binding.confirmButton.setOnClickListener { onCall(item.phoneNumber) }
            binding.nextButton.setOnClickListener { onMarkAs(item) }
            // Applies the new values at once rather than on the next frame, so the row is laid out
            // with them.
            binding.executePendingBindings()
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<LocationItem>() {
            // A row's identity is the pickup flag plus order: a pickup and a drop-off with the
            // same order are different rows. A status change on one row counts as a content change
            // and is rebound in place.
            override fun areItemsTheSame(oldItem: LocationItem, newItem: LocationItem) =
                oldItem.isPickUp == newItem.isPickUp && oldItem.order == newItem.order

            override fun areContentsTheSame(oldItem: LocationItem, newItem: LocationItem) =
                oldItem == newItem
        }
    }
}
