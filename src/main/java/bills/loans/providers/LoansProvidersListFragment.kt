/*
 * Shows the loan providers returned by LoansProvidersListViewModel as a list and opens a
 * phone-entry screen for the provider the user taps. The fragment injects itself in onCreate,
 * binds the adapter, and then observes the view model's state, error and loading streams from
 * onViewCreated. Loaded states fill the adapter or show an empty view. Pull-to-refresh asks the
 * view model to fetch again, and the results come back through the same state observer.
 */
package bills.loans.providers

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.core.utils.hide
import app.core.utils.setVisible
import app.core.utils.show
import app.errors.observeNonNull
import billpayments.merchants.MerchantsAdapter
import com.gartara.android_core_ui.presentation.binding.viewBinding
import com.gartara.android_core_ui.presentation.BaseFragment
import dagger.android.AndroidInjector
import vb.FragmentLoansProvidersListBinding
import bills.ui.BillsServiceUnavailableDialog
import bills.LoanType
import merchant.MerchantUI
import resources.BillPaymentsStrings
import session.AppInjector

class LoansProvidersListFragment : BaseFragment() {

    override val screenNameForAnalytics: String = ""

    private lateinit var viewModel: LoansProvidersListViewModel

    /**
     * Inflated through the shared BindingInflater; onCreateView returns its root, so the layout
     * exists before onViewCreated touches any of its views.
     */
    private val binding by viewBinding(BindingInflater.instance)
    private val adapter: MerchantsAdapter = MerchantsAdapter(::onClickMerchant)

    companion object {
        fun newInstance() = LoansProvidersListFragment()
    }

    /**
     * Looks up this class's injector factory in the app-wide map and throws if none is registered;
     * injection runs before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = AppInjector.instance.androidInjectors.get()[LoansProvidersListFragment::class.java]
            as AndroidInjector.Factory<LoansProvidersListFragment>?
            ?: throw Exception(
                String.format("%s not bound in the graph", LoansProvidersListFragment::class.simpleName),
            )
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the observers are registered, so any state they deliver
        // is submitted to a list that is already wired.
        binding.providersList.adapter = adapter
        setupViewModel()
        setupUI()
    }

    private fun setupUI() {
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }
        binding.toolbar.setServicesButton("")
        binding.toolbar.setTitle(getString(BillPaymentsStrings.thirdPartyProvidersListTitle))
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get())[LoansProvidersListViewModel::class.java]
        viewModel.state.observeNonNull(viewLifecycleOwner, ::handleState)
        // Falls back to the generic error text when the failure carries no message.
        viewModel.errorStream.observe(viewLifecycleOwner) { presentationFailure ->
            showSnackBar(
                presentationFailure.failure.message ?: getString(
                    BillPaymentsStrings.generalError,
                ),
            )
        }
        viewModel.isLoading.observeNonNull(viewLifecycleOwner, ::showLoading)
    }

    private fun handleState(state: LoansProvidersListViewModel.ViewState) {
        with(state) {
            when (this) {
                // Initial is the placeholder before any fetch result arrives, so the screen is
                // left as inflated.
                LoansProvidersListViewModel.ViewState.Initial -> {}
                is LoansProvidersListViewModel.ViewState.OnMerchantsLoaded -> {
                    showMerchants(this)
                }
            }
        }
    }

    private fun onClickMerchant(merchant: MerchantUI) {
        // A disabled provider never navigates; it only shows the service-unavailable dialog.
        if (!merchant.isEnabled) {
            showDialog(BillsServiceUnavailableDialog.newInstance())
            return
        }

        // The route depends only on merchant.info: THIRD_PARTY and GLOVO open two different
        // ThirdPartyEnterPhoneFragment classes, DOMESTIC opens the domestic one, and any other
        // value throws instead of navigating.
        val fragment = when (merchant.info) {
            LoanType.THIRD_PARTY -> oc.ThirdPartyEnterPhoneFragment.newInstance(merchant)
            LoanType.GLOVO -> enterphone.ThirdPartyEnterPhoneFragment.newInstance(merchant)
            LoanType.DOMESTIC -> app.wiring.DomesticEnterPhoneFragment.newInstance(merchant)
            else -> throw Resources.NotFoundException("Not found route value as: ${merchant.info}")
        }
        pushStack(fragment)
    }

    private fun showMerchants(state: LoansProvidersListViewModel.ViewState.OnMerchantsLoaded) {
        // Shows the empty view when no Biller has a non-empty merchants list. For example, two
        // billers whose merchants are null and [] both fail the any check, so the list is hidden
        // even though it has two entries. noResultsView stays hidden in both branches.
        if (state.merchants.isEmpty() || !state.merchants.any { it.merchants.isNullOrEmpty().not() }) {
            Log.i(LoansProvidersListFragment::class.java.simpleName, state.merchants.toString())
            binding.providersList.hide()
            binding.noResultsView.hide()
            binding.emptyMerchantsView.show()
        } else {
            Log.i(LoansProvidersListFragment::class.java.simpleName, state.merchants.toString())
            binding.providersList.show()
            binding.noResultsView.hide()
            binding.emptyMerchantsView.hide()
            adapter.submitList(state.merchants)
        }
    }

    /**
     * Content and progress bar are always in opposite visibility states.
     */
    private fun showLoading(isLoading: Boolean) {
        binding.contentView.setVisible(!isLoading)
        binding.progressBar.setVisible(isLoading)
    }

    private fun onRefresh() {
        // Refetches only while the swipe spinner is active, then clears that spinner at once;
        // progress is then shown through isLoading instead.
        if (binding.refreshLayout.isRefreshing) {
            viewModel.getLoansMerchants()
            binding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * A single stateless function object handed to the viewBinding delegate to inflate the layout.
     */
    private class BindingInflater : (LayoutInflater) -> FragmentLoansProvidersListBinding {
        companion object {
            val instance = BindingInflater()
        }

        override fun invoke(inflater: LayoutInflater): FragmentLoansProvidersListBinding =
            FragmentLoansProvidersListBinding.inflate(inflater)
    }
}
