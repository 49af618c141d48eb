/*
 * Collects a payer phone number and a reference for one merchant, then opens the amount-selection
 * screen with them. The merchant arrives in the arguments bundle, keyed by the MerchantUI class
 * name, and is read in onViewCreated before the UI, view model and listeners are set up in that
 * order. Phone validity and reference text go to DomesticEnterPhoneViewModel. Its states come back
 * through renderState, which enables the continue button, shows or hides the reference error, and
 * pre-fills the phone field.
 */
package app.wiring

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.core.utils.hide
import app.core.utils.show
import app.errors.observeNonNull
import app.payments.selectamount.DomesticSelectAmountFragment
import com.gartara.android_core_ui.presentation.ContactPickerFragment
import vb.FragmentDomesticEnterPhoneBinding
import dagger.android.AndroidInjector
import java.io.IOException
import merchant.MerchantUI
import merchant.logoUrl
import session.AppInjector
import viewbindings.viewBinding

class DomesticEnterPhoneFragment : ContactPickerFragment() {

    override val screenNameForAnalytics = ""

    private val binding by viewBinding(FragmentDomesticEnterPhoneBinding::inflate)
    private lateinit var viewModel: DomesticEnterPhoneViewModel

    private lateinit var merchant: MerchantUI

    companion object {
        fun newInstance(merchantUI: MerchantUI): DomesticEnterPhoneFragment =
            DomesticEnterPhoneFragment().apply {
                arguments = Bundle().apply {
                    // Must match the key read back in onViewCreated, or the merchant lookup fails.
                    putParcelable("${MerchantUI::class.java.name}", merchantUI)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injector factory is looked up by this class in the app-wide map, and a missing
        // binding throws at once; injection runs before super.onCreate so injected members exist
        // before base-class setup.
        val injectorFactory = (AppInjector.instance.androidInjectors.get() as Map<*, *>)[DomesticEnterPhoneFragment::class.java]
            as AndroidInjector.Factory<DomesticEnterPhoneFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", DomesticEnterPhoneFragment::class.simpleName))
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val exceptionMessage =
            "${DomesticEnterPhoneFragment::class.java.simpleName} needs a ${MerchantUI::class.java.simpleName} to populate"
        if (arguments != null) {
            // The non-null cast throws if the bundle lacks a parcelable under this key, so a
            // fragment not built by newInstance fails here.
            merchant = arguments?.getParcelable<Parcelable>("${MerchantUI::class.java.name}") as MerchantUI
        } else throw IOException(exceptionMessage)
        // setupUI reads merchant, and the listeners call viewModel, so this order keeps both
        // lateinit fields assigned before use.
        setupUI()
        setupViewModel()
        setupListeners()
    }

    private fun updateValidationState(phoneValidated: Boolean, referenceValidated: Boolean) {
        // For example, a valid phone with a blank reference gives true && false, so the button
        // stays disabled.
        binding.continueButton.isEnabled = phoneValidated && referenceValidated

        // The reference error is only shown while the reference field is focused
        if (!referenceValidated) {
            // When the reference is invalid but unfocused, the error's visibility is left as it
            // was.
            if (binding.referenceInput.hasFocus()) binding.referenceError.show()
        } else {
            binding.referenceError.hide()
        }
    }

    private fun renderState(state: DomesticEnterPhoneViewModel.ViewState) {
        when (state) {
            // Initial needs no rendering; the field stays empty until the user's phone loads.
            DomesticEnterPhoneViewModel.ViewState.Initial -> {
            }
            is DomesticEnterPhoneViewModel.ViewState.ValidationUpdated -> {
                updateValidationState(state.phoneValidated, state.referenceValidated)
            }
            is DomesticEnterPhoneViewModel.ViewState.OnUserPhoneLoaded -> {
                // A null number from the user details clears the field instead of writing "null".
                binding.phoneNumberInput.setText(state.phoneNumber ?: "")
            }
        }
    }

    private fun setupListeners() {
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }
        // Each validity emission sends the full number with its plus sign together with the flag;
        // the view model keeps the number only when the flag is true.
        binding.phoneNumberInput.getValidityLiveData().observeNonNull(viewLifecycleOwner) {
            viewModel.updatePhoneNumber(binding.phoneNumberInput.getFullNumberWithPlus(), it)
        }
        binding.referenceInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The whole current text is sent on every change, and the view model treats
                    // blank text as no reference.
                    viewModel.updateReferenceNumber(s?.toString().orEmpty())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )

        binding.continueButton.setOnClickListener {
            // The reference is read straight from the field, so the text sent is exactly what the
            // user typed, surrounding spaces included.
            pushStack(
                DomesticSelectAmountFragment.newInstance(
                    merchant,
                    binding.phoneNumberInput.getFullNumberWithPlus(),
                    binding.referenceInput.text.toString(),
                    null
                )
            )
        }
    }

    private fun setupUI() {
        binding.toolbar.title = merchant.displayName
        binding.toolbar.setLogo(merchant.logoUrl)
        // Registers this fragment to handle the phone input's contact-picking callbacks.
        binding.phoneNumberInput.setContactCallbacks(this)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory.get()
        )[DomesticEnterPhoneViewModel::class.java]
        // Observing with viewLifecycleOwner stops rendering once the view is destroyed, while the
        // view model itself is kept by ViewModelProvider for this fragment.
        viewModel.state.observeNonNull(viewLifecycleOwner, ::renderState)
    }
}
