/*
 * Lets a user enter a customer reference for one merchant and moves on to the next payment step.
 * The merchant arrives through the newInstance arguments. onViewCreated wires the inputs, creates
 * CustomerRefViewModel, asks it for recent bills and sends its ViewState to updateUi. Submit
 * branches on isPrePaid: when it is false, the view model looks up a bill, and its Bill state
 * leads to BillDetailsFragment or to a wallet or error screen; otherwise the fragment pushes
 * PaymentOptionsFragment directly. Balance states fill amountState, which both paths read, so one
 * must arrive before either zero-balance check runs.
 */
package bills.customerref

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.bill.BillPaymentsScreen
import app.bill.MerchantServicesUI
import app.bill.RecentBill
import app.bill.BillErrorType
import billdetails.BillDetailsFragment
import app.core.binding.viewBinding
import app.core.utils.afterTextChanged
import app.core.utils.hideKeyboard
import app.core.utils.disable
import app.core.utils.enable
import app.core.utils.gone
import app.core.utils.invisible
import app.core.utils.visible
import app.errors.observeNonNull
import merchant.CustomerRef
import bills.MerchantCategory
import app.merchants.MerchantMapper
import app.model.UserType
import app.model4.UserWallet
import app.options.PaymentOptionsFragment
import app.resources.BillPaymentsStrings
import app.resources.ColorResources
import app.screens.ErrorDialog
import app.screens.WalletFragment
import app.transitions.ScreenTransition
import bills.areas.AreaSelectionListener
import bills.areas.AreasDialogFragment
import vb.FragmentCustomerRefBinding2
import com.gartara.android_core_ui.presentation.BaseFragment
import dagger.android.AndroidInjector
import merchant.MerchantUI
import session.AppInjector
import session.UserSession

class CustomerRefFragment : BaseFragment() {

    /**
     * Reported through screenNameForAnalytics.
     */
    private val screenName = "BILL_PAYMENTS_CUSTOMER_REF"

    private val _binding by viewBinding(FragmentCustomerRefBinding2::inflate)

    private lateinit var viewModel: CustomerRefViewModel
    private lateinit var merchant: MerchantUI
    private lateinit var amountState: UserWallet
    /**
     * The service or area chosen for the bill. The area picker sets it, and for ELECTRICITY and
     * TAX it defaults to the merchant's first service. Its id and customerId feed cin and
     * paymentCategory.
     */
    private var selectedCustomerRef : MerchantServicesUI? = null

    /**
     * Categories whose first service is preselected in onViewCreated, so the user does not have to
     * open the picker.
     */
    private val supportedBillTypes = listOf(
        MerchantCategory.ELECTRICITY,
        MerchantCategory.TAX
    )
    private val userRole by lazy { UserSession.instance.role }
    private val adapter by lazy { RecentBillsAdapter(this::onClickBill) }
    /**
     * Recomputed from the phone input on every read; only agents send a phone number, and every
     * other role yields null.
     */
    private val agentPhoneNumber: String? get() = when (userRole) {
        UserType.AGENT -> _binding.phoneInput.getFullNumberWithPlus()
        else -> null
    }

    companion object {
        /**
         * The merchant is parcelled under the MERCHANT key that onCreate reads back; without it,
         * merchant stays uninitialised and onViewCreated throws.
         */
        fun newInstance(merchantUI: MerchantUI) = CustomerRefFragment().apply {
            arguments = Bundle().also { it.putParcelable("MERCHANT", merchantUI) }
        }
    }

    override val screenNameForAnalytics: String get() = screenName

    override var statusBarColor: Int = ColorResources.statusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members such as viewModelFactory are in
        // place before onViewCreated reads them.
        inject()
        super.onCreate(savedInstanceState)
        enterTransition = ScreenTransition(0, true)
        returnTransition = ScreenTransition(0, false)
        arguments?.getParcelable<MerchantUI>("MERCHANT")?.let { merchant = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding.toolbar.setLogo(merchant.logo)
        _binding.toolbar.setTitle(merchant.displayName)
        _binding.userRole = userRole
        _binding.category = merchant.category

        statusBarColor = ColorResources.statusBar

        _binding.toolbar.backButton.setOnClickListener {
            onBackPressed()
        }

        _binding.submitButton.setOnClickListener {
            hideKeyboard()
            submit()
        }

        // Submit enablement is re-evaluated on every amount edit and every phone validity change;
        // see updateSubmitEnabled.
        _binding.amountInput.afterTextChanged { updateSubmitEnabled() }

        _binding.phoneInput.getValidityLiveData().observeNonNull(viewLifecycleOwner) {
            updateSubmitEnabled()
        }

        // The view model is scoped to this fragment, started, and observed with the view lifecycle
        // owner, and each state goes to updateUi.
        viewModel = viewModelFactory.get().run {
            ViewModelProvider(this@CustomerRefFragment, this)[CustomerRefViewModel::class.java].apply {
                    start()
                    state.observeNonNull(viewLifecycleOwner, this@CustomerRefFragment::updateUi)
                }
        }

        updateInputLabel()
        setupServicePicker()
        // setupRecyclerView calls viewModel, so it must stay after the assignment above.
        setupRecyclerView()

        // If services is null or empty, the selection stays null.
        if (supportedBillTypes.contains(merchant.category)) {
            selectedCustomerRef = merchant.services?.map { service -> MerchantMapper.toServiceUi(service) }?.firstOrNull()
        }
    }

    /**
     * When isPrePaid is false, the input goes to the view model for a lookup; when it is true or
     * null, the balance is checked and the fragment goes straight to payment options with the
     * input as customerReference. Example: an ELECTRICITY merchant with isPrePaid null takes the
     * second branch and sends prePaid false, with the preselected service's customerId as
     * paymentCategory.
     */
    private fun submit() {
        val isManualPayment = merchant.isPrePaid == false
        if (isManualPayment) {
            fetchCustomerRef()
        } else {
            if (!validateAmount()) return
            val amount = _binding.amountInput.text.toString()

            pushStack(
                PaymentOptionsFragment.newInstance(
                    CustomerRef(
                        merchant = merchant.name,
                        cashin = merchant.provider,
                        displayName = merchant.displayName,
                        prePaid = merchant.isPrePaid == true,
                        category = merchant.category,
                        customerReference = amount,
                        cin = selectedCustomerRef?.id.toString(),
                        image = merchant.logo,
                        agentPhoneNumber = agentPhoneNumber,
                        status = if (merchant.category == MerchantCategory.TV) merchant.services else null,
                        paymentCategory = when (merchant.category) {
                            // This when has no else, so it must cover every MerchantCategory
                            // constant; adding a constant stops compilation here until it gets a
                            // branch. TV and a null category send no paymentCategory.
                            MerchantCategory.WATER, MerchantCategory.ELECTRICITY, MerchantCategory.TAX, MerchantCategory.LOANS -> selectedCustomerRef?.customerId
                            MerchantCategory.TV, null -> null
                        }
                    )
                )
            )
        }
    }

    /**
     * The button needs non-empty input, a picked service when the category is WATER, and a valid
     * phone number when the user is an agent. Example: an agent who has typed an amount but
     * entered an invalid phone number keeps the button disabled.
     */
    private fun updateSubmitEnabled() {
        val isManualService = merchant.category == MerchantCategory.WATER
        val isServicePicked = !isManualService || selectedCustomerRef != null
        val canSubmitAsAgent = when(userRole) {
            UserType.AGENT -> agentPhoneNumber != null && _binding.phoneInput.isValid()
            else -> true
        }
        _binding.submitButton.isEnabled = _binding.amountInput.text.toString().isNotEmpty() &&
                isServicePicked &&
                canSubmitAsAgent
    }

    /**
     * Only a balance of exactly zero fails. A passenger is then sent to the wallet screen for the
     * account's currency, and any other role sees an insufficient-balance dialog. amountState must
     * already have been set by a Balance state, or reading the lateinit throws.
     */
    private fun validateAmount(): Boolean {
        when {
            amountState.balance == 0.0 -> {
                if (userRole != UserType.PASSENGER) {
                    showDialog(ErrorDialog.newInstance(BillErrorType.InsufficientBalance))
                } else {
                    pushStack(WalletFragment.newInstance(amountState.currency))
                }
                return false
            }
            else -> {
                return true
            }
        }
    }

    /**
     * Fills the input with the bill's customerId, then submits only if the amount listener has
     * left the button enabled. A WATER bill with no picked service therefore only fills the field.
     */
    private fun onClickBill(bill: RecentBill) {
        _binding.amountInput.setText(bill.customerId)

        if (_binding.submitButton.isEnabled) {
            submit()
        }
    }

    private fun inject() {
        // Looks up this fragment's injector factory in the app-wide map; a missing binding fails
        // at once with an exception that names the class.
        val injectorView = AppInjector.instance.androidInjectors.get()[CustomerRefFragment::class.java] as AndroidInjector.Factory<CustomerRefFragment>? ?: throw Exception(
            String.format(
                "%s not bound in the graph",
                CustomerRefFragment::class.simpleName
            )
        )
        injectorView.create(this).inject(this)
    }

    /**
     * TAX and TV get their own labels; every other category, including null, uses the default
     * label.
     */
    private fun updateInputLabel() {
        when (merchant.category) {
            MerchantCategory.TAX -> {
                _binding.inputLabel.text = getString(BillPaymentsStrings.customerRefLabelTax)
            }
            MerchantCategory.TV -> {
                _binding.inputLabel.text = getString(BillPaymentsStrings.customerRefLabelTv)
            }
            else -> {
                _binding.inputLabel.text = getString(BillPaymentsStrings.customerRefLabel)
            }
        }
    }

    private fun setupServicePicker() {
        _binding.servicePicker.setOnClickListener {
            // Each click builds a new dialog from the merchant's services, an empty list when
            // services is null. The chosen area becomes selectedCustomerRef, its customerId is
            // shown in the picker, and submit enablement is recomputed.
            AreasDialogFragment.newInstance(ArrayList<MerchantServicesUI>(merchant.services?.map { MerchantMapper.toServiceUi(it) }.orEmpty())).also {
                showDialog(it)
                it.setListener(object : AreaSelectionListener {
                    override fun onAreaSelected(area: MerchantServicesUI) {
                        selectedCustomerRef = area
                        _binding.servicePicker.setText(area.customerId)
                        updateSubmitEnabled()
                    }
                })
            }
        }
    }

    private fun setupRecyclerView() {
        _binding.recentBillsList.adapter = adapter
        // Results come back later as a Success state, which updateUi passes to showRecentBills.
        viewModel.loadRecentBills(merchant.name)
    }

    private fun showRecentBills(bills: List<RecentBill>) {
        // The section is shown on success even when the list is empty.
        _binding.recentBillsSection.visible()
        adapter.submitList(bills)
    }

    /**
     * Used for Loading: it shows the input section, hides submit and disables both inputs, so the
     * form cannot be edited or submitted while the request runs.
     */
    private fun showInputState() {
        _binding.inputSection.visible()
        _binding.submitButton.invisible()
        _binding.servicePicker.disable()
        _binding.amountInput.disable()
    }

    /**
     * Reverses showInputState; used after an Error or a Bill state so the form can be used again.
     */
    private fun showErrorState() {
        _binding.inputSection.gone()
        _binding.submitButton.visible()
        _binding.servicePicker.enable()
        _binding.amountInput.enable()
    }

    private fun updateUi(state: CustomerRefViewModel.ViewState) {
        // Error text visibility is set on every state, so any state other than Error hides an
        // earlier message.
        _binding.errorText.isVisible = state is CustomerRefViewModel.ViewState.Error

        when (state) {
            is CustomerRefViewModel.ViewState.Loading -> {
                showInputState()
            }
            is CustomerRefViewModel.ViewState.Success -> {
                showRecentBills(state.bills)
            }
            is CustomerRefViewModel.ViewState.Error -> {
                showErrorState()
                _binding.errorText.text = state.error.message
            }
            is CustomerRefViewModel.ViewState.Balance -> {
                // Only stores the wallet; validateAmount and the Bill branch read it later.
                amountState = state.wallet
            }
            is CustomerRefViewModel.ViewState.Bill -> {
                showErrorState()

                // With a zero balance, drivers and agents get a not-allowed dialog, and other
                // roles go to the wallet tagged with the bill's category. Any other balance opens
                // the bill details.
                when {
                    amountState.balance == 0.0 -> {
                        if (userRole == UserType.DRIVER || userRole == UserType.AGENT) {
                            showDialog(ErrorDialog.newInstance(BillErrorType.NotAllowed))
                        } else {
                            pushStack(WalletFragment.newInstance(
                                amountState.currency,
                                type = state.bill.category
                            ))
                        }
                    }
                    else -> {
                        pushStack(BillDetailsFragment.newInstance(state.bill, BillPaymentsScreen.BILL_VALIDATE_CUSTOMER))
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Sends the typed input and the merchant's fields to the view model; the result comes back to
     * updateUi as a Bill or Error state.
     */
    private fun fetchCustomerRef() {
        val amount = _binding.amountInput.text.toString()

        viewModel.fetch(
            merchant = merchant.name,
            cashin = merchant.provider,
            displayName = merchant.displayName,
            prePaid = merchant.isPrePaid == true,
            customerReference = amount,
            cin = selectedCustomerRef?.id.toString(),
            category = merchant.category,
            paymentCategory =  when (merchant.category) {
                MerchantCategory.WATER, MerchantCategory.ELECTRICITY, MerchantCategory.TAX, MerchantCategory.LOANS -> selectedCustomerRef?.customerId
                MerchantCategory.TV, null -> null
            },
            provider = when (merchant.category) {
                // Only ELECTRICITY passes a provider value; every other category sends null.
                MerchantCategory.ELECTRICITY -> Integer.valueOf(3000)
                else -> null
            },
            agentPhoneNumber = agentPhoneNumber,
            image = merchant.logo
        )
    }
}
