/*
 * Shows a data-bundle invoice for confirmation, checks the wallet balance, asks for a PIN and then
 * starts the purchase. The invoice travels from getInstance through the fragment arguments into
 * the view model in setupViewModel. The view model's state LiveData drives render, which fills the
 * balance view and the bill details and moves to a result screen. The positive button, the PIN
 * dialog result listener and the view model's purchase call together form the path from tap to
 * payment. Dependencies are injected in onCreate, before super.onCreate, so they are ready by the
 * time the view is built.
 */
package com.gartara.buydata.presentation.confirmation

import android.os.Bundle
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.buydata.LibManager
import com.gartara.buydata.R
import com.gartara.buydata.databinding.FragmentPaymentConfirmationBinding
import com.gartara.buydata.presentation.result.ResultFragment
import com.gartara.buydata.presentation.views.BillDetailsView
import com.gartara.buydata_api.domain.Invoice
import dagger.android.AndroidInjector
import java.io.IOException
import javax.inject.Inject
import wallet5.InteractorProvider
import nullsafety.safeLet
import phone.formatPhoneNumber
import viewbinding.viewBinding

class PaymentConfirmationFragment : BaseFragment() {

    companion object {
        internal const val KEY_PIN_CONFIRMATION =
            "PaymentConfirmationFragment.ConfirmPin"
        /**
         * The invoice is stored under the Invoice class's fully qualified name, and setupViewModel
         * reads it back with the same key. A Bundle is created only when the fragment has no
         * arguments yet.
         */
        fun getInstance(invoice: Invoice): PaymentConfirmationFragment {
            return PaymentConfirmationFragment().apply {
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putParcelable(
                    "${Invoice::class.java.name}",
                    invoice
                )
            }
        }
    }

    @Inject
    lateinit var legacyBridgeManager: InteractorProvider

    private val binding by viewBinding(FragmentPaymentConfirmationBinding::inflate)

    private lateinit var _viewModel: PaymentConfirmationViewModel

    override var statusBarColor: Int = R.color.white

    /**
     * The injector factory is looked up in LibManager's map by this class; if it is missing,
     * creation fails with an exception naming the class. The cast to the factory type is
     * unchecked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ((LibManager.get().androidInjectors.get()[PaymentConfirmationFragment::class.java]
            ?: throw Exception(
                String.format(
                    "%s not bound in the graph",
                    PaymentConfirmationFragment::class.simpleName
                )
            )
                ) as AndroidInjector.Factory<PaymentConfirmationFragment>).create(this)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()

        attachListeners()
    }

    /**
     * The click handlers read _viewModel only when they fire, so they rely on setupViewModel
     * having run first in onViewCreated.
     */
    private fun attachListeners() {
        binding.viewBalance
            .initHostsWithTransactionCheck(this, legacyBridgeManager, true)
        binding.viewBalance.pinConfirmationRequestKey = LibManager.get().config.pinRequestKey
        binding.btnPositive.setOnClickListener {
            // Nothing happens on tap unless both the invoice and the wallet balance are non-null.
            // The check is strictly greater-than: a gross amount of 12.0 against a balance of 10.0
            // opens the insufficient-balance dialog, while 10.0 against 10.0 opens the PIN dialog.
            safeLet(
                _viewModel.currentState.invoice,
                _viewModel.currentState.walletBalance
            ) { invoice, walletBalance ->

                if (invoice.grossAmount > walletBalance) {
                    showDialog(InsufficientWalletBalanceDialogFragment.getInstance(walletBalance))
                } else {

                    showDialog(legacyBridgeManager.uiInteractor.createPinDialog(KEY_PIN_CONFIRMATION))
                }
            }
        }
        binding.btnNegative.setOnClickListener {
            showDialog(DiscardPaymentDialogFragment.newInstance())
        }
        // The PIN dialog is created with KEY_PIN_CONFIRMATION, and this listener on
        // childFragmentManager uses the same key to receive its result. Purchase starts only when
        // the returned bundle confirms the PIN. The listener is tied to the view lifecycle.
        childFragmentManager.setFragmentResultListener(KEY_PIN_CONFIRMATION, viewLifecycleOwner) { _, b ->
            if (legacyBridgeManager.uiInteractor.isPinConfirmed(b)) {
                _viewModel.purchase()
            }
        }
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun render(state: PaymentConfirmationViewModel.ViewState) {

        // A null wallet balance is shown as 0.0.
        binding.viewBalance.setAmounts(
            currency = state.walletCurrency,
            amount = state.walletBalance ?: 0.0,
            pending = state.walletBlockedBalance
        )
        // The reference is converted to E.164 using the region from the pair. If there is no
        // context, formatPhoneNumber gives null, or formatNumberToE164 cannot parse the number and
        // returns null, the raw customerReference is shown instead.
        state.invoice?.let { invoice ->
            binding.invoice = invoice
            // The pair holds the country ISO first and the number second
            val customerRef = context?.let { ctx ->
                formatPhoneNumber(
                    ctx,
                    invoice.properCustomerReference
                )
            }?.let { (region, number) -> PhoneNumberUtils.formatNumberToE164(number, region) }
                ?: invoice.customerReference
            // The recipient name is lowercased and then only its first letter is capitalised, so
            // "ABC XYZ" becomes "Abc xyz". Because this is the pre-payment view, there is no
            // transaction id or payment date and it is not drawn as a receipt.
            binding.layoutBillDetails.initialize(
                BillDetailsView.BillDetails(
                    billerName = invoice.provider.displayName,
                    billerLogoUrl = invoice.provider.logoUrl,
                    recipientName = invoice.customerName?.toLowerCase()?.capitalize(),
                    recipientReference = customerRef,
                    bundleName = invoice.bundle.displayName,
                    bundleDescription = invoice.bundle.description,
                    netPrice = invoice.netAmount,
                    tax = invoice.fee,
                    grossAmount = invoice.grossAmount,
                    currency = invoice.currency,
                    transactionId = null,
                    paymentDateDisplay = null,
                    isReceipt = false,
                    showTotalAmount = true,
                    hasBundleDescription = invoice.bundle.description.isNotEmpty(),
                    hasRecipientName = invoice.customerName != null
                )
            )


            binding.layoutBillDetails.updateCashbackPercentage(state.cashbackPercentage)
        }

        // A failed status is pushed on top of this screen, while success goes through
        // clearStackAndPush. Any other status does nothing.
        state.paymentStatus?.let {
            it.consume { status ->
                when (status) {
                    PaymentStatusUI.FAILED -> pushStack(ResultFragment.newFailureInstance())
                    PaymentStatusUI.SUCCEED -> clearStackAndPush(ResultFragment.newSuccessInstance())
                    else -> Unit
                }
            }
        }

    }

    /**
     * The view model is scoped to this fragment. Missing arguments raise an IOException. A missing
     * or non-Invoice value under the key fails at the cast. initializeInvoice runs on every
     * onViewCreated, and the observers are bound to the view lifecycle.
     */
    private fun setupViewModel() {

        val viewModel = ViewModelProvider(
            this,
            viewModelFactory.get()
        ).get(PaymentConfirmationViewModel::class.java)


        if (this.arguments == null) {
            throw IOException("${PaymentConfirmationFragment::class.java.simpleName} needs a ${Invoice::class.java.simpleName} to populate")
        }
        val invoice = this.arguments?.getParcelable<Parcelable>("${Invoice::class.java.name}") as Invoice

        viewModel.initializeInvoice(invoice)


        viewModel.state.observe(viewLifecycleOwner) { render(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.isLoading = it }
        _viewModel = viewModel
    }

    override val screenNameForAnalytics: String = ""
}
