/*
 * Lists DataBundle rows from the submitted list. DiffUtil matches rows by id and redraws a row
 * only when the bundle is no longer equal, and a tap on a row hands its bundle to
 * onBundleSelected.
 */
package com.gartara.buydata.presentation.selectbundle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartara.buydata.databinding.ItemDataBundleBinding
import com.gartara.buydata_api.domain.DataBundle

/**
 * The bundles of the selected category; a tap picks one.
 */
class DataBundleAdapter(
    private val onBundleSelected: (DataBundle) -> Unit
) : ListAdapter<DataBundle, DataBundleAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ItemDataBundleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemDataBundleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bundle = getItem(position)
        with(holder.binding) {
            tvName.text = bundle.displayName
            // Perks show one per line, and with no perks the joined string is empty, so the
            // description is shown instead.
            tvDescription.text = bundle.perks.joinToString("\n").ifEmpty { bundle.description }
            // The price shows as currency then amount, for example USD and 5.0 become "USD 5.0",
            // with no decimal formatting.
            tvPrice.text = "${bundle.priceCurrency} ${bundle.price}"
            root.setOnClickListener { onBundleSelected(bundle) }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<DataBundle>() {
            override fun areItemsTheSame(oldItem: DataBundle, newItem: DataBundle) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: DataBundle, newItem: DataBundle) = oldItem == newItem
        }
    }
}
