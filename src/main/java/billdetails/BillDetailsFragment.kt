/*
 * Picks one of two modes from the fragment arguments. When a CUSTOMER_REF is present, the summary
 * is drawn straight from that parcel. Otherwise a BILL_ID goes to BillDetailsViewModel.loadBill,
 * and the bill is drawn when a Bill state arrives. The pay button opens the wallet PIN dialog, and
 * a confirmed result calls the view model's submit. A Completed or Failed state then replaces the
 * back stack with the result screen. pinDialogHandler must be injected in onCreate, and viewModel
 * is created in onViewCreated, before any click or observer can use either.
 */
package billdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.bill.BillPaymentsScreen
import app.bill.BillPaymentsState
import app.core.utils.hide
import app.core.utils.show
import app.errors.observeNonNull
import app.model.UserType
import app.priremex.result.BillPaymentsResultFragment
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.binding.viewBinding
import dagger.android.AndroidInjector
import dto.BillDetails
import mb.ColorResources
import merchant.CustomerRef
import session.AppInjector
import session.UiFormatter
import session.UserSession
import transition.SharedAxisTransition
import vb.FragmentBillDetailsBinding
import wallet5.InteractorProvider

/**
 * The details of one bill. Opened with a bill id it shows a paid bill (from the wallet history or
 * the receipt button). Opened with a customer reference (BILL_VALIDATE_CUSTOMER after the
 * reference was checked, BILL_SUMMERY after an amount was picked) it sums up the bill to pay, and
 * pays it once the wallet PIN is confirmed, ending on the result screen.
 */
class BillDetailsFragment : BaseFragment() {

    override var statusBarColor: Int = ColorResources.statusBar
    override val screenNameForAnalytics: String = "BILL_PAYMENTS_BILL_DETAILS"

    private val binding by viewBinding(FragmentBillDetailsBinding::inflate)

    /**
     * Set by BillDetailsConfigInjector.injectConfig during the injection in onCreate; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pinDialogHandler: InteractorProvider

    private lateinit var viewModel: BillDetailsViewModel
    /**
     * Null when the screen was opened with a bill id; being non-null selects summary mode and
     * makes this the reference that submit pays.
     */
    private var customerRef: CustomerRef? = null

    companion object {
        /**
         * A null id is stored as is, and onViewCreated then neither loads a bill nor shows a
         * summary.
         */
        fun newInstance(billId: String?) = BillDetailsFragment().apply {
            arguments = Bundle().also { it.putString("BILL_ID", billId) }
        }

        /**
         * The reference goes in as a Parcelable under CUSTOMER_REF, which onCreate reads back.
         */
        fun newInstance(customerRef: CustomerRef, screen: BillPaymentsScreen) = BillDetailsFragment().apply {
            arguments = Bundle().also {
                it.putParcelable("CUSTOMER_REF", customerRef)
                it.putSerializable("SCREEN", screen)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws if no injector is registered for this class. Injection happens before
        // super.onCreate.
        (AppInjector.instance.androidInjectors.get()[BillDetailsFragment::class.java] as AndroidInjector.Factory<BillDetailsFragment>?)?.create(this)
            ?.inject(this)
            ?: throw Exception("%s not bound in the graph".format(BillDetailsFragment::class.simpleName))

        super.onCreate(savedInstanceState)
        enterTransition = SharedAxisTransition(0, true)
        returnTransition = SharedAxisTransition(0, false)
        // Stays null in bill-id mode, since no CUSTOMER_REF was put in the arguments.
        customerRef = arguments?.getParcelable("CUSTOMER_REF")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarColor = ColorResources.statusBar
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }

        // Scoped to this fragment, so the same model, and its last state, outlives a configuration
        // change; the Bill check below relies on that.
        viewModel = ViewModelProvider(this, viewModelFactory.get())[BillDetailsViewModel::class.java]
        viewModel.state.observeNonNull(viewLifecycleOwner, ::updateUi)
        viewModel.errorStream.observeNonNull(viewLifecycleOwner, ::handleFailure)

        val billId = arguments?.getString("BILL_ID")
        // A reference takes precedence: showSummary returns Unit, which is non-null, so the elvis
        // branch with the bill id runs only when customerRef is null. Summary mode makes no
        // network call.
        customerRef?.let(::showSummary) ?: billId?.let {
            binding.payButton.hide()
            // After a recreation a model already holding Bill is not reloaded. A first creation,
            // or any other kept state such as Initial after an error, loads the bill again.
            if (savedInstanceState == null || viewModel.currentState !is BillDetailsViewModel.ViewState.Bill) {
                viewModel.loadBill(it)
            }
        }
        // Set in both modes; in bill mode the button is hidden, and showPinDialog returns at once
        // because customerRef is null.
        binding.payButton.setOnClickListener { showPinDialog() }
    }

    private fun showSummary(ref: CustomerRef) {
        binding.toolbar.title = ref.displayName ?: ref.title
        binding.toolbar.logo = ref.image
        binding.merchantName.text = ref.displayName ?: ref.title
        binding.customerName.text = ref.name
        binding.reference.text = ref.customerReference ?: ref.reference
        binding.description.text = ref.packageName ?: ref.description
        // A missing amount or fee counts as 0: amount 1500 with a null fee shows a fee of 0 and a
        // total of the formatted 1500.
        val amount = ref.amount ?: 0
        val fee = ref.fee ?: 0
        binding.amount.text = formatAmount(amount, ref.currencyCode)
        binding.fee.text = formatAmount(fee, ref.currencyCode)
        binding.total.text = formatAmount(amount + fee, ref.currencyCode)
        binding.payButton.show()
    }

    /**
     * Reuses the summary fields with other content: description holds the creation time,
     * customerName the status, and reference falls back to the bill id.
     */
    private fun showBill(bill: BillDetails) {
        binding.toolbar.title = bill.description
        binding.merchantName.text = bill.description
        binding.reference.text = bill.reference ?: bill.id
        binding.description.text = bill.createdAt
        binding.customerName.text = bill.status
        // Both values go through toInt() before formatting, and null becomes 0, so the total is
        // their Int sum.
        val amount = bill.amount?.toInt() ?: 0
        val fee = bill.fee?.toInt() ?: 0
        binding.amount.text = formatAmount(amount, bill.currency)
        binding.fee.text = formatAmount(fee, bill.currency)
        binding.total.text = formatAmount(amount + fee, bill.currency)
    }

    /**
     * listOfNotNull drops a null currency, so 250 with no currency gives only the formatted
     * number, and with a currency gives the currency, a space, then the number.
     */
    private fun formatAmount(amount: Int, currency: String?) =
        listOfNotNull(currency, UiFormatter.formatNumber(amount)).joinToString(" ")

    /**
     * Agents use their own PIN request key; the payment goes ahead only when the PIN is confirmed.
     */
    private fun showPinDialog() {
        // Only summary mode has a reference to pay.
        val ref = customerRef ?: return
        val requestKey = if (UserSession.instance.role == UserType.AGENT) {
            "wallet_pin_request_key"
        } else {
            "WALLET_PIN_CONFIRMATION"
        }
        // Registered before the dialog is shown and under the same key the dialog is created with,
        // so the dialog's result comes back here; a later tap replaces the listener for that key.
        childFragmentManager.setFragmentResultListener(requestKey, this) { _, result ->
            if (pinDialogHandler.uiInteractor.isPinConfirmed(result)) {
                viewModel.submit(ref)
            }
        }
        pinDialogHandler.uiInteractor
            .createPinDialog(requestKey)
            .show(childFragmentManager, "WALLET_PIN_CONFIRMATION_FRAGMENT")
    }

    private fun updateUi(state: BillDetailsViewModel.ViewState) {
        when (state) {
            // The view model sends Initial after a load error, so only the spinner needs hiding.
            BillDetailsViewModel.ViewState.Initial -> binding.progressBar.hide()
            BillDetailsViewModel.ViewState.Loading -> {
                binding.progressBar.show()
                // Disabled so a second tap can't submit while a request runs; only the Failed
                // branch enables it again.
                binding.payButton.isEnabled = false
            }
            is BillDetailsViewModel.ViewState.Bill -> {
                binding.progressBar.hide()
                showBill(state.details)
            }
            is BillDetailsViewModel.ViewState.Completed -> {
                binding.progressBar.hide()
                // A result with an id opens the receipt for that id, and one without an id opens
                // the plain success screen.
                clearStackAndPush(
                    BillPaymentsResultFragment.newInstance(
                        state.result.id?.let { BillPaymentsState.Receipt(it) } ?: BillPaymentsState.Success
                    )
                )
            }
            BillDetailsViewModel.ViewState.Failed -> {
                binding.progressBar.hide()
                binding.payButton.isEnabled = true
                clearStackAndPush(BillPaymentsResultFragment.newInstance(BillPaymentsState.Failed))
            }
        }
    }
}
