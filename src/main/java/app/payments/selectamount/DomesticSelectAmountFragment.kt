/*
 * Collects an amount for a payment to a merchant and hands it to a loan confirmation screen. The
 * factory methods pack the merchant, phone number, reference and optional customer reference into
 * the argument bundle, and onViewCreated reads them back before wiring the UI, view model and
 * listeners in that order. The view model's state stream drives the screen: option lists fill the
 * grid adapter, a selection enables the continue button, and a resolved customer reference
 * triggers the next step. With a customer reference, continuing first asks the view model to
 * validate it; without one, the confirmation screen is pushed at once.
 */
package app.payments.selectamount

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import bill.ValidateCustomerRef
import priremex.BillPaymentsStrings
import com.gartara.android_core_ui.presentation.BaseFragment
import app.injection3.LoanConfirmationFragment
import dagger.android.AndroidInjector
import vb.FragmentDomesticSelectAmountBinding
import app.bill.AmountOptionUI
import extensions.format
import extensions.observeNonNull
import wallet5.InteractorProvider
import loan.LoanConfirmationDataHolder
import merchant.MerchantUI
import merchant.logoUrl
import merchant.CustomerRef
import bills.LoanType
import bills.MerchantCategory
import app.options.OptionsAdapter
import otheramount.OtherAmountDialogFragment
import otheramount.OtherAmountListener
import session.AppInjector
import app.core.utils.TextViewUtils
import app.core.utils.ViewExtensions
import viewbinding.viewBinding
import app.model4.TransactionLimits
import app.model4.UserWallet
import java.io.IOException
import javax.inject.Inject

class DomesticSelectAmountFragment : BaseFragment() {
    companion object Factory {
        // Arguments are keyed by the value's class name, followed by a suffix for serializable values.
        fun newInstance(merchantUI: MerchantUI, phoneNumber: String, referenceNumber: String, customerRef: CustomerRef?): DomesticSelectAmountFragment =
            DomesticSelectAmountFragment().also {
                // Each put is preceded by a check that creates the bundle if it is absent, so
                // every write has a Bundle to go into.
                if (it.arguments == null) it.arguments = Bundle()
                it.arguments?.putParcelable("" + MerchantUI::class.java.name, merchantUI)
                // The reference itself is stored only when present; the flag below records whether
                // it was.
                if (customerRef != null) {
                    if (it.arguments == null) it.arguments = Bundle()
                    it.arguments?.putParcelable("" + CustomerRef::class.java.name, customerRef)
                }
                if (it.arguments == null) it.arguments = Bundle()
                // javaObjectType gives the boxed class name, so the key reads
                // "java.lang.BooleanHAS_CUSTOMER_REF".
                it.arguments?.putSerializable(Boolean::class.javaObjectType.name + "HAS_CUSTOMER_REF", customerRef != null)
                if (it.arguments == null) it.arguments = Bundle()
                it.arguments?.putSerializable(String::class.java.name + "PHONE_NUMBER_KEY", phoneNumber)
                if (it.arguments == null) it.arguments = Bundle()
                it.arguments?.putSerializable(String::class.java.name + "REFERENCE_NUMBER_KEY", referenceNumber)
            }

        /**
         * No CustomerRef is ever stored here, so customerRef stays null and the continue button
         * goes straight to openNextStep.
         */
        fun newInstanceWithCourier(merchantUI: MerchantUI, phoneNumber: String, courierId: String, courierName: String): DomesticSelectAmountFragment =
            DomesticSelectAmountFragment().also {
                if (it.arguments == null) it.arguments = Bundle()
                it.arguments?.putParcelable("" + MerchantUI::class.java.name, merchantUI)
                if (it.arguments == null) it.arguments = Bundle()
                it.arguments?.putSerializable(Boolean::class.javaObjectType.name + "HAS_CUSTOMER_REF", false)
                if (it.arguments == null) it.arguments = Bundle()
                it.arguments?.putSerializable(String::class.java.name + "PHONE_NUMBER_KEY", phoneNumber)
                if (it.arguments == null) it.arguments = Bundle()
                // The courier id is stored under the reference-number key, so onViewCreated reads
                // it into referenceNumber and openNextStep passes it on as the note.
                it.arguments?.putSerializable(String::class.java.name + "REFERENCE_NUMBER_KEY", courierId)
                if (it.arguments == null) it.arguments = Bundle()
                // Only this factory writes the courier name; fragments built by newInstance read
                // null for it in openNextStep.
                it.arguments?.putSerializable(String::class.java.name + "COURIER_NAME_KEY", courierName)
            }
    }

    override val screenNameForAnalytics: String = ""

    private val binding by viewBinding(FragmentDomesticSelectAmountBinding::inflate)

    @Inject
    lateinit var interactorProvider: InteractorProvider

    /**
     * Created lazily on first use in setupUI; taps on a grid cell are routed to onSelectOption.
     */
    private val adapter: OptionsAdapter by lazy { OptionsAdapter(::onSelectOption) }
    private lateinit var viewModel: DomesticSelectAmountViewModel
    private lateinit var merchant: MerchantUI
    /**
     * Stays null unless the arguments carry one or the view model resolves one, and its null-ness
     * picks both the continue path and the loan type.
     */
    private var customerRef: CustomerRef? = null
    private lateinit var phoneNumber: String
    private lateinit var referenceNumber: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resolves this fragment's injector from the application graph.
        val injectors = AppInjector.instance.androidInjectors.get() as Map<*, *>
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = injectors[DomesticSelectAmountFragment::class.java] as AndroidInjector.Factory<DomesticSelectAmountFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", DomesticSelectAmountFragment::class.simpleName))
        // Injection runs before super.onCreate, so interactorProvider is set by the time setupUI
        // passes it to the balance view.
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments there is no merchant to show, so the view cannot be built.
        if (arguments == null) {
            throw IOException(DomesticSelectAmountFragment::class.java.simpleName + " needs a " + MerchantUI::class.java.simpleName + " to populate")
        }
        // A missing merchant fails this non-null cast rather than yielding null.
        merchant = arguments?.getParcelable<Parcelable>("" + MerchantUI::class.java.name) as MerchantUI
        // customerRef is only assigned when the bundle holds one, leaving it null otherwise.
        arguments?.getParcelable<CustomerRef>("" + CustomerRef::class.java.name)?.let { customerRef = it }
        // Phone and reference are required; an absent value raises IOException.
        phoneNumber = arguments?.getSerializable(String::class.java.name + "PHONE_NUMBER_KEY") as String? ?: throw IOException("Phone Not Found")
        referenceNumber = arguments?.getSerializable(String::class.java.name + "REFERENCE_NUMBER_KEY") as String? ?: throw IOException("Reference Not Found")

        // UI first so the adapter and views exist before observers deliver state; listeners last
        // because the continue handler reads viewModel, which setupViewModel initialises.
        setupUI()
        setupViewModel()
        setupListeners()
    }

    private fun setupUI() {
        with(binding) {
            toolbarView.setLogo(merchant.logoUrl)
            toolbarView.title = merchant.displayName

            // Amount options are laid out three per row.
            optionsList.layoutManager = GridLayoutManager(requireContext(), 3)
            optionsList.adapter = adapter
            balanceView.initHostsWithTransactionCheck(this@DomesticSelectAmountFragment, interactorProvider, true)
        }
    }

    private fun setupViewModel() {
        // Scoped to this fragment through the provider, so the same view model instance is
        // returned across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory.get() as ViewModelProvider.Factory)[DomesticSelectAmountViewModel::class.java]

        // Observers are bound to the view lifecycle, so they stop receiving updates once the view
        // is destroyed.
        viewModel.state.observeNonNull(viewLifecycleOwner, ::renderState)
        viewModel.isLoading.observeNonNull(viewLifecycleOwner, ::onLoadingStateChanged)
        viewModel.errorStream.observeNonNull(viewLifecycleOwner) {
            // Falls back to the generic message when the failure has none; a null retryAction
            // makes the retry button do nothing.
            showSnackBar(message = it.failure.message ?: getString(BillPaymentsStrings.generic_error), actionName = getString(BillPaymentsStrings.retry), actionResult = {
                it.retryAction?.invoke()
            })
        }
    }

    private fun setupListeners() {
        with(binding) {
            toolbarView.backButton.setOnClickListener { onBackPressed() }
            continueButton.setOnClickListener {
                // Copied to a local so the mutable property can be smart-cast to non-null.
                val ref = customerRef
                if (ref != null) {
                    // The answer comes back as a CustomerRefResolved state, which renderState
                    // turns into openNextStep; absent merchant fields are sent as empty strings or
                    // false, and the amount is null if nothing is selected.
                    viewModel.validateCustomerRef(
                        ValidateCustomerRef(
                            merchant.name,
                            merchant.provider,
                            merchant.displayName,
                            merchant.isPrePaid ?: false,
                            ref.reference,
                            viewModel.selectedOption?.currency ?: "",
                            merchant.services?.firstOrNull()?.id ?: "",
                            MerchantCategory.LOANS,
                            viewModel.selectedOption?.amount,
                            merchant.services?.firstOrNull()?.name ?: "",
                            phoneNumber = phoneNumber,
                            logo = merchant.logo
                        )
                    )
                } else {
                    openNextStep()
                }
            }
        }
    }

    /**
     * Maps each view state to a single UI update.
     */
    private fun renderState(state: DomesticSelectAmountViewModel.ViewState) = when (state) {
        DomesticSelectAmountViewModel.ViewState.Idle -> Unit
        is DomesticSelectAmountViewModel.ViewState.BalanceLoaded -> showBalance(state.wallet)
        is DomesticSelectAmountViewModel.ViewState.OptionsUpdated -> {
            adapter.setItems(state.options)
            // The whole grid is redrawn after the items are replaced.
            adapter.notifyDataSetChanged()
        }

        is DomesticSelectAmountViewModel.ViewState.ContinueButtonChanged -> updateContinueButton(state.enabled, state.option)
        is DomesticSelectAmountViewModel.ViewState.TotalsLoaded -> showTotals(state.limits)
        is DomesticSelectAmountViewModel.ViewState.CustomerRefResolved -> {
            // The resolved reference replaces any argument value, so the confirmation screen
            // receives it and the loan type becomes THIRD_PARTY unless merchant.info is set.
            customerRef = state.customerRef
            openNextStep()
        }
    }

    /**
     * Builds the confirmation data from current selections: a non-null merchant.info is used as
     * the type as it stands, otherwise a customer reference gives THIRD_PARTY and none gives
     * DOMESTIC; with nothing selected the amount is 0 and the currency empty.
     */
    private fun openNextStep() {
        pushStack(
            fragment = LoanConfirmationFragment.newInstance(
                LoanConfirmationDataHolder(
                    phoneNumber = phoneNumber,
                    note = referenceNumber,
                    amount = viewModel.selectedOption?.amount ?: 0,
                    currency = viewModel.selectedOption?.currency ?: "",
                    merchant = merchant,
                    type = merchant.info ?: if (customerRef != null) LoanType.THIRD_PARTY else LoanType.DOMESTIC,
                    customerRef = customerRef,
                    courierName = arguments?.getSerializable(String::class.java.name + "COURIER_NAME_KEY") as String?
                )
            )
        )
    }

    private fun saveSelectedAmount(option: AmountOptionUI) {
        viewModel.saveSelectedAmount(option)
    }

    private fun onLoadingStateChanged(show: Boolean) {
        // The loading view takes the continue button's place, so the user cannot continue while a
        // request is running.
        if (show) {
            ViewExtensions.hide(binding.continueButton)
            ViewExtensions.show(binding.loadingView)
        } else {
            ViewExtensions.hide(binding.loadingView)
            ViewExtensions.show(binding.continueButton)
        }
    }

    private fun onSelectOption(option: AmountOptionUI) {
        // An amount of -1 marks the free-entry option, which opens the amount dialog instead of
        // being saved.
        if (option.amount != -1) {
            saveSelectedAmount(option)
        } else {
            showRetryDialog(option)
        }
    }

    private fun showTotals(limits: TransactionLimits) {
        // Both limits are formatted into one message, the minimum first and the maximum second.
        binding.totalsText.text = getString(BillPaymentsStrings.amount_limits, limits.min.format(), limits.max.format())
    }

    /**
     * Missing wallet fields are shown as an empty currency and zero balances.
     */
    private fun showBalance(wallet: UserWallet) = with(wallet) { binding.balanceView.setAmounts(currency ?: "", balance ?: 0.0, blockedWallet ?: 0.0) }

    private fun updateContinueButton(enabled: Boolean, option: AmountOptionUI) {
        binding.continueButton.isEnabled = enabled
        // The amount text is only refreshed when enabling; disabling leaves the previous text in
        // place.
        if (enabled) {
            TextViewUtils.setMaskedAmount(
                textView = binding.amountText, amount = option.amount.toDouble(), currency = option.currency ?: "", isMasked = false
            )
        }
    }

    private fun showRetryDialog(option: AmountOptionUI) {
        // The dialog is shown first and its listener attached right after, inside the same apply
        // block.
        OtherAmountDialogFragment.newInstance().apply {
            this@DomesticSelectAmountFragment.showDialog(this)
            listener = object : OtherAmountListener {
                override fun onAmountSelected(amount: Int) {
                    // Clears the grid highlight, then saves a copy of the free-entry option
                    // carrying the typed amount, e.g. typing 250 saves option.copy(amount = 250)
                    // instead of -1.
                    refreshList()
                    saveSelectedAmount(option.copy(amount = amount))
                }
            }
        }
    }

    /**
     * Drops the adapter's selection and redraws every cell so no option stays highlighted.
     */
    private fun refreshList() {
        adapter.clearSelection()
        adapter.notifyDataSetChanged()
    }
}
