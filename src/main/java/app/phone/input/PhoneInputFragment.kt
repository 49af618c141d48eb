/*
 * Collects a phone number, asks RecipientViewModel to look up its recipient, and passes that
 * recipient on to RecipientAmountFragment. The phone input's validity LiveData drives
 * updateButtonState. That method either cancels a lookup, shows an error, or calls showReadyState
 * to start loadRecipient. The view model's state LiveData answers through renderViewState, which
 * stores the recipient in pendingResult and enables the next button. navigateNext then hands
 * pendingResult forward. viewModel and binding are lateinit, so onCreateView and setupViewModel
 * must assign them before any observer fires.
 */
package app.phone.input

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.core.utils.ContextUtils
import app.core.utils.FragmentUtils
import app.core.utils.hide
import app.core.utils.observeNonNull
import app.core.utils.show
import com.gartara.android_core_ui.presentation.ContactPickerFragment
import dagger.android.AndroidInjector
import databinding.FragmentPhoneInputBinding
import databinding.PhoneInputBindingContent
import mobilemoney.ui.RecipientAmountFragment
import model.Recipient
import mobilemoney.WalletApplication
import recipient.R
import recipient.RecipientViewModel

class PhoneInputFragment : ContactPickerFragment() {

    /**
     * Holds the recipient from the last RecipientLoaded or EnableUserToPass state and is passed to
     * RecipientAmountFragment on next, so it is null if neither state has arrived.
     */
    private var pendingResult: Recipient? = null
    private lateinit var viewModel: RecipientViewModel
    private lateinit var binding: FragmentPhoneInputBinding

    private val screenName: String = ""

    override val screenNameForAnalytics: String
        get() = screenName
    override val trackOnScreenFirstOpen: Boolean
        get() = false

    /**
     * Throws when the application has no injector factory registered for this class, so the
     * fragment never reaches view creation without injection.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector factory bound for this fragment and injects it
        @Suppress("UNCHECKED_CAST")
        val factory = WalletApplication.getInstance().androidInjectors.get()[PhoneInputFragment::class.java]
            as AndroidInjector.Factory<PhoneInputFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", PhoneInputFragment::class.simpleName))
        factory.create(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhoneInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first because the validity observer added in setupListeners calls
        // updateButtonState, which uses the lateinit viewModel.
        setupViewModel()
        setupUI()
        setupListeners()
    }

    private fun setupListeners() {
        val binding = binding
        binding.phoneInput
            .getValidityLiveData()
            .observeNonNull(viewLifecycleOwner) { isValid ->
                updateButtonState(isValid)
            }

        binding.nextButton.setOnClickListener {
            navigateNext()
        }
    }

    private fun setupUI() {
        val binding = binding
        binding.phoneInput.setContactCallbacks(this)
        binding.phoneInput.showErrors = false
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(RecipientViewModel::class.java)

        viewModel.isLoading.observeNonNull(viewLifecycleOwner) { isLoading ->
            binding.content.setIsLoading(isLoading)
        }

        viewModel.errorStream.observeNonNull(viewLifecycleOwner) { error ->
            handleFailure(error)
        }

        viewModel.state.observeNonNull(viewLifecycleOwner) {
            renderViewState(it)
        }
    }

    /**
     * RecipientLoaded and EnableUserToPass both store the recipient and enable next, but only
     * RecipientLoaded replaces the message; Idle changes nothing.
     */
    private fun renderViewState(viewState: RecipientViewModel.RecipientViewState) {
        when (viewState) {
            is RecipientViewModel.RecipientViewState.RecipientLoaded -> {
                pendingResult = viewState.recipient
                // The member_found text is formatted with the recipient's name, which may be null.
                showLoadingState(binding.content, this.getString(R.string.member_found, viewState.recipient?.name))
            }
            is RecipientViewModel.RecipientViewState.RecipientError -> {
                showErrorState(binding.content, viewState.error)
            }
            is RecipientViewModel.RecipientViewState.SavedPhoneLoaded -> {
                // Skipped while detached; if formatPhoneNumber returns null the field is left as
                // is, otherwise the first element of its result goes with the raw saved phone.
                context?.let { context ->
                    ContextUtils.formatPhoneNumber(context, viewState.phone.orEmpty())?.let {
                        binding.phoneInput.setPhoneWithCountry(viewState.phone.orEmpty(), it.first)
                    }
                }
            }
            is RecipientViewModel.RecipientViewState.Idle -> {
            }

            is RecipientViewModel.RecipientViewState.EnableUserToPass -> {
                pendingResult = viewState.recipient
                showLoadingState(binding.content, null)
            }
        }
    }

    /**
     * Shows a loading look with next disabled, then requests a lookup for the full number; the
     * answer arrives later through renderViewState.
     */
    private fun showReadyState(r: PhoneInputBindingContent) {
        r.setError(false)
        r.setIsLoading(true)
        binding.setNextEnabled(false)
        r.messageText.text = getString(R.string.continueString)
        r.messageText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        binding.content.root.show()

        // For country code "254" the panel is hidden again, so the lookup still runs without
        // visible progress; later states do not re-show it, only updateButtonState does.
        if (binding.phoneInput.getCountryCode() == "254") {
            binding.content.root.hide()
        }

        viewModel.loadRecipient(binding.phoneInput.getFullPhoneNumber())
    }

    private fun showErrorState(r: PhoneInputBindingContent, s: String?) {
        r.setError(true)
        r.setIsLoading(false)
        binding.setNextEnabled(false)
        r.messageText.text = s
        r.messageText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_error_fill_16, 0, 0, 0)
    }

    /**
     * Ends the loading look and enables next; the text and check icon change only when a name is
     * given, so a null name keeps the previous message.
     */
    private fun showLoadingState(r: PhoneInputBindingContent, recipientName: String?) {
        r.setError(false)
        r.setIsLoading(false)
        binding.setNextEnabled(true)

        if (recipientName != null) {
            r.messageText.text = recipientName
            r.messageText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_circle_filled_16, 0, 0, 0)
        }
    }

    /**
     * Example: an emptied field cancels any lookup and hides the panel, an incomplete number shows
     * the invalid-phone error, and each valid report starts a new lookup via showReadyState.
     */
    private fun updateButtonState(isValid: Boolean) {
        val phoneInputBinding = binding.content
        if (binding.phoneInput.getPhoneNumberWithoutCountryCode().isBlank()) {
            viewModel.cancelRecipientLoad()
            phoneInputBinding.root.hide()
        } else {
            phoneInputBinding.root.show()
            if (!isValid) {
                showErrorState(phoneInputBinding, this.getString(R.string.uh_oh_invalid_phone))
            } else {
                showReadyState(phoneInputBinding)
            }
        }
    }

    private fun navigateNext() {
        FragmentUtils.hideKeyboard(this)
        // The number is saved with its plus prefix only when the checkbox is ticked; navigation
        // happens either way.
        if (binding.savePhoneCheckBox.isChecked) {
            viewModel.savePhone(binding.phoneInput.getFullNumberWithPlus())
        }
        pushStack(
            RecipientAmountFragment.newInstance(pendingResult)
        )
    }

    companion object {
        fun newInstance(): PhoneInputFragment {
            return PhoneInputFragment()
        }
    }
}
