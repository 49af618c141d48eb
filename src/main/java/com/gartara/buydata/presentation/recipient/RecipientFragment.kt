/*
 * Collects and validates the phone number that will receive a data bundle already chosen for a
 * given provider. newInstance stores the bundle and provider in the fragment arguments. After
 * injection in onAttach, setupViewModel reads them back and passes them to RecipientViewModel. The
 * continue button sends the typed number to the view model. The view model answers through three
 * LiveData streams: state is drawn by render and pushes PaymentConfirmationFragment once an
 * invoice arrives, isLoading drives the loading flag, and errorStream either shows the inline
 * error or goes to the base failure handler.
 */
package com.gartara.buydata.presentation.recipient

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.ContactPickerFragment
import com.gartara.buydata.LibManager
import com.gartara.buydata.R
import com.gartara.buydata.databinding.FragmentRecipientBinding
import com.gartara.buydata.domain.model.InvalidPhoneNumber
import com.gartara.buydata.presentation.confirmation.PaymentConfirmationFragment
import com.gartara.buydata_api.domain.DataBundle
import com.gartara.buydata_api.domain.DataProvider
import com.gartara.buydata_api.domain.Invoice
import delegates.viewBinding
import app.core.utils.ContextUtils
import app.core.utils.FragmentUtils
import utils.hide
import utils.observeNonNull
import utils.show
import dagger.android.AndroidInjector
import java.io.IOException

class RecipientFragment : ContactPickerFragment() {

    private lateinit var _viewModel: RecipientViewModel
    private val _binding by viewBinding(FragmentRecipientBinding::inflate)

    companion object {
        fun newInstance(
            dataBundle: DataBundle,
            forProvider: DataProvider
        ): RecipientFragment =
            RecipientFragment().apply {
                if (arguments == null) arguments = Bundle()
                // Each value is stored under the fully qualified class name of its type, and
                // setupViewModel reads it back with the same expression, so both sides always
                // agree on the key.
                arguments?.putParcelable(
                    "${DataBundle::class.java.name}",
                    dataBundle
                )
                if (arguments == null) arguments = Bundle()
                arguments?.putParcelable(
                    "${DataProvider::class.java.name}",
                    forProvider
                )
            }
    }

    override var statusBarColor = R.color.white

    override val screenNameForAnalytics: String = ""

    private fun render(state: RecipientViewModel.ViewState) {
        with(_binding) {
            state.selectedBundle.let { setBundle(it) }
            state.selectedProvider.let { setProvider(it) }
            state.selectedProvider?.apply {
                // The provider's display name is written into the error text now, but the text
                // only becomes visible when errorStream reports InvalidPhoneNumber.
                errorTextView.text = getString(
                    R.string.buy_data_select_recipient_invalid_phone_number_error,
                    displayName
                )
            }

            state.defaultPhoneNumber?.consume {
                // Nothing is prefilled if the fragment is detached (context is null) or if
                // formatPhoneNumber returns null. Otherwise the first element of its result is
                // used as the country for the raw number.
                context?.let { ctx ->
                    ContextUtils.formatPhoneNumber(ctx, it)?.let { result ->
                        recipientNumberEditText.setPhoneWithCountry(it, result.first)
                    }
                }
            }

            state.invoice?.consume {
                // The keyboard is closed before the confirmation screen is pushed so that it does
                // not stay open over the next screen.
                FragmentUtils.hideKeyboard(this@RecipientFragment)
                pushStack(
                    PaymentConfirmationFragment.getInstance(it)
                )
            }
        }
    }

    private fun setupUI() {
        with(_binding) {
            recipientNumberEditText.setContactCallbacks(this@RecipientFragment)
        }
    }

    private fun setupListeners() {
        with(_binding) {
            // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
            // Each validity change hides the inline error, so an old invalid-number message goes
            // away as soon as the user edits the number.
            recipientNumberEditText.getValidityLiveData().observeNonNull(
                viewLifecycleOwner
            ) { isValid ->
                try {
                    with(_binding) {
                        setIsValidNumber(isValid)
                        errorTextView.hide()
                    }
                } catch (e: Throwable) {
                    // Failures while updating the validity state are ignored
                }
            }

            continueButton.setOnClickListener {
                FragmentUtils.hideKeyboard(this@RecipientFragment)
                _viewModel.apply {
                    // The result arrives asynchronously, either as state.invoice through render or
                    // as a failure on errorStream.
                    validateCustomer(
                        recipientNumberEditText.getFullNumberWithPlus(),
                        saveAsNewMobileCheckBox.isChecked
                    )
                }
            }

            layoutToolbar.toolbar.setNavigationOnClickListener {
                this@RecipientFragment.onBackPressed()
            }

            changeTextView.setOnClickListener { this@RecipientFragment.onBackPressed() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun setupViewModel() {
        // The view model is scoped to this fragment. viewModelFactory must already be populated by
        // the injection in onAttach.
        _viewModel = viewModelFactory.get().let { factory ->
            ViewModelProvider(this, factory as ViewModelProvider.Factory)
                .get(
                    RecipientViewModel::class.java
                )
        }

        val missingBundleMessage =
            "${RecipientFragment::class.java.simpleName} needs a ${DataBundle::class.java.simpleName} to populate"
        // A missing arguments Bundle throws IOException. A missing key makes the cast of null to
        // DataBundle throw instead.
        if (arguments == null) throw IOException(missingBundleMessage)
        val bundle = arguments?.getParcelable<Parcelable>(
            "${DataBundle::class.java.name}"
        ) as DataBundle

        val missingProviderMessage =
            "${RecipientFragment::class.java.simpleName} needs a ${DataProvider::class.java.simpleName} to populate"
        if (arguments == null) throw IOException(missingProviderMessage)
        val provider = arguments?.getParcelable<Parcelable>(
            "${DataProvider::class.java.name}"
        ) as DataProvider

        // The arguments are handed to the view model before its streams are observed, so the first
        // rendered state can already include the bundle and provider.
        _viewModel.initializeArgs(
            bundle,
            provider
        )

        _viewModel.apply {
            state.observeNonNull(
                viewLifecycleOwner
            ) { render(it) }

            isLoading.observeNonNull(
                viewLifecycleOwner
            ) { _binding.setIsLoading(it) }

            errorStream.observeNonNull(
                viewLifecycleOwner
            ) { result ->
                if (result.failure is InvalidPhoneNumber)
                    _binding.errorTextView.show()
                else
                    handleFailure(result)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        // The injector factory is looked up in the library's injector map by this class. If no
        // entry exists, an Exception is thrown instead of leaving the fields uninjected.
        val injectorFactory = LibManager.get().androidInjectors
            .get()
            .get(
                RecipientFragment::class.java
            ) as AndroidInjector.Factory<RecipientFragment>?
            ?: throw Exception(
                String.format("%s not bound in the graph", RecipientFragment::class.simpleName)
            )
        // Injection runs before super.onAttach, so viewModelFactory is set before setupViewModel
        // reads it.
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        _binding.root

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // setupViewModel runs first because it initializes the lateinit _viewModel, which the
        // continue button listener uses later.
        setupViewModel()
        setupUI()
        setupListeners()
    }
}
