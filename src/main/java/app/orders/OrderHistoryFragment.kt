/*
 * Shows paged order history for one ListSourceType filter, which is read from the fragment
 * arguments before the base view setup runs. setupViews creates the adapter, whose subtype labels
 * and click handling call the view model. setupListeners fetches services for the filter, opens an
 * info screen for the selected order and passes on vehicle types and session events. Each page is
 * requested with loadOrders, and the results go to adapter.submitItems.
 */
package app.orders

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.observeNonNull
import app.res.R
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.presentation.ui.orders.info.OrderInfoActivity
import java.io.IOException
import order.history.HistoryItem
import order.history.ListSourceType
import ui.base.BaseListFragment

class OrderHistoryFragment : BaseListFragment<HistoryItem, OrdersViewModel, OrderHistoryAdapter>() {

    override val layoutId: Int = R.layout.frag_orders

    override val screenNameForAnalytics: String = "orders_screen"

    override val trackOnScreenFirstOpen: Boolean = false

    /**
     * Set in onViewCreated before super is called, so it is ready for base setup run inside super.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var filterState: ListSourceType

    override val lifecycleOwner: LifecycleOwner = this

    override fun setupViews() {
        adapter = OrderHistoryAdapter(
            returnSubtype = { vehicleType, vehicleSubtype, serviceType ->
                viewModel.mapVehicleTypeToTier(vehicleType, vehicleSubtype, serviceType)
            },
            onItemClick = { item ->
                (item as? HistoryItem.Item)?.uuid?.let {
                    // Entries that are not Item, or whose uuid is null, are ignored.
                    viewModel.selectOrderByTripId(it)
                }
            }
        )
    }

    override fun setupListeners() {
        // Gets a view model scoped to this fragment. It is assigned to viewModel only at the end,
        // and the adapter lambdas read viewModel when they are called.
        val ordersViewModel = ViewModelProvider(this, viewModelFactory.get()).get(OrdersViewModel::class.java)
        ordersViewModel.fetchServices(filterState)
        observeNonNull(ordersViewModel.orderHistory) { order ->
            context?.let {
                startActivityWithAnimation(OrderInfoActivity.createIntent(it, order))
            }
        }

        // The method reference binds to the adapter instance held at this moment.
        observeNonNull(ordersViewModel.vehicleTypes, adapter::setVehicleType)
        observeNonNull(ordersViewModel.sessionExpired, StartActivityWithToast(this))
        observeNonNull(ordersViewModel.suspended, StartActivityFromFragment(this))
        observeNonNull(ordersViewModel.houstonProblem, NavigateToStartAction(this))

        viewModel = ordersViewModel
    }

    override fun loadPage(page: Int, refresh: Boolean) {
        viewModel.loadOrders(filterState, page, refresh)
    }

    override fun submitPage(page: PaginationObject<HistoryItem>) {
        // Copied to a mutable list because submitItems removes entries from its argument.
        adapter.submitItems(page.list.toMutableList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The filter state is stored under the name of the primitive int class
        val keyClass = Int::class.java
        val message = "${javaClass.simpleName} needs a ${keyClass.simpleName} to populate"
        // A missing argument throws IOException with the message above. A value of another type
        // throws ClassCastException.
        filterState = (arguments?.getSerializable(keyClass.name) ?: throw IOException(message)) as ListSourceType
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        fun newInstance(state: ListSourceType): OrderHistoryFragment = OrderHistoryFragment().apply {
            // Uses the same key that onViewCreated reads.
            arguments = Bundle().apply { putSerializable(Int::class.java.name, state) }
        }
    }
}
