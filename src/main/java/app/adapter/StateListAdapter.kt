/*
 * Shows a RecyclerView list in one of several states: real items, shimmering loading placeholders,
 * a single empty marker, or a full error row with a retry action. The public state calls change
 * the list only indirectly. They post work to the attached RecyclerView, so swaps run on its
 * message queue in the order they were posted, and nothing runs until onAttachedToRecyclerView has
 * stored the view. Every swap removes all old rows and then inserts the new ones. Each item's
 * viewType ordinal picks the holder and layout in onCreateViewHolder.
 */
package app.adapter

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listitems.DefaultListItem
import app.listitems.ListItem
import app.listitems.RetryItem
import app.navigation.inflateLayout
import app.res.LayoutIds
import app.res.ViewIds
import app.withdraw.holder.ActionViewHolder
import app.withdraw.holder.BaseViewHolder
import app.withdraw.holder.CallbackViewHolder
import app.withdraw.holder.EmptyViewHolder
import app.withdraw.holder.InfoViewHolder
import app.withdraw.holder.TextViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.gartara.presentation.ui.customview.recycler.layoutmanager.CustomLinearLayoutManager

abstract class StateListAdapter<T : ListItem> : RecyclerView.Adapter<BaseViewHolder<in T>>() {

    /**
     * This is the backing list itself behind a read-only type, so it reflects every later swap;
     * submitItems compares against it by content.
     */
    val items: List<ListItem>
        get() = mutableItems

    /**
     * Subclasses supply the layout and the binder for ITEM rows; both go to CallbackViewHolder.
     */
    protected abstract val itemLayoutId: Int
    protected abstract val itemBinder: ((view: View, item: T) -> Unit)

    private val mutableItems = mutableListOf<ListItem>()

    /**
     * This stays null until attach; while it is null, every posted state or clear is silently
     * dropped.
     */
    private var recyclerView: RecyclerView? = null

    protected open val fullErrorLayoutId: Int = LayoutIds.fullErrorItem

    protected open val detailedErrorLayoutId: Int = LayoutIds.detailedErrorItem

    protected open val emptyLayoutId: Int = LayoutIds.emptyItem

    protected open val headerLayoutId: Int = LayoutIds.headerItem

    protected open val placeholderLayoutId: Int = LayoutIds.itemPlaceholder

    protected open val headerPlaceholderLayoutId: Int = LayoutIds.headerPlaceholder

    protected open val footerLayoutId: Int = LayoutIds.footerItem

    /**
     * This is copied from the attached view, so subclasses see null before attach.
     */
    protected var resources: Resources? = null
        private set

    /**
     * Replaces the list with one FULL_ERROR RetryItem. Its retry callback posts a clear before
     * calling onRetry. Any state that onRetry posts through this adapter is therefore queued after
     * the clear.
     */
    fun showError(text: String, onRetry: () -> Unit) {
        setScrollable(true)

        val onRetryClicked = {
            clearItemsAsync()
            onRetry.invoke()
        }

        postState(
            ListItem.ViewType.FULL_ERROR,
            listOf(RetryItem(text, onRetryClicked, ListItem.ViewType.FULL_ERROR))
        )
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        resources = recyclerView.resources
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: BaseViewHolder<in T>, position: Int) {
        // Every item is cast to T, whatever its view type. Under erasure the cast is unchecked, so
        // placeholder, empty and error items reach their holders unchanged.
        holder.bind(items[position] as T)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is mapped back to a holder in onCreateViewHolder, so both sides stay
        // consistent even if the enum order changes.
        return items[position].viewType.ordinal
    }

    override
    /**
     * Any view type without a branch below, for example a custom ordinal, falls back to the full
     * error layout.
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        return when (viewType) {
            ListItem.ViewType.FULL_ERROR.ordinal -> {
                InfoViewHolder(
                    inflateLayout(parent, fullErrorLayoutId)
                )
            }
            ListItem.ViewType.DETAILED_ERROR.ordinal -> {
                ActionViewHolder(inflateLayout(parent, detailedErrorLayoutId))
            }
            ListItem.ViewType.ITEM.ordinal -> {
                CallbackViewHolder(inflateLayout(parent, itemLayoutId), itemBinder)
            }
            ListItem.ViewType.EMPTY.ordinal -> {
                EmptyViewHolder(inflateLayout(parent, emptyLayoutId))
            }
            ListItem.ViewType.HEADER.ordinal -> {
                TextViewHolder(inflateLayout(parent, headerLayoutId))
            }
            ListItem.ViewType.FOOTER.ordinal -> {
                TextViewHolder(inflateLayout(parent, footerLayoutId))
            }
            ListItem.ViewType.ITEM_PLACEHOLDER.ordinal -> {
                // Both placeholder kinds are wrapped in a running shimmer and bound as
                // EmptyViewHolder.
                EmptyViewHolder(wrapWithShimmer(inflateLayout(parent, placeholderLayoutId)))
            }
            ListItem.ViewType.HEADER_PLACEHOLDER.ordinal -> {
                EmptyViewHolder(wrapWithShimmer(inflateLayout(parent, headerPlaceholderLayoutId)))
            }
            else -> {
                InfoViewHolder(
                    inflateLayout(parent, fullErrorLayoutId)
                )
            }
        }
    }

    /**
     * An equal list is ignored. An empty list shows the EMPTY marker, unless one is already
     * present, and disables vertical scrolling. Anything else posts as ITEM rows. The marker check
     * reads the list as it is now, not after posts still queued. Example: three rows shown, then
     * an empty list arrives; they are replaced by one marker.
     */
    fun submitItems(newItems: List<ListItem>) {
        if (newItems == items) {
            return
        }

        if (newItems.isEmpty()) {
            if (mutableItems.any { it.viewType == ListItem.ViewType.EMPTY }) {
                return
            }
            setScrollable(false)
            postState(ListItem.ViewType.EMPTY, null)
        } else {
            setScrollable(true)
            postState(ListItem.ViewType.ITEM, newItems)
        }
    }

    /**
     * Does nothing while item placeholders are present. Otherwise it posts an optional header
     * placeholder first, then howMany item placeholders. For howMany = 3 with a header, four rows
     * are posted. For zero with no header, the list is simply cleared.
     */
    fun addLoadingPlaceholder(howMany: Int, withHeader: Boolean = false) {
        if (mutableItems.any { it.viewType == ListItem.ViewType.ITEM_PLACEHOLDER }) {
            return
        }
        setScrollable(true)
        val newList = mutableListOf<ListItem>()
        if (withHeader) {
            newList.add(
                DefaultListItem().apply {
                    viewType = ListItem.ViewType.HEADER_PLACEHOLDER
                }
            )
        }
        repeat(howMany) {
            newList.add(
                DefaultListItem().apply {
                    viewType = ListItem.ViewType.ITEM_PLACEHOLDER
                }
            )
        }
        postState(ListItem.ViewType.ITEM_PLACEHOLDER, newList)
    }

    // Wraps a placeholder view in a shimmer layout; horizontal lists get wrap-content width.
    private fun wrapWithShimmer(itemView: View): View {
        val loadingLayout = ShimmerFrameLayout(itemView.context)

        // The manager is read at holder creation time; without an attached view the width falls
        // back to MATCH_PARENT.
        val layoutManager = recyclerView?.layoutManager
        val width = if (layoutManager is LinearLayoutManager &&
            layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Every wrapper gets this same id.
        loadingLayout.id = ViewIds.shimmer
        loadingLayout.layoutParams = FrameLayout.LayoutParams(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        loadingLayout.addView(itemView)
        // The shimmer starts as soon as the holder is created; nothing here stops it.
        loadingLayout.startShimmer()

        return loadingLayout
    }

    /**
     * The size is read inside the posted block, so the removal range matches the list as it is
     * when the block runs, after earlier posted swaps.
     */
    fun clearItemsAsync() {
        recyclerView?.post {
            val size = mutableItems.size
            mutableItems.clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    /**
     * The lock covers only the post call; the swap itself runs later on the view's thread, in
     * posting order.
     */
    @Synchronized
    private fun postState(
        state: ListItem.ViewType,
        newList: List<ListItem>?
    ) {
        recyclerView?.post {
            applyState(this, state, newList)
        }
    }

    /**
     * This runs immediately, not posted, so scrolling can change before the matching items appear;
     * only CustomLinearLayoutManager is affected.
     */
    private fun setScrollable(enabled: Boolean) {
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is CustomLinearLayoutManager) {
            layoutManager.verticalScrollEnabled = enabled
        }
    }

    /**
     * The companion object can still reach the private mutableItems of any adapter instance passed
     * in.
     */
    companion object {
        // Replaces all current items with the content for the given state.
        private fun applyState(
            adapter: StateListAdapter<*>,
            state: ListItem.ViewType,
            newList: List<ListItem>?
        ) {
            // Removal over the whole old range comes first. For example, five old rows produce
            // notifyItemRangeRemoved(0, 5), so no state ever merges with the previous one.
            val size = adapter.mutableItems.size
            adapter.mutableItems.clear()
            adapter.notifyItemRangeRemoved(0, size)

            // States without a branch, such as HEADER or FOOTER, leave the list cleared.
            when (state) {
                ListItem.ViewType.FULL_ERROR,
                ListItem.ViewType.DETAILED_ERROR -> {
                    // A null list leaves the adapter empty after the removal.
                    if (newList == null) {
                        return
                    }

                    adapter.mutableItems.addAll(newList)
                    // Only one insertion at 0 is reported; showError always supplies exactly one
                    // item.
                    adapter.notifyItemInserted(0)
                }
                // This ignores newList and adds a single DefaultListItem marked EMPTY, which
                // submitItems later detects.
                ListItem.ViewType.EMPTY -> {
                    adapter.mutableItems.add(
                        DefaultListItem().apply {
                            viewType = state
                        }
                    )
                    adapter.notifyItemInserted(0)
                }
                ListItem.ViewType.ITEM,
                ListItem.ViewType.ITEM_PLACEHOLDER -> {
                    if (newList == null) {
                        return
                    }

                    adapter.mutableItems.addAll(newList)
                    // For example, four placeholders give notifyItemRangeInserted(0, 4).
                    adapter.notifyItemRangeInserted(0, newList.size)
                }
                else -> {}
            }
        }
    }
}
