/*
 * Shows a loan screen with the outstanding balance passed in through arguments and a list of
 * transactions supplied by LoanViewModel. newInstance packs the balance and currency into the
 * argument bundle, which setupUI reads back. onViewCreated first creates the view model and
 * subscribes to its LiveData. It then fills in the balance text, attaches the adapter and
 * swipe-to-refresh, and logs a screen view. Swiping to refresh calls viewModel.loadTransactions,
 * and the resulting loading, list and failure updates flow back through the observers into the
 * adapter and the refresh indicator.
 */
package app.loan

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import analytics2.AnalyticsEventFactory
import analytics4.WalletAnalytics
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.observeNonNull
import app.navigation.setFormattedAmount
import app.res.ColorIds
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.transactions.list.TransactionAdapter
import app.ui.decoration.HeaderDividerDecoration
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.transaction.Transaction
import app.transaction.TransactionMapper
import app.transaction.TransactionItem
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_loan.*
import purchase.PurchaseModule
import ui.base.BaseFragment

class LoanFragment : BaseFragment() {

    override val layoutId: Int = LayoutIds.fragment_loan

    override val toolbarId: Int = ResourceIdsPrimary.loan_title

    override val screenNameForAnalytics: String get() = "loan_screen"

    private lateinit var viewModel: LoanViewModel

    @Inject
    lateinit var analyticsService2: PurchaseModule

    /**
     * Built on first access, so setupRecyclerView and the observers share this one instance; row
     * clicks are routed to onClickPayBill.
     */
    private val adapter: TransactionAdapter by lazy {
        TransactionAdapter(this::onClickPayBill)
    }

    companion object {
        /**
         * Argument keys shared by newInstance and setupUI; both must use the same keys for the
         * balance and currency to round-trip.
         */
        private const val OUTSTANDING_BALANCE = "OUTSTANDING_BALANCE"
        private const val CURRENCY = "CURRENCY"
        fun newInstance(
                balance: Double,
                currency: String
        ): LoanFragment = LoanFragment().apply {
            arguments = Bundle().apply {
                putDouble(OUTSTANDING_BALANCE, balance)
                putString(CURRENCY, currency)
            }
        }
    }

    private fun observeViewModel() {
        // Assigns viewModel, which the refresh listener in setupRecyclerView reads, so this must
        // run before a refresh can be triggered.
        viewModel = ViewModelProvider(
                this,
                viewModelFactory.get()
        ).get(LoanViewModel::class.java)
                .also { vm ->
                    observeNonNull(vm.loading) {
                        // True appends four loading placeholder rows; false only stops the
                        // pull-to-refresh spinner.
                        if (it) {
                            adapter.addLoadingPlaceholder(4, true)
                        } else {
                            loanSwipeRefreshLayout.isRefreshing = false
                        }
                    }

                    // Each domain Transaction is converted to a TransactionItem with a new
                    // TransactionMapper, and the whole list is submitted to the adapter at once.
                    observeNonNull(vm.transactions) { it:List<Transaction> ->
                        val transactionItemList: ArrayList<TransactionItem> = arrayListOf()

                        it.forEach {
                            transactionItemList.add(TransactionMapper().toItem(it))
                        }

                        adapter.submitTransactions(transactionItemList)
                    }

                    observeNonNull(vm.failure) {
                        loanSwipeRefreshLayout.isRefreshing = false
                        // Picks the message shown in the list: a missing connection uses the
                        // no-internet string, a failure carrying a message uses that message
                        // unless it is null, and anything else uses the generic error text.
                        val s = when (it) {
                            is Failure.NoInternet -> getString(ResourceIdsPrimary.error_no_internet)
                            is Failure.FailureWithMessage -> it.msg ?: getString(ResourceIdsPrimary.error_generic)
                            else -> getString(ResourceIdsPrimary.error_generic)
                        }
                        // The error row gets a callback that invokes retryAction when the user
                        // asks to retry.
                        adapter.showError(s) {
                            it.retryAction.invoke()
                        }
                    }

                    // The remaining three streams each hand their value to a navigation action
                    // built with this fragment.
                    observeNonNull(vm.sessionExpired, StartActivityWithToast(this))

                    observeNonNull(vm.suspended, StartActivityFromFragment(this))

                    observeNonNull(vm.houstonProblem, NavigateToStartAction(this))
                }
    }

    private fun setupRecyclerView() {
        with(loanTransactionsRV) {
            adapter = this@LoanFragment.adapter
            // The divider decoration needs a Context, so it is added only while the fragment is
            // attached.
            this@LoanFragment.context?.let {
                addItemDecoration(
                        HeaderDividerDecoration(it)
                )
            }
        }

        loanSwipeRefreshLayout.apply {
            setColorSchemeResources(ColorIds.refresh_color_primary, ColorIds.refresh_color_secondary)
            // Pulling down reloads through the view model; the spinner is cleared by the
            // loading-false and failure observers.
            setOnRefreshListener { viewModel.loadTransactions() }
        }
    }

    private fun onClickPayBill(item: TransactionItem) {
        context?.let{
            throw IllegalStateException("Change Transaction ID in the Bills library")
        }
    }

    private fun trackScreenView() {
        // Sends the loan screen event through the analytics service each time the view is created.
        val event: AnalyticsEventFactory = WalletAnalytics.loanScreen()
        analyticsService.get().trackEvent(event)
    }

    private fun setupUI() {
        // Falls back to a zero balance and to no currency when the fragment was created without
        // arguments.
        val balance = arguments?.getDouble(OUTSTANDING_BALANCE) ?: 0.0
        val currency = arguments?.getString(CURRENCY) ?: ""
        loanOutstandingTV.setFormattedAmount(balance, currency)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupUI()
        setupRecyclerView()
        trackScreenView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
