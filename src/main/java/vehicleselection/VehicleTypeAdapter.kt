/*
 * Shows recently used number entries in a RecyclerView and keeps at most one of them selected.
 * submitList replaces the backing list and redraws every row. Each view holder registers itself as
 * the click listener of its root view. A click clears every item's isSelected flag, sets it on the
 * tapped item, reports that item through onItemClicked, then forces a full rebind so each row
 * shows the new flags.
 */
package vehicleselection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model3.RecentlyUsedNumberDataHolder
import databinding.RecentlyUsedNumberListItemBinding

class VehicleTypeAdapter(
  private val _visibleItemsList: MutableList<RecentlyUsedNumberDataHolder> = mutableListOf(),
  private val onItemClicked: (RecentlyUsedNumberDataHolder) -> Unit = {}
) :
  RecyclerView.Adapter<VehicleTypeAdapter.ItemViewHolder>() {

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    holder.binding.setItem(_visibleItemsList[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    val binding = RecentlyUsedNumberListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ItemViewHolder(binding)
  }

  override fun getItemCount(): Int = _visibleItemsList.size

  // Clears and refills the same list the adapter was built with, so a list passed to the
  // constructor is changed too.
  fun submitList(newItems: List<RecentlyUsedNumberDataHolder>) {
    _visibleItemsList.clear()
    _visibleItemsList.addAll(newItems)
    notifyDataSetChanged()
  }

  inner class ItemViewHolder(val binding: RecentlyUsedNumberListItemBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(view: View) {
    val position = absoluteAdapterPosition
    // The position is NO_POSITION while the row is being removed or laid out, and indexing with it
    // would throw.
    if (position == RecyclerView.NO_POSITION) return
    val data = _visibleItemsList[position]
    // Selection is updated before onItemClicked, so the callback already sees the tapped item as
    // selected.
    onSelectionChanged(data)
    onItemClicked(data)
    binding.invalidateAll()
    notifyDataSetChanged()
    }

    init {
    binding.root.setOnClickListener(this)
    }
  }

  val onSelectionChanged: (RecentlyUsedNumberDataHolder) -> Unit = { data->
    _visibleItemsList.forEach { it.isSelected=false }
    data.isSelected=true
  }

}
