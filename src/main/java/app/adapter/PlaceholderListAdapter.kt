/*
 * Drives a RecyclerView whose single list mixes content rows (items, second items, headers) with
 * service rows: shimmer placeholders, a small loading row, errors and an empty row. The public
 * calls setItems, showLoading and the two error methods all end in postItemsUpdate. On the view's
 * thread it first strips service rows, then adds the requested ones and notifies each change. Each
 * row's ViewType ordinal is its view type, which onCreateViewHolder maps back to a holder and
 * layout. Until onAttachedToRecyclerView stores the view, these calls change nothing, except
 * clearItems, which empties the list directly.
 */
package app.adapter

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.facebook.shimmer.ShimmerFrameLayout
import extensions.inflateLayout
import app.withdraw.holder.ActionViewHolder
import app.withdraw.holder.BaseViewHolder
import app.withdraw.holder.CallbackViewHolder
import app.withdraw.holder.EmptyViewHolder
import app.withdraw.holder.InfoViewHolder
import app.withdraw.holder.TextViewHolder
import app.listitems.DefaultListItem
import app.listitems.ErrorItem
import app.listitems.ListItem
import app.listitems.RetryItem

/**
 * Subclasses supply the content layout, binder, header flag and placeholder count. Every row,
 * service rows included, is handed to its holder as T, so holders accept any supertype of T.
 */
abstract class PlaceholderListAdapter<T : ListItem> : RecyclerView.Adapter<BaseViewHolder<in T>>() {

    private var fullErrorLayoutId: Int = R.layout.item_info
    private var detailedErrorLayoutId : Int = R.layout.item_action
    private var emptyLayoutId: Int = R.layout.item_empty
    private var headerLayoutId: Int = R.layout.item_header
    private var itemPlaceholderLayoutId: Int = R.layout.shimmer_dandelion
    private var headerPlaceholderLayoutId: Int = R.layout.shimmer_header
    private var smallLoadingLayoutId: Int = R.layout.item_smallloading
    private var smallErrorLayoutId: Int = R.layout.item_error
    private var footerLayoutId: Int = R.layout.item_footer
    /**
     * Set on attach and used both to post list changes to the view's thread and to read the layout
     * manager's orientation; while it is null, posted updates are skipped.
     */
    private var recyclerView: RecyclerView? = null

    protected var resources: Resources? = null
        private set
    /**
     * Holds content and service rows together; a row's index here is its adapter position, so
     * every change to this list is paired with a notify call.
     */
    val items: MutableList<ListItem> = mutableListOf()

    // Wraps a placeholder row in a shimmer container; horizontal lists keep the row's own width.
    private fun wrapInShimmer(itemView: View): View {
        // With no LinearLayoutManager, or before attaching, the width falls back to MATCH_PARENT;
        // the shimmer starts as soon as the holder is built.
        return ShimmerFrameLayout(itemView.context).apply {
            val width = if (((recyclerView?.layoutManager as? LinearLayoutManager)?.orientation
                    ?: LinearLayoutManager.VERTICAL) == LinearLayoutManager.HORIZONTAL
            ) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            id = R.id.shimmer_layout
            layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(itemView)
            startShimmer()
        }
    }

    /**
     * The lock covers only scheduling; the list work runs later in the posted block, so updates
     * apply in the order they were posted.
     */
    @Synchronized
    private fun postItemsUpdate(viewType: ListItem.ViewType, newItems: List<ListItem>?) {
        recyclerView?.post {
            if (items.any { it.viewType == ListItem.ViewType.ITEM_PLACEHOLDER || it.viewType == ListItem.ViewType.HEADER_PLACEHOLDER }) {
                val size = items.size
                items.clear()
                notifyItemRangeRemoved(0, size)
            }

            // Only content rows are kept; loaders, errors and other service rows are dropped.
            val isDirty = items.any { it.viewType != ListItem.ViewType.ITEM && it.viewType != ListItem.ViewType.HEADER && it.viewType != ListItem.ViewType.SECOND_ITEM }
            items.retainAll { it.viewType == ListItem.ViewType.ITEM || it.viewType == ListItem.ViewType.HEADER || it.viewType == ListItem.ViewType.SECOND_ITEM }
            if (isDirty) {
                // The dropped rows are reported as one removal at the new end: [ITEM, ITEM,
                // SMALL_LOADING] becomes [ITEM, ITEM] and position 2 is removed.
                notifyItemRemoved(items.size)
            }
            when (viewType) {
                // Error rows are appended after any kept content and reported as one insertion at
                // position 0.
                ListItem.ViewType.FULL_ERROR -> if (newItems != null) {
                    items.addAll(newItems)
                    notifyItemInserted(0)
                }
                ListItem.ViewType.DETAILED_ERROR -> if (newItems != null) {
                    items.addAll(newItems)
                    notifyItemInserted(0)
                }
                // A page whose rows all already appear among the real rows is skipped; otherwise,
                // with 5 rows present and 3 new ones, positions 5 to 7 are inserted.
                ListItem.ViewType.ITEM -> if (newItems != null && !getRealItems().containsAll(newItems)) {
                    val currentSize = items.size
                    items.addAll(newItems)
                    notifyItemRangeInserted(currentSize, newItems.size)
                }
                // Here and for HEADER_PLACEHOLDER, FOOTER and any other type, only the cleanup
                // above runs and nothing is added.
                ListItem.ViewType.SECOND_ITEM -> {}
                ListItem.ViewType.EMPTY -> {
                    // Empty and small-loading rows carry no data beyond their view type and are
                    // appended at the end.
                    val empty = DefaultListItem().apply { this.viewType = viewType }
                    items.add(empty)
                    notifyItemInserted(items.indexOf(empty))
                }
                // Placeholders replace the whole list, content included, and are reported as a
                // fresh range starting at 0.
                ListItem.ViewType.ITEM_PLACEHOLDER -> if (newItems != null) {
                    val size = items.size
                    items.clear()
                    notifyItemRangeRemoved(0, size)

                    items.addAll(newItems)
                    notifyItemRangeInserted(0, newItems.size)
                }
                ListItem.ViewType.HEADER_PLACEHOLDER -> {}
                ListItem.ViewType.SMALL_LOADING -> {
                    val loading = DefaultListItem().apply { this.viewType = viewType }
                    items.add(loading)
                    notifyItemInserted(items.indexOf(loading))
                }
                // The error row goes after the kept content and is reported at the last index.
                ListItem.ViewType.SMALL_ERROR -> if (newItems != null) {
                    items.addAll(newItems)
                    notifyItemInserted(items.size - 1)
                }
                ListItem.ViewType.FOOTER -> {}
                else -> {}
            }
        }
    }

    /**
     * Builds one header placeholder when hasHeader() is true, then count item placeholders; for
     * example, a header and 3 gives 4 rows. Nothing is built while item placeholders are already
     * in the list at call time.
     */
    private fun addPlaceholders(count: Int) {
        if (!items.any { it.viewType == ListItem.ViewType.ITEM_PLACEHOLDER }) {
            val newItems = mutableListOf<ListItem>()
            if (hasHeader()) {
                newItems.add(DefaultListItem().apply { viewType = ListItem.ViewType.HEADER_PLACEHOLDER })
            }
            repeat(count) {
                newItems.add(DefaultListItem().apply { viewType = ListItem.ViewType.ITEM_PLACEHOLDER })
            }
            postItemsUpdate(ListItem.ViewType.ITEM_PLACEHOLDER, newItems)
        }
    }

    /**
     * Only notifies; the caller must already have removed the rows from items, as clearItems does.
     */
    private fun removeItemsRange(size: Int) {
        notifyItemRangeRemoved(0, size)
    }

    /**
     * The cast is unchecked, so service rows also reach their holders typed as T.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<in T>, position: Int) {
        @Suppress("UNCHECKED_CAST")
        holder.bind(items[position] as T)
    }

    /**
     * viewType is the ordinal from getItemViewType; both placeholder layouts are wrapped in a
     * shimmer, and unknown values fall back to the small error holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        @Suppress("UNCHECKED_CAST")
        return when (viewType) {
            ListItem.ViewType.FULL_ERROR.ordinal -> InfoViewHolder(parent.inflateLayout(getFullErrorLayout()))
            ListItem.ViewType.DETAILED_ERROR.ordinal -> ActionViewHolder(parent.inflateLayout(getDetailedErrorLayout()))
            ListItem.ViewType.ITEM.ordinal -> CallbackViewHolder(parent.inflateLayout(getItemLayout()), createItemBinder())
            ListItem.ViewType.EMPTY.ordinal -> EmptyViewHolder(parent.inflateLayout(getEmptyLayout()))
            ListItem.ViewType.HEADER.ordinal -> TextViewHolder(parent.inflateLayout(getHeaderLayout()))
            ListItem.ViewType.FOOTER.ordinal -> TextViewHolder(parent.inflateLayout(getFooterLayout()))
            ListItem.ViewType.ITEM_PLACEHOLDER.ordinal -> EmptyViewHolder(wrapInShimmer(parent.inflateLayout(getItemPlaceholderLayout())))
            ListItem.ViewType.HEADER_PLACEHOLDER.ordinal -> EmptyViewHolder(wrapInShimmer(parent.inflateLayout(getHeaderPlaceholderLayout())))
            ListItem.ViewType.SMALL_LOADING.ordinal -> EmptyViewHolder(parent.inflateLayout(getSmallLoadingLayout()))
            ListItem.ViewType.SMALL_ERROR.ordinal -> InfoViewHolder(parent.inflateLayout(getSmallErrorLayout()))
            else -> InfoViewHolder(parent.inflateLayout(getSmallErrorLayout()))
        }
    }

    /**
     * Called for each ITEM holder created; the returned function receives the row view and its
     * item.
     */
    protected abstract fun createItemBinder(): (View, T) -> Unit

    protected abstract fun hasHeader(): Boolean

    /**
     * Number of item placeholders that showLoading(true) builds.
     */
    protected abstract fun getPlaceholderCount(): Int

    /**
     * These getters return the default layouts above; subclasses override them to restyle one kind
     * of row.
     */
    protected open fun getEmptyLayout(): Int {
        return emptyLayoutId
    }

    protected open fun getFullErrorLayout(): Int {
        return fullErrorLayoutId
    }

    protected open fun getDetailedErrorLayout(): Int {
        return detailedErrorLayoutId
    }

    protected open fun getHeaderLayout(): Int {
        return headerLayoutId
    }

    protected open fun getItemPlaceholderLayout(): Int {
        return itemPlaceholderLayoutId
    }

    protected open fun getHeaderPlaceholderLayout(): Int {
        return headerPlaceholderLayoutId
    }

    protected open fun getSmallLoadingLayout(): Int {
        return smallLoadingLayoutId
    }

    protected open fun getSmallErrorLayout(): Int {
        return smallErrorLayoutId
    }

    protected open fun getFooterLayout(): Int {
        return footerLayoutId
    }

    protected abstract fun getItemLayout(): Int

    /**
     * Drops service rows and adds one ErrorItem holding the texts, image and callback, shown
     * through ActionViewHolder.
     */
    fun showDetailedError(
        title: String,
        description: String,
        button: String,
        imageRes: Int,
        callback: () -> Unit
    ) {
        val error = ErrorItem(title, description, button, imageRes, callback)
        postItemsUpdate(ListItem.ViewType.DETAILED_ERROR, listOf(error))
    }

    /**
     * Chooses the full-screen or the small inline error and also hands that type to RetryItem; a
     * null message becomes empty text.
     */
    fun showError(fullError: Boolean, error: String?, callback: () -> Unit) {
        val type = if (fullError) {
            ListItem.ViewType.FULL_ERROR
        } else {
            ListItem.ViewType.SMALL_ERROR
        }
        postItemsUpdate(type, listOf(RetryItem(error ?: "", callback, type)))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The enum ordinal used here is the same value onCreateViewHolder matches on.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType.ordinal
    }

    /**
     * Content rows only, with headers excluded; a new list is built on each call.
     */
    protected fun getRealItems() = items.filter { it.viewType == ListItem.ViewType.ITEM || it.viewType == ListItem.ViewType.SECOND_ITEM }

    fun setItems(newItems: List<ListItem>) {
        // An empty page means "no results" only when no content is shown yet. Otherwise the next
        // page's loading row, the last row, is dropped. It is posted, as that row is, and a real
        // row stays: a page that comes back before its loading row (or after an earlier page's
        // rows replaced it) has no loading row to drop.
        if (newItems.isEmpty()) {
            val repeats = items.any { it.viewType == ListItem.ViewType.ITEM || it.viewType == ListItem.ViewType.SECOND_ITEM }
            if (!repeats) {
                postItemsUpdate(ListItem.ViewType.EMPTY, null)
            } else recyclerView?.post {
                if (items.lastOrNull()?.viewType == ListItem.ViewType.SMALL_LOADING) {
                    items.removeAt(items.size - 1)
                    notifyItemRemoved(items.size)
                }
            }
        } else {
            // A non-empty page is appended unless all its rows are already present, as checked in
            // the ITEM branch.
            postItemsUpdate(ListItem.ViewType.ITEM, newItems)
        }
    }

    /**
     * With true, shimmer placeholders replace the list. With false, service rows are stripped and
     * a small loading row is appended at the end, the row an empty setItems call later drops.
     */
    fun showLoading(loading: Boolean) {
        if (loading) {
            addPlaceholders(getPlaceholderCount())
        } else {
            postItemsUpdate(ListItem.ViewType.SMALL_LOADING, null)
        }
    }

    /**
     * The list is emptied at once, but the removal is notified only in a later post, and not at
     * all while detached.
     */
    fun clearItems() {
        val size = items.size
        items.clear()
        recyclerView?.post { removeItemsRange(size) }
    }

    /**
     * No update can be posted before this runs; it also makes the view's resources available to
     * subclasses.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.resources = recyclerView.resources
        this.recyclerView = recyclerView
    }
}
