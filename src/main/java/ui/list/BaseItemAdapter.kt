/*
 * Shows a list in one of several states (items, empty, header/footer, shimmer placeholders or
 * error screens) and picks each row's layout from the item's ListItem.ViewType. setItems decides
 * what the list should become, and replaceItems applies that change later in a block posted to the
 * attached RecyclerView. Both steps need the recyclerView reference that onAttachedToRecyclerView
 * stores, so nothing changes before the adapter is attached. Subclasses only have to supply
 * itemLayoutRes and itemBinder for ITEM rows. They may also override any of the other layout ids.
 */
package ui.list

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.gartara.presentation.ui.customview.recycler.layoutmanager.CustomLinearLayoutManager
import extensions.inflate
import app.withdraw.holder.ActionViewHolder as DetailedErrorViewHolder
import app.withdraw.holder.EmptyViewHolder
import app.withdraw.holder.InfoViewHolder as ErrorViewHolder
import app.withdraw.holder.CallbackViewHolder as ItemBindingViewHolder
import app.withdraw.holder.BaseViewHolder as ItemViewHolder
import app.withdraw.holder.TextViewHolder as SimpleViewHolder
import app.listitems.DefaultListItem
import app.listitems.ListItem
import app.ids.BindingIds
import app.ids.IdRes

/**
 * Each item's view type is the ordinal of its ListItem.ViewType, and onCreateViewHolder maps that
 * ordinal back to a layout. Any unmapped ordinal, such as SECOND_ITEM, gets the full error layout.
 */
abstract class BaseItemAdapter<T : ListItem> : RecyclerView.Adapter<ItemViewHolder<in T>>() {

    /**
     * Default layout ids for the non-item states. Subclasses can override any of them to change a
     * state's look without touching onCreateViewHolder.
     */
    protected open val fullErrorLayoutRes: Int = BindingIds.fullError
    protected open val detailedErrorLayoutRes: Int = BindingIds.detailedError
    protected open val emptyLayoutRes: Int = BindingIds.empty
    protected open val headerLayoutRes: Int = BindingIds.header
    protected open val itemPlaceholderLayoutRes: Int = BindingIds.itemPlaceholder
    protected open val headerPlaceholderLayoutRes: Int = BindingIds.headerPlaceholder
    protected open val footerLayoutRes: Int = BindingIds.footer

    protected abstract val itemLayoutRes: Int
    /**
     * Used only for ITEM rows. It is passed to the holder created in onCreateViewHolder, and that
     * holder fills the inflated view from the item.
     */
    protected abstract val itemBinder: (view: View, item: T) -> Unit

    /**
     * Holds rows of every view type, not only T. onBindViewHolder casts each row to T when it
     * binds it.
     */
    val items: MutableList<ListItem> = mutableListOf()

    /**
     * Set only in onAttachedToRecyclerView. While it is null, replaceItems posts nothing and
     * setShimmerEnabled does nothing.
     */
    private var recyclerView: RecyclerView? = null
    private var resources: Resources? = null

    fun setItems(list: List<ListItem>) {
        // List equality compares the lists element by element, so a new list with the same
        // contents is skipped. The change is applied in a posted block, so right after a call this
        // still compares against the old contents.
        if (list == items) return
        when {
            list.isEmpty() -> {
                // If the list already shows the single EMPTY row, posting another replacement
                // would only clear it and add it back, so the method returns early.
                val isAlreadyEmptyList = items.any { it.viewType == ListItem.ViewType.EMPTY }
                if (isAlreadyEmptyList) return
                // Vertical scrolling is turned off while the empty layout shows and turned back on
                // when real rows arrive.
                setShimmerEnabled(false)
                // null Items will show Empty Layout
                replaceItems(ListItem.ViewType.EMPTY)
            }
            else -> {
                setShimmerEnabled(true)
                // The whole list is added as given. Each element keeps its own viewType, so a list
                // can mix headers, footers, placeholders and items.
                replaceItems(ListItem.ViewType.ITEM, list)
            }
        }
    }

    protected val selectableItems: List<ListItem>
        get() = items.filter { it.viewType == ListItem.ViewType.ITEM || it.viewType == ListItem.ViewType.SECOND_ITEM }

    override fun getItemCount(): Int = items.size

    /**
     * The view type is the enum ordinal, so reordering ListItem.ViewType changes which case in
     * onCreateViewHolder each ordinal matches.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType.ordinal

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.resources = recyclerView.resources
        this.recyclerView = recyclerView
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemViewHolder<in T>, position: Int) {
        holder.bind(items[position] as T)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<T> {
        return when (viewType) {
            ListItem.ViewType.FULL_ERROR.ordinal -> {
                ErrorViewHolder(parent.inflate(fullErrorLayoutRes))
            }
            ListItem.ViewType.DETAILED_ERROR.ordinal -> {
                DetailedErrorViewHolder(parent.inflate(detailedErrorLayoutRes))
            }
            ListItem.ViewType.ITEM.ordinal -> {
                ItemBindingViewHolder(parent.inflate(itemLayoutRes), itemBinder)
            }
            ListItem.ViewType.EMPTY.ordinal -> {
                EmptyViewHolder(parent.inflate(emptyLayoutRes))
            }
            ListItem.ViewType.HEADER.ordinal -> {
                SimpleViewHolder(parent.inflate(headerLayoutRes))
            }
            ListItem.ViewType.FOOTER.ordinal -> {
                SimpleViewHolder(parent.inflate(footerLayoutRes))
            }
            ListItem.ViewType.ITEM_PLACEHOLDER.ordinal -> {
                val itemView = parent.inflate(itemPlaceholderLayoutRes)
                // Placeholder rows are wrapped in a running shimmer container instead of being
                // bound to data.
                EmptyViewHolder(view = itemView.withShimmer())
            }
            ListItem.ViewType.HEADER_PLACEHOLDER.ordinal -> {
                val itemView = parent.inflate(headerPlaceholderLayoutRes)
                EmptyViewHolder(view = itemView.withShimmer())
            }
            else -> {
                // Fallback to Full Screen Error
                ErrorViewHolder(parent.inflate(fullErrorLayoutRes))
            }
        }
    }

    @Synchronized
    private fun replaceItems(type: ListItem.ViewType, list: List<ListItem>? = null) {
        // The old range is reported as removed before the new rows are added. For example,
        // replacing 5 rows with 3 gives a removal of positions 0 to 4, then an insertion of
        // positions 0 to 2.
        recyclerView?.post {
            val oldSize = items.size
            items.clear()
            notifyItemRangeRemoved(0, oldSize)
            when (type) {
                ListItem.ViewType.EMPTY -> {
                    // The EMPTY case ignores the list parameter and always inserts one
                    // DefaultListItem, with its viewType set to EMPTY, at position 0.
                    with(DefaultListItem()) {
                        viewType = type
                        items.add(this)
                        notifyItemInserted(0)
                    }
                }
                ListItem.ViewType.FULL_ERROR, ListItem.ViewType.DETAILED_ERROR -> {
                    list?.apply {
                        items.addAll(this)
                        notifyItemInserted(0)
                    }
                }
                ListItem.ViewType.ITEM,
                ListItem.ViewType.ITEM_PLACEHOLDER -> {
                    list?.let {
                        items.addAll(it)
                        notifyItemRangeInserted(0, it.size)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The call has effect only when the layout manager is a CustomLinearLayoutManager. With any
     * other layout manager the safe cast gives null and nothing happens.
     */
    private fun setShimmerEnabled(isEnabled: Boolean) {
        (recyclerView?.layoutManager as? CustomLinearLayoutManager)?.verticalScrollEnabled = isEnabled
    }

    // Wraps the view in a ShimmerFrameLayout whose width follows the list orientation
    private fun View.withShimmer(): View {
        val container = ShimmerFrameLayout(context)

        val layoutManager = recyclerView?.layoutManager
        // In a horizontal LinearLayoutManager the container wraps the placeholder's width so rows
        // keep their own size side by side. Vertical and non-linear managers get full width.
        val frameWidth = if (layoutManager is LinearLayoutManager &&
                layoutManager.orientation == RecyclerView.HORIZONTAL) {
            FrameLayout.LayoutParams.WRAP_CONTENT
        } else {
            FrameLayout.LayoutParams.MATCH_PARENT
        }
        // Height will be determined by child layout
        container.id = IdRes.shimmerContainer
        container.layoutParams = FrameLayout.LayoutParams(frameWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
        container.addView(this)
        // The shimmer starts as soon as the container is built, before it is attached to the list.
        container.startShimmer()

        return container
    }
}
