/*
 * Runs the data bundle selection screen: a horizontal row of data providers above one vertical
 * list made of a category title, the categories, a bundle title and the bundles. In onCreate,
 * dependencies are injected from the LibManager injector map before super.onCreate runs. In
 * onViewCreated, the views are configured, then listeners are attached, then the view model is
 * observed. Each emitted ViewState goes to render, which fills the adapters. Adapter callbacks
 * send provider and category picks to the view model, and a bundle pick opens RecipientFragment.
 */
package com.gartara.buydata.presentation.selectbundle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import wallet5.InteractorProvider
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.buydata.LibManager
import com.gartara.buydata.R
import com.gartara.buydata.core.extensions.liftOnScroll
import com.gartara.buydata.core.presentation.decorators.HorizontalEdgeSpaceDecorator
import com.gartara.buydata.core.presentation.decorators.HorizontalSpaceDecorator
import com.gartara.buydata.core.presentation.layout.SpanLayoutManager
import com.gartara.buydata.databinding.FragmentSelectBundleBinding
import com.gartara.buydata.presentation.recipient.RecipientFragment
import com.gartara.buydata.presentation.selectbundle.adapters.DataBundleAdapter
import com.gartara.buydata.presentation.selectbundle.adapters.DataCategoryAdapter
import com.gartara.buydata.presentation.selectbundle.adapters.DataProviderAdapter
import com.gartara.buydata.presentation.selectbundle.adapters.TitleAdapter
import com.gartara.buydata.presentation.selectbundle.entity.DataCategoryUI
import com.gartara.buydata.presentation.selectbundle.entity.DataProviderListObject
import com.gartara.buydata.presentation.selectbundle.entity.DataProviderUI
import com.gartara.buydata.presentation.selectbundle.entity.toDomain
import com.gartara.buydata_api.domain.DataBundle
import dagger.android.AndroidInjector
import javax.inject.Inject
import viewbinding.viewBinding

class SelectBundleFragment : BaseFragment() {

    override val screenNameForAnalytics: String = ""

    @Inject
    lateinit var legacyBridgeManager: InteractorProvider

    /**
     * Assigned in setupViewModel. The callbacks below dereference it with !!, so they throw if an
     * adapter fires before setupViewModel has run.
     */
    private var _viewModel: SelectBundleViewModel? = null

    private val _binding: FragmentSelectBundleBinding by viewBinding(FragmentSelectBundleBinding::inflate)

    override var statusBarColor = R.color.white

    private val _providersAdapter: DataProviderAdapter by lazy { DataProviderAdapter(::onSelectedProviderChanged) }

    /**
     * Lazy, so getString runs on first access in configureViews, when the fragment is attached.
     * The adapter holds a one-item list with the title text.
     */
    private val _categoriesTitleAdapter: TitleAdapter by lazy {
        TitleAdapter().apply {
            submitList(
                listOf(
                    getString(R.string.buy_data_select_bundle_select_category_title)
                )
            )
        }
    }

    private val _categoriesAdapter: DataCategoryAdapter by lazy {
        DataCategoryAdapter(::onSelectedCategoryChanged)
    }

    private val _bundlesTitleAdapter: TitleAdapter by lazy {
        TitleAdapter().apply {
            submitList(
                listOf(
                    getString(R.string.buy_data_select_bundle_select_bundle_title)
                )
            )
        }
    }

    private val _dataBundleAdapter: DataBundleAdapter by lazy { DataBundleAdapter(::onBundleSelected) }

    /**
     * Adapter order fixes the vertical order on screen: category title, categories, bundle title,
     * bundles, all in one RecyclerView.
     */
    private val _compositionAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            _categoriesTitleAdapter,
            _categoriesAdapter,
            _bundlesTitleAdapter,
            _dataBundleAdapter
        )
    }

    private fun attachListeners() {
        _binding.ivNavigationIcon.setOnClickListener { activity?.finish() }
    }

    private fun configureViews() {
        _binding.viewUserBalance.initHostsWithTransactionCheck(
            this,
            legacyBridgeManager,
            true
        )

        _binding.viewUserBalance.pinConfirmationRequestKey = LibManager.get().config.pinRequestKey

        with(_binding.rvProviders) {
            // With no item animator, rows change without animation when render swaps loading
            // placeholders for provider entries.
            itemAnimator = null
            val providersSpacing = resources.getDimensionPixelSize(R.dimen.spacing_normal) * 2
            // The spacing passed on adds spacing_normal*2 and spacing_tiny*4. For example, with
            // spacing_normal at 16px and spacing_tiny at 4px, decoratedSpacing is 32 + 16 = 48.
            val dividerSpacing = resources.getDimensionPixelSize(R.dimen.spacing_tiny) * 2 * 2

            layoutManager = SpanLayoutManager(
                context = requireContext(),
                orientation = RecyclerView.HORIZONTAL,
                maxItemCount = MAX_FIXED_PROVIDERS_COUNT,
                decoratedSpacing = providersSpacing + dividerSpacing
            )

            adapter = _providersAdapter

            // spacing_tiny is applied at the start and end of provider items. The edge decorator
            // below adds spacing_normal at the start and end.
            addItemDecoration(
                HorizontalSpaceDecorator(
                    start = resources.getDimensionPixelSize(R.dimen.spacing_tiny),
                    end = resources.getDimensionPixelSize(R.dimen.spacing_tiny)
                )
            )

            addItemDecoration(
                HorizontalEdgeSpaceDecorator(
                    start = resources.getDimensionPixelSize(R.dimen.spacing_normal),
                    end = resources.getDimensionPixelSize(R.dimen.spacing_normal)
                )
            )
        }

        with(_binding.rvBundles) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = _compositionAdapter
        }

        // Ties the header's lift to scrolling of rvBundles, using the elevation dimension in
        // pixels.
        _binding.vgHeader.liftOnScroll(
            _binding.rvBundles,
            resources.getDimensionPixelSize(R.dimen.buy_data_select_bundle_selected_provider_elevation)
        )
    }

    private fun onBundleSelected(bundle: DataBundle) {
        pushStack(
            RecipientFragment.newInstance(
                dataBundle = bundle,
                forProvider = _viewModel!!.currentState.selectedDataProvider!!.value.toDomain()
            )
        )
    }

    private fun onSelectedCategoryChanged(category: DataCategoryUI) {
        _viewModel!!.onCategorySelected(category)
    }

    private fun onSelectedProviderChanged(provider: DataProviderUI) {
        _viewModel!!.onProviderSelected(provider)
    }

    private fun render(viewState: SelectBundleViewModel.ViewState) {
        // The binding takes the unwrapped provider value, or null when none is selected.
        _binding.selectedProvider = viewState.selectedDataProvider?.value
        _binding.viewUserBalance.setAmounts(
            currency = viewState.userBalanceCurrency,
            amount = viewState.userBalance,
            pending = viewState.userBlockedBalance
        )

        // An empty provider list shows MAX_FIXED_PROVIDERS_COUNT Loading placeholders, so three
        // rows appear. Otherwise each provider is wrapped in an Entry.
        if (viewState.dataProviders.isEmpty()) {
            _providersAdapter.submitList(
                List(MAX_FIXED_PROVIDERS_COUNT) { DataProviderListObject.Loading }
            )
        } else {
            _providersAdapter.submitList(
                viewState.dataProviders.map { provider ->
                    DataProviderListObject.Entry(
                        provider = provider
                    )
                }
            )
        }

        // The category reset runs only through consume on the selected-provider wrapper. It is
        // skipped when selectedDataProvider is null.
        viewState.selectedDataProvider?.consume {
            _categoriesAdapter.reset()
        }

        // Submits a one-element list whose single item is the whole dataCategories value, so the
        // adapter gets one row.
        _categoriesAdapter.submitList(
            listOf(viewState.dataCategories)
        )

        _dataBundleAdapter.submitList(
            viewState.dataBundles
        )
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment. Both observers use viewLifecycleOwner, so
        // they stop when the view is destroyed.
        _viewModel = ViewModelProvider(this, viewModelFactory.get()).get(SelectBundleViewModel::class.java)
        _viewModel!!.state.observe(viewLifecycleOwner, ::render)
        _viewModel!!.errorStream.observe(viewLifecycleOwner, ::handleFailure)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Looks up this fragment's injector factory by class. A missing binding throws an
        // Exception naming the class. Injection happens before super.onCreate, so
        // legacyBridgeManager is set before configureViews uses it.
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = LibManager.get().androidInjectors.get()[SelectBundleFragment::class.java] as AndroidInjector.Factory<SelectBundleFragment>?
            ?: throw Exception("${SelectBundleFragment::class.simpleName} not bound in the graph")
        injectorFactory.create(this).inject(this)

        super.onCreate(savedInstanceState)
    }

    /**
     * The viewBinding delegate inflates the layout, and its root becomes the fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * configureViews sets the layout managers and adapters before setupViewModel starts
     * observation, so render always finds attached adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
        attachListeners()
        setupViewModel()
    }

    companion object {
        /**
         * Serves as both the SpanLayoutManager item limit and the number of loading placeholders.
         */
        private const val MAX_FIXED_PROVIDERS_COUNT = 3

        fun newInstance() = SelectBundleFragment()
    }
}
