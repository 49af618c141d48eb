/*
 * Shows nearby partners in a list built on BaseListFragment and sends the user on to the withdraw
 * amount screen for the partner they tap. Paging is handed to the view model: every page request
 * becomes a refresh call, and each delivered page's list goes to the adapter. setupListeners
 * creates the view model and routes session events away from the screen, setupViews creates the
 * adapter with the click and refresh callbacks, and onViewCreated wires the search field and the
 * toolbar.
 */
package app.withdraw

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import ui.base.BaseListFragment
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.observeNonNull
import app.navigation.throttleClicks
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import app.withdraw.mapper.PartnerMapper
import app.presentation.main.PartnersNearbyViewModel
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.PaginationObject
import partner.PartnerAdapter
import partner.PartnerUi

class WithdrawPartnerListFragment  : BaseListFragment<PartnerUi, PartnersNearbyViewModel, PartnerAdapter>() {

    override val layoutId: Int get() =LayoutIds.fragmentPartnerList

    override val screenNameForAnalytics: String get() {
        return "search_agent_by_geo_distance_screen"
    }

    override val lifecycleOwner: LifecycleOwner get() {
        return this
    }


    /**
     * The page number and refresh flag are ignored; the view model is asked to refresh, passing
     * whether the swipe-to-refresh indicator is active.
     */
    override fun loadPage(page: Int, refresh: Boolean) {
        viewModel.refreshPartners(swipeRefresh.isRefreshing)
    }

    override fun submitPage(page: PaginationObject<PartnerUi>) {
        adapter.submitItems(page.list)
    }

    companion object Factory {
        fun newInstance() =
            WithdrawPartnerListFragment()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun setupViews() {
        // The adapter is created in geo mode with this fragment's click and refresh callbacks.
        adapter = PartnerAdapter(::onAgentClick, ::onRefreshClicked, PartnerAdapter.AdapterType.TYPE_ADAPTER_GEO)
    }

    private fun onRefreshClicked() {
        // The adapter's refresh action always forces a refresh, whatever the swipe state.
        viewModel.refreshPartners(true)
    }

    private fun onAgentClick(agent: PartnerUi) {
        // The tapped row is mapped to a domain Partner before being handed to
        // WithdrawAmountFragment.newInstance.
        val partner = PartnerMapper().toPartner(agent)

        pushStack(
            WithdrawAmountFragment.newInstance(
                partner
            )
        )
    }

    /**
     * When the error flag is set, the adapter shows a full error state whose retry button runs the
     * failure's own retry action; otherwise the base class handles the failure.
     */
    override fun showError(failure: Failure, error: Boolean, resources: Resources) {
        if (error) {
            adapter.showDetailedError(
                getString(ResourceIdsPrimary.errorTitle),
                getString(ResourceIdsPrimary.errorMessage),
                getString(ResourceIdsPrimary.retryLabel),
                DrawableIds.errorIllustration,
                failure.retryAction
            )

        } else super.showError(failure, error, resources)


    }

    private fun setupClickListeners() {
        // Tapping the search field opens the agent search screen instead of accepting typing here.
        requireView().findViewById<AppCompatEditText>(ViewIds.searchInput).throttleClicks {
            pushStack(AgentSearchFragment.newInstance())
        }
        requireView().findViewById<Toolbar>(ViewIds.partnerListToolbar).setNavigationOnClickListener { onBackPressed3(it) }
    }

    private fun onBackPressed3(view: View) {
        activity?.onBackPressed()
    }
    /**
     * Routes session expiry, suspension and houstonProblem to their navigation actions; the list
     * data itself is not observed here.
     */
    override fun setupListeners() {
        val viewModel = ViewModelProvider(
            this,
            viewModelFactory.get()
        )[PartnersNearbyViewModel::class.java]
        with(viewModel) {
            observeNonNull(sessionExpired, StartActivityWithToast(this@WithdrawPartnerListFragment))
            observeNonNull(suspended, StartActivityFromFragment(this@WithdrawPartnerListFragment))
            observeNonNull(houstonProblem, NavigateToStartAction(this@WithdrawPartnerListFragment))
        }
        this.viewModel = viewModel
    }

}
