/*
 * Shows a tabbed pager of request lists and sends the view model's session-expired, suspended and
 * problem signals to navigation actions. onViewCreated builds the view model and its observers
 * first, then shows the tab strip and pager and links them. The view getters call requireView, so
 * they only work between view creation and view destruction.
 */
package com.gartara.presentation.ui.orders.history

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import ui.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import app.navigation.LiveDataUtils
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.ViewUtils
import app.requests.RequestsPagerAdapter
import app.requests.VehicleTypeViewModel
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds

class OrdersHistoryControllerFragment : BaseFragment() {
    /**
     * Set at the end of setupViewModel, so it stays null until the view has been created once.
     */
    private var viewModel: VehicleTypeViewModel? = null

    // Views are looked up in the inflated layout on each access
    private val tabLayout: TabLayout
        get() = requireView().findViewById(ViewIds.tabLayout)
    private val vpRequests: ViewPager
        get() = requireView().findViewById(ViewIds.vpRequests)

    override val layoutId get() = LayoutIds.fragment_orders_history
    override val toolbarId get() = ResourceIdsPrimary.orders_history
    override val screenNameForAnalytics get() = ""

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Observers are registered before the tabs exist, so a navigation signal is handled even while
     * the pager is still being built.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupTabs()
    }

    private fun setupTabs() {
        ViewUtils.show(tabLayout)
        ViewUtils.show(vpRequests)
        setupViewPager()
    }

    private fun setupViewPager() {
        // The adapter is given childFragmentManager, so page fragments are nested under this
        // fragment and follow its lifecycle instead of the activity's.
        vpRequests.adapter = RequestsPagerAdapter(childFragmentManager, requireContext())
        // Links the tab strip to the pager, so selecting a tab changes the page and swiping
        // changes the selected tab.
        tabLayout.setupWithViewPager(vpRequests)
    }

    private fun setupViewModel() {
        val factory = viewModelFactory.get()
        val viewModel = ViewModelProvider(this, factory)[VehicleTypeViewModel::class.java]
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again when it is recreated.
        LiveDataUtils.observeNonNull(viewLifecycleOwner, viewModel.sessionExpired, StartActivityWithToast(this))
        LiveDataUtils.observeNonNull(viewLifecycleOwner, viewModel.suspended, StartActivityFromFragment(this))
        LiveDataUtils.observeNonNull(viewLifecycleOwner, viewModel.houstonProblem, NavigateToStartAction(this))
        this.viewModel = viewModel
    }
}
