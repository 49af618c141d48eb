/*
 * Shows a list of plain strings as title rows in a RecyclerView; ListAdapter diffs each list
 * passed to submitList with DIFF and rebinds only the rows that changed.
 */
package com.gartara.buydata.presentation.selectbundle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartara.buydata.databinding.ItemHeaderTitleBinding

/**
 * A section title of the bundle list.
 */
class TitleAdapter : ListAdapter<String, TitleAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ItemHeaderTitleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemHeaderTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvTitle.text = getItem(position)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<String>() {
            // A title has no id apart from its text, so identity and contents are both plain
            // equality, and two equal titles count as the same item.
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
