/*
 * Shows DataProviderListObject items, each either a Loading placeholder or an Entry wrapping a
 * provider. Binding clears every field of a placeholder, because a recycled holder may still carry
 * an entry's name, logo, selection and listener. An entry is filled from its provider, and taps on
 * entries go to onProviderSelected.
 */
package com.gartara.buydata.presentation.selectbundle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartara.buydata.core.util.imageUrlCircular
import com.gartara.buydata.databinding.ItemDataProviderBinding
import com.gartara.buydata.presentation.selectbundle.entity.DataProviderListObject
import com.gartara.buydata.presentation.selectbundle.entity.DataProviderUI

/**
 * The provider row: loading placeholders, then one tile a provider. The selected tile is raised.
 */
class DataProviderAdapter(
    private val onProviderSelected: (DataProviderUI) -> Unit
) : ListAdapter<DataProviderListObject, DataProviderAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ItemDataProviderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemDataProviderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            when (val item = getItem(position)) {
                is DataProviderListObject.Loading -> {
                    tvName.text = null
                    ivLogo.setImageDrawable(null)
                    root.isSelected = false
                    // Removing the listener stops a placeholder from reporting a provider that was
                    // bound earlier to the same holder.
                    root.setOnClickListener(null)
                }
                is DataProviderListObject.Entry -> {
                    tvName.text = item.provider.displayName
                    imageUrlCircular(ivLogo, item.provider.logoUrl)
                    // The selected flag comes from the provider item itself, so changing the
                    // choice takes a new submitted list.
                    root.isSelected = item.provider.isSelected
                    root.setOnClickListener { onProviderSelected(item.provider) }
                }
            }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<DataProviderListObject>() {
            // Entries match by provider id, and any other pair matches only when both are the same
            // instance.
            override fun areItemsTheSame(oldItem: DataProviderListObject, newItem: DataProviderListObject) =
                if (oldItem is DataProviderListObject.Entry && newItem is DataProviderListObject.Entry)
                    oldItem.provider.id == newItem.provider.id
                else oldItem === newItem

            override fun areContentsTheSame(oldItem: DataProviderListObject, newItem: DataProviderListObject) =
                oldItem == newItem
        }
    }
}
