/*
 * Describes a paginated list screen as view properties plus hooks, and PaginatedListViewHelper
 * supplies the shared implementation for any implementer. bindListViews sets the order: look up
 * the views, call setupViews, setupListeners and setupRecyclerView, then observe the view model
 * and request the first page. Loading, page and failure events from the view model come back
 * through the adapter, the swipe indicator and submitPage. scrollListener keeps track of which
 * page comes next and triggers further loads as the user scrolls.
 */
package ui.base

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.PlaceholderListAdapter
import app.dispatch.BasePaginatedViewModel
import app.listitems.ListItem
import app.navigation.observeNonNull
import app.navigation.setOnRefresh
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import app.ui.decoration.HeaderDividerDecoration
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.PaginationObject
import pagination.EndlessScrollListener

/**
 * @param T Class type of list item
 * @param VM View Model Type
 * @param A Type of list adapter
 */
interface PaginatedListView<T : ListItem, VM : BasePaginatedViewModel<T>, A : PlaceholderListAdapter<T>> {

    var recyclerView: RecyclerView
    var swipeRefresh: SwipeRefreshLayout
    var scrollListener: EndlessScrollListener

    val viewModel: VM
    val adapter: A
    /**
     * Owner for the LiveData observers registered in observeViewModel.
     */
    val lifecycleOwner: LifecycleOwner
    val hostContext: Context?

    fun setupViews()

    /**
     * Bind action about setup views like view listener,
     * textChangeListener ...
     */
    fun setupListeners()
    /**
     * isRefresh is true only when called from refreshList; the initial load and scroll-triggered
     * loads pass false.
     */
    fun loadPage(page: Int, isRefresh: Boolean)

    /**
     * Global way to config RecyclerView from here
     */
    fun setupRecyclerView()

    fun submitPage(paginationObject: PaginationObject<T>)

    /**
     * The default of true makes a pull-to-refresh reload the first page.
     */
    fun resetScrollListener(refresh: Boolean = true)
    fun showError(failure: Failure, showInline: Boolean, resources: Resources)

    object PaginatedListViewHelper {

        fun <T : ListItem, VM : BasePaginatedViewModel<T>, A : PlaceholderListAdapter<T>> configureRecyclerView(
            listView: PaginatedListView<T, VM, A>,
        ) {
            with(listView) {
                recyclerView.adapter = adapter
                setOnRefresh(swipeRefresh) { resetScrollListener() }
                hostContext?.let { recyclerView.addItemDecoration(HeaderDividerDecoration(it)) }
                // With no layout manager set yet, scrollListener stays unassigned and
                // observeViewModel's read of firstPage throws, so setupViews must assign one.
                recyclerView.layoutManager?.let { layoutManager ->
                    scrollListener = EndlessScrollListener(layoutManager) { page ->
                        loadPage(page, false)
                    }
                }
            }
        }

        fun <T : ListItem, VM : BasePaginatedViewModel<T>, A : PlaceholderListAdapter<T>> showFailure(
            listView: PaginatedListView<T, VM, A>,
            failure: Failure,
            showInline: Boolean,
            resources: Resources,
        ) {
            // A FailureWithMessage shows its own text, and any other failure shows the
            // unknown-error string; in both cases the adapter's retry runs failure.retryAction.
            if (failure is Failure.FailureWithMessage) {
                listView.adapter.showError(showInline, failure.msg) {
                    failure.retryAction.invoke()
                }
            } else {
                val msg = resources.getString(ResourceIdsPrimary.unknownErrorMessage)
                listView.adapter.showError(showInline, msg) { failure.retryAction.invoke() }
            }
        }

        fun <T : ListItem, VM : BasePaginatedViewModel<T>, A : PlaceholderListAdapter<T>> refreshList(
            listView: PaginatedListView<T, VM, A>, refresh: Boolean,
        ) {
            with(listView) {
                // Resetting first makes firstPage the next page to load again.
                scrollListener.reset()
                recyclerView.scrollToPosition(0)
                // With refresh false this only resets paging and scrolls to the top. Nothing is loaded.
                if (refresh) loadPage(scrollListener.firstPage, true)
            }
        }

        fun <T : ListItem, VM : BasePaginatedViewModel<T>, A : PlaceholderListAdapter<T>> bindListViews(
            listView: PaginatedListView<T, VM, A>,
            view: View,
        ) {
            with(listView) {
                recyclerView = view.findViewById(ViewIds.recyclerView)
                swipeRefresh = view.findViewById(ViewIds.swipeRefresh)
                setupViews()
                setupListeners()
                setupRecyclerView()
                observeViewModel(listView)
            }
        }

        private fun <T : ListItem, VM : BasePaginatedViewModel<T>, A : PlaceholderListAdapter<T>> observeViewModel(
            listView: PaginatedListView<T, VM, A>,
        ) {
            listView.viewModel.run {
                observeNonNull(listView.lifecycleOwner, booleanResult) { (loading, page) ->
                    val firstPage = page == listView.scrollListener.firstPage
                    if (loading) {
                        listView.adapter.showLoading(firstPage)
                    } else {
                        listView.swipeRefresh.isRefreshing = false
                    }
                }

                observeNonNull(listView.lifecycleOwner, page) { (pageObject, scrollToTop, reset) ->
                    if (reset) {
                        listView.scrollListener.reset()
                        listView.adapter.clearItems()
                    }
                    // Add the scroll listener to RecyclerView
                    listView.recyclerView.addOnScrollListener(listView.scrollListener)
                    listView.submitPage(pageObject)
                    if (scrollToTop) listView.recyclerView.scrollToPosition(0)
                }

                observeNonNull(listView.lifecycleOwner, failurePage) { (failure, page) ->
                    val firstPage = page == listView.scrollListener.firstPage
                    listView.showError(failure, firstPage, resourcesProvider.get())
                }
                // Runs after the three observers are registered, so the first page's events are
                // not missed.
                listView.loadPage(listView.scrollListener.firstPage, false)
            }
        }
    }
}
