/*
 * Shows a screen where the user enters a phone number and a reference for a merchant passed in the
 * arguments, then moves on to amount selection once the view model accepts the input. Each input
 * change is forwarded to EnterPhoneViewModel, and its state, loading and error streams drive the
 * UI through renderState, isLoadingChanged and onError. onViewCreated runs a fixed order: it reads
 * the merchant, then calls setupUI, which uses the merchant. It then calls setupViewModel, and
 * finally setupListeners, whose observers call into the view model. Observers are bound to the
 * view lifecycle, so they stop when the view is destroyed.
 */
package enterphone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import app.core.utils.ViewExtensions
import app.errors.observeNonNull
import app.payments.selectamount.DomesticSelectAmountFragment

import com.gartara.android_core_ui.presentation.BaseViewModel
import com.gartara.android_core_ui.presentation.ContactPickerFragment

import dagger.android.AndroidInjector

import merchant.MerchantUI
import merchant.logoUrl

import mb.BillPaymentsStrings

import sa.viewBinding

import session.AppInjector

import vb.FragmentThirdPartyEnterPhoneBinding2

import java.io.IOException

class ThirdPartyEnterPhoneFragment : ContactPickerFragment() {

    /**
     * Assigned in setupViewModel, and reading it earlier throws.
     */
    private lateinit var viewModel: EnterPhoneViewModel

    /**
     * Assigned from the arguments in onViewCreated before any other setup step reads it.
     */
    private lateinit var merchant: MerchantUI

    private val binding: FragmentThirdPartyEnterPhoneBinding2 by viewBinding(FragmentThirdPartyEnterPhoneBinding2::inflate)

    override val screenNameForAnalytics = ""

    /**
     * Looks up this fragment's injector in the shared AppInjector and throws if the graph has no
     * binding for this class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        val injector = AppInjector.getOrCreate().androidInjectors!!
            .get().get(ThirdPartyEnterPhoneFragment::class.java) as AndroidInjector.Factory<ThirdPartyEnterPhoneFragment>?
        if (injector == null) {
            throw Exception(
                String.format(
                    "%s not bound in the graph",
                    ThirdPartyEnterPhoneFragment::class.simpleName
                )
            )
        }
        // Injection runs before super.onCreate, so injected members are set before the base
        // class's onCreate runs.
        injector.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val requirementMessage = "${ThirdPartyEnterPhoneFragment::class.java.simpleName} needs a ${
            MerchantUI::class.java.simpleName
        } to populate"
        // A fragment made without arguments fails here with a message naming both classes.
        if (arguments == null) {
            throw IOException(requirementMessage)
        }

        // Uses the fully qualified MerchantUI class name as the key, the same key newInstance
        // writes. A missing entry yields null, and the cast to the non-null MerchantUI then
        // throws.
        merchant = arguments?.getParcelable("${MerchantUI::class.java.name}") as MerchantUI

        setupUI()
        setupViewModel()
        setupListeners()

    }

    /**
     * Only one of the progress bar and the continue button is visible at a time, so continue can't
     * be tapped while loading.
     */
    private fun isLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            ViewExtensions.show(binding.progressBar)
            ViewExtensions.hide(binding.continueButton)
        } else {
            ViewExtensions.show(binding.continueButton)
            ViewExtensions.hide(binding.progressBar)
        }
    }

    private fun onError(outcome: BaseViewModel.PresentationFailure) {
        outcome.failure.printStackTrace()
        // Falls back to the generic error string when the failure has no message.
        val errorMessage = outcome.failure.message ?: this.getString(BillPaymentsStrings.genericError)
        showSnackBar(errorMessage)
    }

    private fun renderState(outcome: EnterPhoneViewModel.ViewState) {
        when (outcome) {
            is EnterPhoneViewModel.ViewState.Idle -> { }

            is EnterPhoneViewModel.ViewState.InputValidity -> {
                // Both flags must hold. For example, a valid phone number with an invalid
                // reference leaves the button disabled.
                binding.continueButton.isEnabled = outcome.isPhoneValid && outcome.isInputValid
                // The reference error shows only while the reference field has focus, so an
                // untouched field shows no error.
                if (!outcome.isInputValid && binding.referenceInput.hasFocus()) {
                    ViewExtensions.show(binding.referenceError)
                } else {
                    ViewExtensions.hide(binding.referenceError)
                }
            }

            is EnterPhoneViewModel.ViewState.Validated -> {
                // The error's visibility tracks the result. A valid result also pushes the amount
                // screen with the merchant, the view model's phone number and the courier id and
                // name.
                ViewExtensions.setVisible(binding.referenceError, !outcome.result.isValid)

                if (outcome.result.isValid) {
                    pushStack(
                        DomesticSelectAmountFragment.newInstanceWithCourier(
                            merchant,
                            viewModel.phoneNumber,
                            outcome.result.courierId,
                            outcome.result.courierName
                        )
                    )
                }


            }

            is EnterPhoneViewModel.ViewState.PhoneErrors -> {
                // Passes the view model's phone errors to the phone input for display.
                binding.phoneNumberInput.setErrorMessage(outcome.errors)
            }
        }
    }

    companion object {

        /**
         * Stores the merchant under the key onViewCreated reads. Use this factory rather than the
         * bare constructor.
         */
        fun newInstance(merchant: MerchantUI): ThirdPartyEnterPhoneFragment {
            val fragment = ThirdPartyEnterPhoneFragment()

            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            val b: Bundle? = fragment.arguments
            b?.putParcelable("${MerchantUI::class.java.name}", merchant)

            return fragment
        }
    }

    private fun setupListeners() {

        // Each validity emission sends the full number with its leading plus, together with the
        // validity flag, to the view model.
        binding.phoneNumberInput.getValidityLiveData().observeNonNull(
            viewLifecycleOwner
        ) {
            viewModel.onPhoneNumberChanged(binding.phoneNumberInput.getFullNumberWithPlus(), it)
        }

        binding.referenceInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each keystroke hides any shown error and sends the current text to the view model,
            // with null becoming an empty string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ViewExtensions.hide(binding.referenceError)
                viewModel.onInputChanged(s?.toString().orEmpty())
            }
        })

        binding.toolbar.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.continueButton.setOnClickListener {
            // Sends the reference field's current text for validation. Navigation happens later,
            // when a Validated state arrives.
            viewModel.onContinueClicked(binding.referenceInput.text.toString())
        }
    }

    private fun setupUI() {
        binding.toolbar.setTitle(merchant.name)
        binding.toolbar.setLogo(merchant.logoUrl)
        binding.phoneNumberInput.setContactCallbacks(this)
        binding.phoneNumberTitle.text = this.getString(BillPaymentsStrings.phoneNumberTitle)
        binding.referenceLabel.text = this.getString(BillPaymentsStrings.inputTitle)
    }

    private fun setupViewModel() {
        // The provider is scoped to this fragment, so the same view model instance is returned on
        // later calls, such as after a configuration change.
        val factory = viewModelFactory.get() as ViewModelProvider.Factory
        viewModel = ViewModelProvider(this, factory).get(EnterPhoneViewModel::class.java)

        viewModel.state.observeNonNull(
            this.viewLifecycleOwner,
            this::renderState
        )

        viewModel.isLoading.observeNonNull(
            this.viewLifecycleOwner,
            this::isLoadingChanged
        )

        viewModel.errorStream.observeNonNull(
            this.viewLifecycleOwner,
            this::onError
        )
    }
}
