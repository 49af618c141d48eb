/*
 * Shows a deposit summary built from a SummaryDataHolder passed in the fragment arguments, and
 * lets the user confirm or cancel the top-up. Setup order matters: onAttach injects dependencies,
 * onCreateView reads the holder and binds it, and onViewCreated creates the SummaryViewModel
 * before anything observes it or wires listeners to it. Confirming calls sendTopUp on the view
 * model. A RequestSubmitted state then opens the confirmation dialog and returns the view model to
 * Idle, while loading, error and wallet-balance streams update the binding.
 */
package deposit.summary

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import wallet5.InteractorProvider
import com.gartara.android_core_ui.presentation.BaseFragment
import databinding.FragmentMobileMoneyDepositSummaryBinding
import ui.deposit.confirmation.ConfirmingTopUpDialogArgs
import ui.deposit.confirmation.ConfirmingTopUpDialogFragment
import app.inject.CoreApplication
import app.inject.StringResources
import dagger.android.AndroidInjector
import app.model3.SummaryDataHolder
import app.errors.MoneyFormatter
import java.io.IOException
import javax.inject.Inject
import app.configuration4.observeLiveData
import viewbinding.viewBinding

class SummaryFragment : BaseFragment() {


    private val binding by viewBinding(BindingInflater)

    override val screenNameForAnalytics: String get() = ""
     @Inject
     lateinit var bridgeManager: InteractorProvider
    private lateinit var viewModel: SummaryViewModel
    private lateinit var summaryData: SummaryDataHolder

    companion object {
        fun newInstance(dataHolder: SummaryDataHolder): SummaryFragment {
            val fragment = SummaryFragment()
            // A freshly constructed fragment has no arguments yet, so a Bundle is created before
            // the holder is stored.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            val args = fragment.arguments
            // This key must match the one read in onCreateView, or the holder is not found.
            args?.putParcelable("" + SummaryDataHolder::class.java.name, dataHolder)
            return fragment
        }
    }


    private fun showConfirmationDialog(topUpId:String?) {
        // The amount is deposit plus fees truncated by toInt, e.g. 100.0 + 2.5 gives "102", the
        // same way setupListeners computes the amount it sends.
        val args = ConfirmingTopUpDialogArgs(
            (summaryData.depositAmount + summaryData.telecomProcessingFees).toInt().toString(),
            summaryData.moneyMobileNumber,
            summaryData.currency,
            summaryData.countryIsoCode,
            topUpId
        )
        showDialog(ConfirmingTopUpDialogFragment.newInstance(args))
    }

    override fun onAttach(context: Context) {
        val activityModuleClass: Class<SummaryFragment> = (SummaryFragment::class.java)
        // Looks up this fragment's injector factory by its class and throws if the graph has no
        // binding for it.
        val injectors = CoreApplication.getInstance().androidInjectors.get() as Map<*, *>
        @Suppress("UNCHECKED_CAST")
        val injector = injectors[activityModuleClass] as AndroidInjector.Factory<SummaryFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", SummaryFragment::class.simpleName))

        // Injection has to finish before onViewCreated, because setupUI passes bridgeManager to
        // the balance view.
        injector.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val neededClass = SummaryDataHolder::class.java
        val message = (SummaryFragment::class.java.simpleName
                + " needs a "
                + neededClass.simpleName
                + " to populate")


        // Without arguments the screen cannot be populated, so it fails immediately.
        if (arguments == null) {
            throw IOException(message)
        }

        // If the key is missing, the null result fails the non-null cast.
        summaryData =   arguments
            ?.getParcelable<Parcelable>("" + SummaryDataHolder::class.java.name) as SummaryDataHolder

        binding.setSummaryData(
            summaryData
        )

        return binding.root
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before observeState and setupListeners use it.
        setupViewModel()
        setupUI()
        observeState()
        setupListeners()
    }

    private fun observeState() {

        observeLiveData(viewModel.state, this) { state ->
            when (state) {
                is SummaryViewModel.ViewState.RequestSubmitted -> {
                    showConfirmationDialog(state.id)
                    // Moves the state back to Idle so that RequestSubmitted does not stay the
                    // latest value a later observer would receive.
                    viewModel.requestBalance()
                }
                else -> {
                    // Nothing to do
                }
            }
        }

        observeLiveData(viewModel.isLoading, this){
            binding.setIsLoading(it)
        }

        observeLiveData(viewModel.errorStream, this) { error ->
            showSnackBar(error.failure.message?:getString(StringResources.genericError), getString(StringResources.snackbarAction),
                actionResult = error.retryAction ?: { })
        }

        // Missing balance or blocked amounts are shown as 0.0, and a null currency as empty text.
        observeLiveData(viewModel.balance, this){
            binding.balanceView.setAmounts(
                summaryData.currency.orEmpty(),
                it.balance ?: 0.0,
                it.blockedWallet ?: 0.0
            )
        }
    }

    private fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.cancelButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.confirmButton.setOnClickListener {
            // Null phone, currency or country values are sent as empty strings.
            viewModel.sendTopUp(
                (summaryData.depositAmount + summaryData.telecomProcessingFees).toInt().toString(),
                summaryData.moneyMobileNumber.orEmpty(),
                summaryData.currency.orEmpty(),
                summaryData.countryIsoCode.orEmpty()
            )
        }
    }

    private fun setupUI() {
        binding.toolbar.title = getString(StringResources.summaryTitle)


        binding.balanceView.initHosts(this,bridgeManager)

        val fees: String = MoneyFormatter.format(summaryData.telecomProcessingFees)
        // The displayed total is formatted from the unrounded sum, unlike the truncated amount
        // that is sent.
        val total: String =
            MoneyFormatter.format(summaryData.telecomProcessingFees + summaryData.depositAmount)
        val deposit: String = MoneyFormatter.format(summaryData.depositAmount)


        binding.depositAmountText.text =
            getString(StringResources.depositAmountLabel, summaryData
                .currency, deposit)
        binding.feesText.text =
            getString(StringResources.feesLabel, summaryData
                .currency, fees)
        binding.totalText.text =
            getString(StringResources.totalLabel, summaryData
                .currency, total)


    }

    private fun setupViewModel() {
        val factory = viewModelFactory.get()
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(SummaryViewModel::class.java)
    }

    /**
     * Inflation function handed to the viewBinding delegate to create the binding.
     */
    private object BindingInflater :
        (LayoutInflater) -> FragmentMobileMoneyDepositSummaryBinding {
        override fun invoke(layoutInflater: LayoutInflater) =
            FragmentMobileMoneyDepositSummaryBinding.inflate(layoutInflater)
    }
}
