/*
 * Screen where a user enters a phone number and a customer reference for a merchant passed in its
 * arguments, then asks for them to be validated. On creation it injects itself, reads the
 * merchant, sets labels, gets ThirdPartyEnterPhoneViewModel and wires the inputs. From then on,
 * input changes go to the view model, and its state, loading and error streams drive the view.
 * Continue sends a ValidateCustomerRef built from the merchant and the view model's current
 * values. A Navigate state then pushes either a loan confirmation screen or an amount selection
 * screen.
 */
package oc

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.billpayments.navigation.AccountTypes
import app.core.binding.viewBinding
import app.core.utils.hide
import app.core.utils.show
import app.errors.observeNonNull
import app.injection3.LoanConfirmationFragment
import app.payments.selectamount.DomesticSelectAmountFragment
import loan.LoanConfirmationDataHolder
import bill.ValidateCustomerRef
import com.gartara.android_core_ui.presentation.BaseViewModel
import com.gartara.android_core_ui.presentation.ContactPickerFragment
import vb.FragmentThirdPartyEnterPhoneBinding2
import bills.LoanType
import bills.MerchantCategory
import java.io.IOException
import session.AppInjector
import strings.BillPaymentsStrings
import merchant.MerchantUI
import merchant.logoUrl

class ThirdPartyEnterPhoneFragment : ContactPickerFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before anything later
        // uses them. One of them is the viewModelFactory read in setupViewModel.
        AppInjector.instance.inject(this)
        super.onCreate(savedInstanceState)
    }

    private val binding by viewBinding(FragmentThirdPartyEnterPhoneBinding2::inflate)

    private lateinit var viewModel: ThirdPartyEnterPhoneViewModel

    override val screenNameForAnalytics: String = ""

    companion object {
        /**
         * The merchant is stored under the fully qualified MerchantUI class name. onViewCreated
         * reads it back with exactly that key.
         */
        fun newInstance(merchant: MerchantUI) = ThirdPartyEnterPhoneFragment().apply {
            if (arguments == null) {
                arguments = Bundle()
            }
            arguments?.apply {
                putParcelable("${MerchantUI::class.java.name}", merchant)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    private lateinit var merchant: MerchantUI

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val error = "${ThirdPartyEnterPhoneFragment::class.java.simpleName} needs a ${MerchantUI::class.java.simpleName} to populate"
        // With no arguments an IOException is thrown. If arguments exist but hold no merchant, the
        // non-null cast below fails instead.
        if (arguments == null) throw IOException(error)
        merchant = arguments?.getParcelable<Parcelable>("${MerchantUI::class.java.name}") as MerchantUI

        // The order matters. setupUI needs merchant, and setupListeners calls viewModel, which
        // setupViewModel assigns.
        setupUI()
        setupViewModel()
        setupListeners()
    }

    private fun setupUI() {
        binding.toolbar.setTitle(merchant.displayName)
        binding.toolbar.setLogo(merchant.logoUrl)
        binding.phoneNumberInput.setContactCallbacks(this)
        // The label depends on the merchant name. The primary account gets its own label,
        // secondary and tertiary share one, and any other name gets the default.
        binding.referenceLabel.text = when (merchant.name) {
            AccountTypes.primaryAccount -> getString(BillPaymentsStrings.primaryAccountReferenceLabel)
            AccountTypes.secondaryAccount,
            AccountTypes.tertiaryAccount -> getString(BillPaymentsStrings.secondaryAccountReferenceLabel)
            else -> getString(BillPaymentsStrings.defaultReferenceLabel)
        }
    }

    private fun setupViewModel() {
        // All three observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed even though the fragment lives on.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(ThirdPartyEnterPhoneViewModel::class.java)
        viewModel.state.observeNonNull(viewLifecycleOwner, ::renderState)
        viewModel.isLoading.observeNonNull(viewLifecycleOwner, ::isLoadingChanged)
        viewModel.errorStream.observeNonNull(viewLifecycleOwner, ::onError)
    }

    private fun setupListeners() {
        // Each validity change sends the full number with its plus prefix together with the new
        // validity flag.
        binding.phoneNumberInput.getValidityLiveData().observeNonNull(viewLifecycleOwner) {
            viewModel.onValidityChanged(binding.phoneNumberInput.getFullNumberWithPlus(), it)
        }
        binding.referenceInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any edit hides the reference error first. The reference text is then sent to
            // onPhoneChanged, with a null sequence sent as an empty string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.referenceError.hide()
                viewModel.onPhoneChanged(s?.toString() ?: "")
            }
        })
        binding.toolbar.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.continueButton.setOnClickListener {
            // Missing merchant data gets defaults: isPrePaid becomes false, and the first
            // service's id and name become empty strings when there are no services. No amount is
            // sent yet, and the category is always LOANS.
            viewModel.validate(
                ValidateCustomerRef(
                    merchant = merchant.name,
                    provider = merchant.provider,
                    displayName = merchant.displayName,
                    isPrePaid = merchant.isPrePaid ?: false,
                    customerRef = viewModel.getCustomerRef(),
                    currency = viewModel.getCurrency(),
                    merchantServiceId = merchant.services?.firstOrNull()?.id ?: "",
                    category = MerchantCategory.LOANS,
                    amount = null,
                    serviceName = merchant.services?.firstOrNull()?.name ?: "",
                    phoneNumber = viewModel.getPhoneNumber(),
                    logo = merchant.logo
                )
            )
        }
    }

    /**
     * The progress bar and continue button swap, so only one of them shows at a time.
     */
    private fun isLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.show()
            binding.continueButton.hide()
        } else {
            binding.continueButton.show()
            binding.progressBar.hide()
        }
    }

    private fun onError(error: BaseViewModel.PresentationFailure) {
        error.failure.printStackTrace()
        // The snackbar shows the failure's own message when it has one, and the generic error text
        // otherwise.
        showSnackBar(error.failure.message ?: getString(BillPaymentsStrings.genericError))
    }

    private fun renderState(state: ThirdPartyEnterPhoneViewModel.ViewState) {
        when (state) {
            is ThirdPartyEnterPhoneViewModel.ViewState.Idle -> {
                // Do nothing!
            }
            is ThirdPartyEnterPhoneViewModel.ViewState.PhoneInput -> {
                // Both flags must be true to continue. For example, complete but invalid keeps the
                // button disabled. The error only shows while the reference input has focus, so it
                // does not appear before the user has touched that field.
                binding.continueButton.isEnabled = state.isComplete && state.isValid
                if (!state.isValid && binding.referenceInput.hasFocus()) {
                    binding.referenceError.show()
                } else {
                    binding.referenceError.hide()
                }
            }
            is ThirdPartyEnterPhoneViewModel.ViewState.Navigate -> {
                // Only a prepaid result leads to loan confirmation; otherwise amount selection
                // opens. A missing amount becomes 0.
                val fragment = if (state.result.prePaid) {
                    val loanConfirmation = LoanConfirmationDataHolder(
                        phoneNumber = viewModel.getPhoneNumber(),
                        note = viewModel.getCustomerRef(),
                        amount = state.result.amount ?: 0,
                        currency = viewModel.getCurrency(),
                        merchant = merchant,
                        type = LoanType.THIRD_PARTY,
                        customerRef = state.result
                    )
                    LoanConfirmationFragment.newInstance(loanConfirmation)
                } else {
                    DomesticSelectAmountFragment.newInstance(
                        merchant,
                        viewModel.getPhoneNumber(),
                        viewModel.getCustomerRef(),
                        state.result
                    )
                }
                // Whichever screen was chosen is pushed onto the stack.
                pushStack(fragment)
            }
            // Reset shows the reference error whether or not the input has focus.
            ThirdPartyEnterPhoneViewModel.ViewState.Reset -> {
                binding.referenceError.show()
            }
            is ThirdPartyEnterPhoneViewModel.ViewState.ErrorMessage -> {
                // Error messages from the view model go to the phone input field, not to the
                // reference error view.
                binding.phoneNumberInput.setErrorMessage(state.message)
            }
        }
    }
}
