package com.gartara.buydata.presentation.selectbundle.adapters

import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.gartara.buydata.presentation.selectbundle.entity.DataCategoryUI

/**
 * One row holding the categories of the selected provider as chips. A tap selects a category;
 * reset scrolls the row back to its start (on a provider change). The category marked selected in
 * a new list is handed to onCategorySelected.
 */
class DataCategoryAdapter(
    private val onCategorySelected: (DataCategoryUI) -> Unit
) : ListAdapter<List<DataCategoryUI>, DataCategoryAdapter.ViewHolder>(DIFF) {

    private var scrollToStart = false

    private var announced: List<DataCategoryUI>? = null

    class ViewHolder(val scrollView: HorizontalScrollView, val chips: LinearLayout) :
        RecyclerView.ViewHolder(scrollView)

    fun reset() {
        scrollToStart = true
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val chips = LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL }
        val scrollView = HorizontalScrollView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            isHorizontalScrollBarEnabled = false
            addView(chips)
        }
        return ViewHolder(scrollView, chips)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.chips.removeAllViews()
        getItem(position).forEach { category ->
            holder.chips.addView(Chip(holder.chips.context).apply {
                text = category.name
                isCheckable = true
                isChecked = category.isSelected
                setOnClickListener { onCategorySelected(category) }
            })
        }
        // A new category list comes with its default selection: hand it on once so that its
        // bundles show.
        val categories = getItem(position)
        if (categories != announced) {
            announced = categories
            categories.firstOrNull { it.isSelected }?.let { holder.chips.post { onCategorySelected(it) } }
        }
        if (scrollToStart) {
            holder.scrollView.scrollTo(0, 0)
            scrollToStart = false
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<List<DataCategoryUI>>() {
            override fun areItemsTheSame(oldItem: List<DataCategoryUI>, newItem: List<DataCategoryUI>) = true
            override fun areContentsTheSame(oldItem: List<DataCategoryUI>, newItem: List<DataCategoryUI>) =
                oldItem == newItem
        }
    }
}
