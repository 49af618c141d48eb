/*
 * Screen that lists the user's savings wallets with their combined total and opens other savings
 * screens from the list. It injects itself on attach, then builds the view model, starts loading,
 * binds the adapter and wires the click listeners. Each WalletsLoaded state from the view model
 * fills the total label and gives the adapter a new list of UI models. When the details screen
 * sends back a "needs_refresh" result that carries the refresh flag, the wallets are loaded again.
 */
package savings.ui.accounts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import app.di.support.AccountDetailsFragment
import app.di6.Colors
import app.di6.CoreApplication
import app.di6.DefaultValues
import app.errors.MoneyFormatter
import app.ui.binding3.SavingsListBinding
import app.wallet.savings.toSavingsWalletUI
import com.gartara.android_core_ui.presentation.BaseFragment
import common.util.setOnClick
import common.util.trackAnalyticsForActivity
import javax.inject.Inject
import savings.TransferDirection
import savings.analytics.SavingsEvents
import savings.create.CreateAccountFragment
import savings.ui.transfer.SavingsTransferFragment

class MyAccountsFragment : BaseFragment() {

    companion object {
        fun newInstance() = MyAccountsFragment()
    }

    private lateinit var viewModel: MyAccountsViewModel
    private val screenName = "driver_savings_my_accounts_screen"

    override var statusBarColor = Colors.primary

    override val screenNameForAnalytics: String get() = screenName

    @Inject
    lateinit var adapter: MyAccountsAdapter

    private lateinit var binding: SavingsListBinding

    /**
     * Finds this class's injector factory in the application-wide map and injects before
     * super.onAttach, so adapter and the other injected members are set first; an unbound class
     * throws instead of continuing without them.
     */
    override fun onAttach(context: Context) {
        ((CoreApplication.getInstance().androidInjectors
            .get()[MyAccountsFragment::class.java]
            ?: throw Exception(
                String.format(
                    "%s not bound in the graph",
                    MyAccountsFragment::class.simpleName
                )
            )) as AndroidInjector.Factory<MyAccountsFragment>).create(this).inject(this)
        super.onAttach(context)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        trackAnalyticsForActivity(SavingsEvents.events.backPressed())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SavingsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViewModel runs first so the lateinit viewModel is set before any listener that
        // calls it can fire.
        setupViewModel()
        setupUI()
        setupListeners()
        trackScreen(true)
    }

    private fun setupListeners() {
        adapter.setOnItemClickListener {
            trackAnalyticsForActivity(SavingsEvents.events.walletClicked())
            // The request key passed to the details screen matches the key listened for below, so
            // that screen can ask this list to refresh.
            pushStack(AccountDetailsFragment.newInstance(it, "needs_refresh"))
        }
        adapter.setOnDepositClickListener {
            pushStack(
                SavingsTransferFragment.newInstance(
                    it,
                    TransferDirection.DEPOSIT
                )
            )
        }
        binding.saveButton.setOnClick {
            trackAnalyticsForActivity(SavingsEvents.events.addFundsClicked())
            pushStack(CreateAccountFragment.newInstance())
        }
        // A result under this key reloads only when hasRefreshFlag confirms it; other results
        // under the same key are ignored.
        setFragmentResultListener("needs_refresh") { _, result ->
            if (AccountDetailsFragment.hasRefreshFlag(result)) {
                viewModel.loadWallets()
            }
        }
    }

    private fun setupUI() {
        binding.itemsList.adapter = adapter
    }

    private fun setupViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory.get()).get(MyAccountsViewModel::class.java)

        // Starts the fetch; results arrive later through the state observer below.
        viewModel.loadWallets()

        viewModel.state.observe(this, Observer(::renderState))
        // While loading is true the binding is enabled with true, and with false once loading
        // ends.
        viewModel.isLoading.observe(this, Observer { binding.setEnabled(it) })
    }

    private fun renderState(viewState: MyAccountsViewModel.ViewState) {
        when (viewState) {
            is MyAccountsViewModel.ViewState.WalletsLoaded -> {
                val formatted =
                    MoneyFormatter.format(viewState.totalSavings)
                // The currency string and the formatted sum fill the format placeholders, e.g. the
                // currency and a formatted 4000 for wallets holding 1500 and 2500.
                binding.emptyView.text =
                    getString(
                        DefaultValues.totalSavingsFormat,
                        viewState.currency,
                        formatted
                    )
                // Maps domain wallets to the UI model the adapter binds, which replaces the whole
                // list.
                adapter.setWallets(viewState.wallet.map { it.toSavingsWalletUI() })
            }
            // Idle is the starting state, so nothing is drawn until wallets arrive.
            MyAccountsViewModel.ViewState.Idle -> {}
        }
    }
}
