/*
 * Turns BaseFragment into a paginated list screen by delegating all list work to
 * PaginatedListViewHelper. When the view is created, initViews finds the list and refresh views,
 * runs the subclass setup hooks, wires the adapter and scroll listener, and starts observing
 * viewModel. Subclasses must assign adapter and viewModel before onViewCreated, and supply
 * lifecycleOwner, loadPage, submitPage, setupViews and setupListeners.
 */
package ui.base

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.PlaceholderListAdapter
import app.dispatch.BasePaginatedViewModel
import ui.base.PaginatedListView.PaginatedListViewHelper
import app.listitems.ListItem
import com.gartara.domain.entity.base.Failure
import pagination.EndlessScrollListener

/**
 * @param T Class type of list item
 * @param VM View Model Type
 * @param A Type of list adapter
 */
abstract class BaseListFragment<T : ListItem, VM : BasePaginatedViewModel<T>, A : PlaceholderListAdapter<T>>
    : BaseFragment(), PaginatedListView<T, VM, A> {

    override lateinit var recyclerView: RecyclerView
    override lateinit var swipeRefresh: SwipeRefreshLayout
    override lateinit var adapter: A
    override lateinit var viewModel: VM
    /**
     * Assigned in setupRecyclerView only if the RecyclerView already has a layout manager.
     */
    override lateinit var scrollListener: EndlessScrollListener
    /**
     * Null while detached, in which case the header divider decoration is skipped.
     */
    override val hostContext: Context?
        get() = context

    override fun setupRecyclerView() {
        PaginatedListViewHelper.configureRecyclerView(this)
    }

    open fun initViews(view: View) {
        PaginatedListViewHelper.bindListViews(this, view)
    }

    override fun showError(failure: Failure, showInline: Boolean, resources: Resources) {
        PaginatedListViewHelper.showFailure(this, failure, showInline, resources)
    }

    override fun resetScrollListener(refresh: Boolean) {
        PaginatedListViewHelper.refreshList(this, refresh)
    }

    @Override override fun onDestroyView() {
        super.onDestroyView()
    }

    @Override override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }
}
