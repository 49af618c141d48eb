/*
 * Shows a biller's payment options for one CustomerRef and submits the chosen amount through
 * CustomerRefViewModel. The reference arrives in the fragment arguments and is read in onCreate
 * after injection. The view model's state stream then drives updateUi: Wallet sets the balance and
 * loads amount options or TV packages, Options fills a three-column grid, and Details and Navigate
 * show customer data or move on to the bill summary. The limit card, a grid option, a custom
 * amount and a package each write the shared selectedAmount. The continue button compares that
 * amount with balance and then either submits it or offers an account type dialog.
 */
package app.options

import accounttype.AccountTypeDialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.bill.AccountType
import app.bill.AmountOptionUI
import app.bill.BillPaymentsScreen
import app.bill.PackageOptionUI
import app.core.binding.viewBinding
import app.core.utils.fadeIn
import app.core.utils.fadeOut
import app.core.utils.hide
import app.core.utils.invisible
import app.core.utils.show
import app.errors.observeNonNull
import app.model.UserType
import app.model4.UserWallet
import bindingadapters.AmountBindings
import billdetails.BillDetailsFragment
import bills.customerref.CustomerRefViewModel
import bills.customerref.CustomerRefViewModel.ViewState
import vb.FragmentPaymentsOptionsBinding
import merchant.CustomerRef
import bills.MerchantCategory
import app.merchants.MerchantMapper
import bills.model.requiresMinimumAmount
import com.gartara.android_core_ui.presentation.BaseFragment
import dagger.android.AndroidInjector
import javax.inject.Inject
import otheramount.OtherAmountDialogFragment
import otheramount.OtherAmountListener
import evtaria.PackageOptionAdapter
import resources.BillPaymentsStrings
import resources.ColorResources
import session.AppInjector
import session.UserSession
import session.UiFormatter
import transition.SharedAxisTransition
import wallet5.InteractorProvider

class PaymentOptionsFragment : BaseFragment() {

    override val screenNameForAnalytics: String = ""

    companion object {
        /**
         * Stores the reference under the "CUSTOMER_REF" key, which onCreate reads back.
         */
        fun newInstance(customerRef: CustomerRef) = PaymentOptionsFragment().also { fragment ->
            fragment.arguments = Bundle().also {
                it.putParcelable("CUSTOMER_REF", customerRef)
            }
        }

        /**
         * Set as the balance view's PIN confirmation request key only when the session role is
         * AGENT.
         */
        private const val REQUEST_KEY_AGENT = "wallet_pin_request_key"
    }

    private val _binding by viewBinding(FragmentPaymentsOptionsBinding::inflate)
    private val amountAdapter by lazy { OptionsAdapter(::onSelectOption) }
    private val packageAdapter by lazy { PackageOptionAdapter(::onSelectPackage) }

    private lateinit var customerRef: CustomerRef
    /**
     * The amount the continue button and navigateToBillSummary act on; it stays 0 until the limit
     * card, an option or a package is chosen.
     */
    private var selectedAmount = 0
    /**
     * Taken from the latest Wallet state, with a null balance counted as 0.0.
     */
    private var balance = 0.0
    private var accountNumber = ""
    private lateinit var viewModel: CustomerRefViewModel

    @Inject
    lateinit var pinDialogHandler: InteractorProvider

    override var statusBarColor = ColorResources.white

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so pinDialogHandler is set before any later
        // lifecycle step, including onViewCreated, reads it.
        injectDependencies()

        super.onCreate(savedInstanceState)

        enterTransition = SharedAxisTransition(0, true)
        returnTransition = SharedAxisTransition(0, false)

        // If the argument is absent, customerRef stays uninitialized and the first read in
        // onViewCreated throws.
        arguments?.getParcelable<CustomerRef>("CUSTOMER_REF")?.let {
            customerRef = it
        }
    }

    // Looks up this fragment's injector factory in the app's Dagger graph.
    @Suppress("UNCHECKED_CAST")
    private fun injectDependencies() {
        // A missing factory ends in an exception that names this class, rather than leaving the
        // injected fields unset.
        val factory = (AppInjector
            .instance
            .androidInjectors
            .get() as Map<*, *>)[PaymentOptionsFragment::class.java] as AndroidInjector.Factory<PaymentOptionsFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", PaymentOptionsFragment::class.simpleName))
        factory.create(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding.toolbar.also { header ->
            header.setTitle(customerRef.title)
            header.setIcon(customerRef.iconRes)

            if (UserSession.instance.role == UserType.AGENT) {
                _binding.balanceHeader.balanceView.pinConfirmationRequestKey = REQUEST_KEY_AGENT
            }

            _binding.balanceHeader.balanceView.initHostsWithTransactionCheck(this, pinDialogHandler, true)
            _binding.balanceHeader.title.run { setText(BillPaymentsStrings.balanceTitle) }
            header.backButton.setOnClickListener {
                onBackPressed()
            }
        }

        _binding.continueButton.setOnClickListener {
            // For example, with balance 150.0 and selectedAmount 200 the account type dialog
            // opens; with selectedAmount 100 the payment is submitted with transferredToAccount
            // true.
            when (selectedAmount > balance) {
                true -> showAccountTypeDialog()
                false -> startPaymentFlow()
            }
        }

        _binding.balanceHeader.run {
            title.run { setText(BillPaymentsStrings.balanceTitle) }
        }

        val packageRetry = _binding.toolbar.toolbarSubtitle
        packageRetry.run { setText(BillPaymentsStrings.toolbarSubtitle) }

        // The limit card is set up only when the reference carries a limit.
        customerRef.limit?.let(this::showAmountOptions)

        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(CustomerRefViewModel::class.java)
        // State and errors are tied to the view lifecycle, so updates stop once the view is
        // destroyed.
        viewModel.state.observeNonNull(viewLifecycleOwner, ::updateUi)
        viewModel.errorStream.observeNonNull(viewLifecycleOwner, ::handleFailure)
    }

    private fun showAmountOptions(amount: Int) {
        // A zero or negative limit leaves the limit container in its default layout state.
        if (amount <= 0) return
        _binding.limitOptionContainer.show()

        // Choosing the limit card clears any grid selection and makes the limit itself the
        // selected amount.
        _binding.limitOption.card.setOnClickListener {
            resetSelectedOption()
            showContinueButton()
            setAmountDisplay(amount)
            selectedAmount = amount
        }

        _binding.limitOption.amountText.run { text = getString(BillPaymentsStrings.limitAmountFormat, UiFormatter.formatNumber(amount)) }
    }

    private fun handleAmountSelected(amount: AmountOptionUI) {
        // Amounts below the biller's minimum are flagged before the user can continue.
        if (customerRef.requiresMinimumAmount()) {
            // With a limit of 500, an amount of 200 takes the first branch (limit warning shown,
            // continue faded out), while 600 takes the second (warning hidden, continue faded in).
            // A null limit counts as 0, so every non-negative amount takes the second branch.
            when (amount.amount < customerRef.limit ?: 0) {
                true -> {
                    hideInsufficientFunds()
                    hideContinueButton()
                }
                else -> {
                    showInsufficientFunds()
                    showContinueButton()
                }
            }
        } else {
            showContinueButton()
        }
        setAmountDisplay(amount.amount)
        applyDefaultOptionColors()
        selectedAmount = amount.amount
    }

    private fun showCustomerLabel(s: String?) {
        _binding.balanceHeader.customerLabel.run { text = getString(BillPaymentsStrings.customerLabelFormat, s) }
    }

    private fun showBalance(wallet: UserWallet) {
        _binding.balanceHeader.balanceView.setAmounts(
            wallet.currency.orEmpty(),
            wallet.balance ?: 0.0,
            wallet.blockedWallet ?: 0.0
        )
    }

    private fun setAmountDisplay(amount: Int) {
        _binding.balanceHeader.setAmount(amount.toDouble())
    }

    private fun navigateToBillSummary(paymentRef: CustomerRef) {
        // The fee is added to the amount before comparing. For example, balance 1000, amount 900
        // and fee 150 give 1000 >= 1050, which is false, so the account type dialog opens instead.
        when (balance >= selectedAmount + (paymentRef.fee ?: 0)) {
            true -> {
                paymentRef.apply {
                    amount = selectedAmount
                    // TV payments carry over the package picked in onSelectPackage; other
                    // categories use the account number as the package name.
                    when (category == MerchantCategory.TV) {
                        true -> {
                            selectedPackage = customerRef.selectedPackage
                            packageName = customerRef.selectedPackage?.title
                        }
                        else -> packageName = customerRef.accountNumber
                    }
                }
                pushStack(BillDetailsFragment.newInstance(paymentRef, BillPaymentsScreen.BILL_SUMMERY))
            }
            else -> showAccountTypeDialog()
        }
    }

    private fun updateUi(state: ViewState) {
        when (state) {
            ViewState.Loading -> showLoading()
            is ViewState.Details -> {
                resetContent()
                // This check reads the customerRef held before this state; the state's reference
                // replaces it on the next line.
                if (customerRef.requiresMinimumAmount()) {
                    _binding.customerDetails.minimumAmountGroup.show()
                }
                customerRef = state.customerRef
                _binding.customerDetails.also {
                    it.customerName.text = state.customerRef.name
                    it.customerDescription.text = state.customerRef.description
                    AmountBindings.setAmount(it.limitAmount, state.customerRef.limit?.toDouble(), state.bill.currency)
                }
            }
            is ViewState.Options -> {
                showGridOptions()
                amountAdapter.setItems(state.options)
                // Submits with whatever selectedAmount holds at this point, and with
                // transferredToAccount false.
                if (customerRef.requiresMinimumAmount()) {
                    startPaymentFlow(false)
                }
            }
            is ViewState.Wallet -> {
                resetContent()
                val wallet = state.wallet
                // Without a currency the state is dropped, so balance and the header keep their
                // earlier values.
                wallet.currency ?: return

                // Water and electricity bills request amount options, which arrive later as an
                // Options state; TV bills list the reference's packages instead.
                when (customerRef.category) {
                    MerchantCategory.WATER,
                    MerchantCategory.ELECTRICITY -> logBillEvent(wallet.currency.toString())
                    MerchantCategory.TV -> showTvPackages(wallet.currency.toString())
                    else -> Unit
                }

                showCustomerLabel(wallet.currency)
                balance = wallet.balance ?: 0.0
                accountNumber = wallet.currency.toString()

                _binding.setWallet(wallet)
                showBalance(wallet)
            }
            is ViewState.Error -> {
                resetContent()
                // Falls back to a fixed text when the error has no message.
                showSnackBar(state.error.message ?: "Unknown Error")
                if (customerRef.requiresMinimumAmount()) {
                    _binding.customerDetails.minimumAmountGroup.hide()
                }
            }
            is ViewState.Navigate -> {
                resetContent()
                navigateToBillSummary(state.customerRef)
            }
            else -> Unit
        }
    }

    private fun showAccountTypeDialog() {
        // Agents and drivers share the Driver account type; any other role gets no dialog.
        when (UserSession.instance.role) {
            UserType.AGENT,
            UserType.DRIVER -> AccountType.Driver

            UserType.PASSENGER -> AccountType.Passenger
            else -> null
        }?.let {
            showDialog(AccountTypeDialogFragment.newInstance(it))
        }
    }

    private fun showTvPackages(currency: String) {
        _binding.merchantLogo.show()
        _binding.packageTitle.show()
        _binding.evtaRiaTitle.show()
        (context as Context?)?.let {
            _binding.merchantLogo.background = ContextCompat.getDrawable(it, MerchantMapper.backgroundFor(customerRef.merchantCode))
        }
        _binding.packageTitle.text = customerRef.title
        // The same RecyclerView serves both packages and amount options, so whichever of this or
        // showGridOptions runs last decides the layout and adapter.
        _binding.optionsList.layoutManager = LinearLayoutManager(requireContext())
        _binding.optionsList.adapter = packageAdapter
        customerRef.merchantItems?.let { items ->
            packageAdapter.setItems(
                items.map {
                    // A null item amount becomes 0 and is used both as the package amount and as
                    // its price.
                    PackageOptionUI(
                        it.name,
                        it.amount ?: 0,
                        it.amount ?: 0,
                        currency
                    )
                }
            )
        }
    }

    private fun showGridOptions() {
        _binding.amountOptionsTitle.show()
        _binding.optionsList.layoutManager = GridLayoutManager(requireContext(), 3)
        _binding.optionsList.adapter = amountAdapter
    }

    /**
     * Defaults to true for the continue button; the Options state passes false.
     */
    private fun startPaymentFlow(transferredToAccount: Boolean = true) {
        viewModel.submitPayment(
            customerRef.merchant,
            customerRef.cashin,
            customerRef.displayName,
            customerRef.customerReference,
            customerRef.description,
            customerRef.currencyCode,
            customerRef.category,
            customerRef.accountNumber,
            selectedAmount,
            customerRef.cin,
            customerRef.iconRes.toString(),
            transferredToAccount
        )
    }

    private fun logBillEvent(currencyCode: String) {
        viewModel.loadAmountOptions(currencyCode)
    }

    private fun showInsufficientFunds() {
        _binding.customerDetails.run {
            limitWarning.hide()
            limitLabel.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.textSecondary))
            limitAmount.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.textSecondary))
        }
    }

    private fun hideInsufficientFunds() {
        _binding.customerDetails.run {
            limitWarning.show()
            limitLabel.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.error))
            limitAmount.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.error))
        }
    }

    private fun showContinueButton() = _binding.continueButton.fadeIn()

    private fun hideContinueButton() = _binding.continueButton.fadeOut()

    private fun resetAmountOptions() {
        // The full data-set notification is needed so that rows already drawn lose their selected
        // look.
        amountAdapter.clearSelection()
        amountAdapter.notifyDataSetChanged()
    }

    private fun resetContent() {
        // Unlike showLoading, which only makes the button invisible and keeps its space, this
        // returns the screen to its idle look.
        _binding.progressBar.hide()
        _binding.continueButton.show()
    }

    // Highlights the limit card and clears any grid selection.
    private fun resetSelectedOption() {
        setOptionColors(ColorResources.white, ColorResources.white, ColorResources.primary)
        resetAmountOptions()
    }

    private fun showLoading() {
        _binding.progressBar.show()
        _binding.continueButton.invisible()
    }

    private fun setOptionColors(textAmount: Int, textLimit: Int, background: Int) {
        // Colors are skipped when the fragment has no context, for example after detaching.
        context?.let {
            _binding.limitOption.amountText.setTextColor(ContextCompat.getColor(it, textAmount))
            _binding.limitOption.labelText.setTextColor(ContextCompat.getColor(it, textLimit))
            _binding.limitOption.card.setCardBackgroundColor(ContextCompat.getColor(it, background))
        }
    }

    private fun applyDefaultOptionColors() {
        setOptionColors(ColorResources.textPrimary, ColorResources.textSecondary, ColorResources.white)
    }

    // An amount of -1 marks the "other amount" option.
    private fun onSelectOption(amount: AmountOptionUI) {
        // Any other value goes straight to handleAmountSelected with the option as it is.
        when (amount.amount != -1) {
            true -> handleAmountSelected(amount)
            false -> showCustomAmountDialog(amount)
        }
    }

    private fun onSelectPackage(pkg: PackageOptionUI) {
        setAmountDisplay(pkg.amount)
        selectedAmount = pkg.amount
        // Storing the package on customerRef lets navigateToBillSummary copy it into the payment
        // reference for TV bills.
        customerRef.selectedAmountText = pkg.price.toString()
        customerRef.selectedPackage = pkg
        showContinueButton()
    }

    private fun showCustomAmountDialog(amount: AmountOptionUI) {
        OtherAmountDialogFragment.newInstance().run {
            this@PaymentOptionsFragment.showDialog(this)
            // The listener is attached after the dialog is requested, and it runs only once a
            // value is entered.
            listener = object : OtherAmountListener {
                override fun onAmountSelected(value: Int) {
                    resetAmountOptions()
                    // The option is copied with the typed value, so a -1 option becomes, for
                    // example, 750 before the minimum-amount check.
                    handleAmountSelected(amount.copy(amount = value))
                }
            }
        }
    }
}
