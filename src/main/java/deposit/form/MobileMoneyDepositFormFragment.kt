/*
 * Collects a deposit amount and phone number for a mobile money top-up, then hands them to a
 * summary screen. Pressing submit takes one of two paths. A number the view model already knows
 * goes straight to loading fees. Any other number first requests an OTP, and verifying it also
 * leads to loading fees. The view model reports the OTP result code through otpTimerField and the
 * loaded fees through state, where OnLoadedFeesState pushes SummaryFragment. The view model is
 * created inside observeViewModel, so onViewCreated must call that before anything else touches
 * it.
 */
package deposit.form

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import app.core.utils.FragmentUtils
import app.core.utils.setVisible
import app.inject.CoreApplication
import app.inject.StringResources
import app.inject.ViewIds
import app.mobilemoney.dialogs.ExceedResendAttemptsDialog
import app.mobilemoney.dialogs.FailedOtpDialog
import app.model3.MobileMoneyDepositFormDataHolder
import app.model3.OTPDataHolder
import app.model3.RecentlyUsedNumberDataHolder
import app.model3.SummaryDataHolder
import app.model4.RequestStatus
import analytics.CompositeAnalytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hbb20.CountryCodePicker
import com.gartara.android_core_ui.presentation.BaseFragment
import databinding.FragmentMobileMoneyDepositBottomsheetBinding
import databinding.FragmentMobileMoneyDepositFormBinding
import dagger.android.AndroidInjector
import deposit.summary.SummaryFragment
import otp.dialog.OtpWaitingDialog
import topup.TopUpNavigation
import ui.AmountInputWatcher
import app.configuration4.observeLiveData
import ui.parseAmount
import ui.removeWhitespace
import vehicleselection.VehicleTypeAdapter
import viewbinding.viewBinding

/**
 * Fragment showing form for a Mobile Money Top Up
 */
class MobileMoneyDepositFormFragment : BaseFragment() {

    /**
     * Inflated by the viewBinding delegate; onCreateView attaches formState to it and returns its
     * root.
     */
    private val binding: FragmentMobileMoneyDepositFormBinding by viewBinding(FragmentMobileMoneyDepositFormBinding::inflate)

    /**
     * Assigned only in observeViewModel, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MobileMoneyDepositFormViewModel

    private var submitting: Boolean = false
    private val formState: MobileMoneyDepositFormDataHolder = MobileMoneyDepositFormDataHolder()
    private val screenName: String = "top_up_screen"

    // Fills the phone field with the clicked recently used number
    private val onFormChanged: (RecentlyUsedNumberDataHolder) -> Unit = {
        setPhoneNumberText(it.phoneNumber.orEmpty())
    }

    /**
     * Lazy, so the adapter is built on first use, either in setupList or in the recentUsedNumbers
     * observer. Tapping an item copies its number into the phone field.
     */
    private val adapter by lazy {
        VehicleTypeAdapter(
            onItemClicked = onFormChanged
        )
    }

    /**
     * Sends the national number without whitespace and the country code without a plus sign. The
     * outcome arrives later as a result code on otpTimerField.
     */
    private fun submitPhone() {
        val ccp = binding.phoneField.findViewById<CountryCodePicker>(ViewIds.countryCodePicker)
        viewModel.requestOtpCode(
            binding.phoneField.getPhoneNumberWithoutCountryCode().removeWhitespace(),
            ccp.selectedCountryCode
        )
    }

    /**
     * Returns the code with its leading plus, which is the form isNumberKnown is called with,
     * unlike the plain code used by submitPhone.
     */
    private fun getSelectedCountryCodeWithPlus2(): String =
        binding.phoneField.findViewById<CountryCodePicker>(ViewIds.countryCodePicker).selectedCountryCodeWithPlus

    /**
     * Strips separators from the typed amount before converting it to a Double. The fee result
     * comes back through state and triggers submitDeposit.
     */
    private fun submitAmount() {
        viewModel.loadFees(
            AmountInputWatcher.stripSeparators((binding.amountField.value)).toDouble()
        )
    }

    /**
     * Snapshots the current field values and the fees already loaded in the view model into the
     * summary screen's arguments.
     */
    private fun submitDeposit() {
        submitting = true

        pushStack(
            SummaryFragment.newInstance(
                SummaryDataHolder(
                    currency = binding.amountField.currency,
                    depositAmount = binding.amountField.value.parseAmount(),
                    moneyMobileNumber = binding.phoneField.fullPhoneNumber,
                    telecomProcessingFees = viewModel.getFeesValue(),
                    countryIsoCode = binding.phoneField.countryISOCode
                )
            )
        )
    }

    private fun setPhoneNumberText(text: String) {
        binding.phoneField.findViewById<AppCompatEditText>(ViewIds.phoneNumberInput).setText(text)
    }

    private fun trackScreenView() {
        // An unchecked cast, so it throws ClassCastException if the service is not a
        // CompositeAnalytics.
        val compositeAnalytics = (analyticsService.get()) as CompositeAnalytics
        compositeAnalytics.trackEvent(
            TopUpNavigation.screenViewed()
        )
    }

    private fun setupClickListeners() = with(binding) {
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        submitButton.setOnClickListener {
            FragmentUtils.hideKeyboard(this@MobileMoneyDepositFormFragment)
            // Known numbers skip OTP verification and go directly to fee loading.
            if (viewModel.isNumberKnown(
                    binding.phoneField.getPhoneNumberWithoutCountryCode().removeWhitespace(),
                    getSelectedCountryCodeWithPlus2()
                )
            ) {
                submitAmount()
            } else {
                submitPhone()
            }
        }
    }

    private fun bindInputObservers() {
        binding.amountField.setObserver {
            updateSubmitButton()
        }
        binding.phoneField.setObserver {
            updateSubmitButton()
        }

        // Each keystroke reports the whitespace-free number to the view model so it can track
        // whether a recent number is selected.
        binding.phoneField.findViewById<AppCompatEditText>(ViewIds.phoneNumberInput).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                viewModel.markRecentNumberSelected(s.toString().removeWhitespace())
            }
        })

        val mobileMoneyAmountTiet =
            binding.amountField.findViewById<AppCompatEditText>(ViewIds.amountInput)

        // Attaches the amount formatting watcher to the same input that submitAmount later strips
        // separators from.
        mobileMoneyAmountTiet.addTextChangedListener(
            AmountInputWatcher(binding.amountField.findViewById(ViewIds.amountInput))
        )
    }

    private fun setupList() {
        binding.toolbar.title = getString(StringResources.mobileMoneyTopUpTitle)

        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory.get())[MobileMoneyDepositFormViewModel::class.java]


        // Clears any earlier error before asking for the current top-up status, whose result
        // drives the exit sheet below.
        viewModel.clearError()
        viewModel.loadTopUpStatus()

        // While loading, the submit button is hidden, which prevents a second submission until the
        // request finishes.
        observeLiveData(viewModel.isLoading, viewLifecycleOwner) {
            binding.progressBar.setVisible(it)
            binding.submitButton.setVisible(!it)
        }

        observeLiveData(viewModel.errorStream, viewLifecycleOwner) {
            // Falls back to the generic message when the failure has none; the retry action is
            // optional and is skipped when null.
            val msg = if (it.failure.message != null) it.failure.message else getString(StringResources.genericErrorMessage)
            showSnackBar(msg!!, getString(StringResources.retry)) {
                it.retryAction?.invoke()
            }
        }

        observeLiveData(viewModel.config, viewLifecycleOwner) {
            binding.amountField.setUnit(it.currency)
            binding.amountField.setLimits(
                it.minAmount,
                it.maxAmount
            )
            // Prefills the phone field from the configuration, together with the currency and the
            // amount limits.
            binding.phoneField.setPhoneNumber(it.phoneNumber, it.countryIsoCode)
        }

        observeLiveData(viewModel.recentUsedNumbers, viewLifecycleOwner) {
            binding.recentNumbersView.setVisible(it.isNotEmpty())
            adapter.submitList(it)
        }

        observeLiveData(viewModel.topUpStatus, viewLifecycleOwner) {
            // A pending top-up blocks the form by showing the exit sheet.
            if (it.status == RequestStatus.PENDING)
                showExitDialog()
        }

        // Result code of the OTP request: 200 sent, 429 too many attempts
        observeLiveData(viewModel.otpTimerField, viewLifecycleOwner) {
            // Any code other than 200 or 429 shows the generic error with an empty action label.
            when (it) {
                200 -> {
                    showConfirmDialog()
                }
                429 -> {
                    showDialog(ExceedResendAttemptsDialog.newInstance())
                }
                else -> {
                    showSnackBar(getString(StringResources.genericErrorMessage), "")
                }
            }
        }

        observeLiveData(viewModel.state, viewLifecycleOwner) {
            // Only the loaded-fees state leads to navigation; every other state is ignored here.
            if (it != MobileMoneyDepositFormViewModel.FormState.IdleState) {
                if (it is MobileMoneyDepositFormViewModel.FormState.OnLoadedFeesState) {
                    submitDeposit()
                }
            }
        }
    }

    private fun showExitDialog() {
        val dialog = BottomSheetDialog(requireContext())
        // Cancel, confirm and dismiss each finish the host activity, so the sheet cannot return
        // the user to the form.
        val sheetView = FragmentMobileMoneyDepositBottomsheetBinding.inflate(LayoutInflater.from(context), null, false).apply {
            cancelButton.setOnClickListener {
                requireActivity().finish()
            }
            confirmButton.setOnClickListener {
                requireActivity().finish()
            }
        }
        dialog.setOnDismissListener {
            requireActivity().finish()
        }
        dialog.setContentView(sheetView.root)
        dialog.show()
    }

    private fun showConfirmDialog() {
        val ccp = binding.phoneField.findViewById<CountryCodePicker>(ViewIds.countryCodePicker)
        val otpDialog = OtpWaitingDialog.newInstance(
            OTPDataHolder(
                ccp.selectedCountryCode,
                binding.phoneField.getPhoneNumberWithoutCountryCode().removeWhitespace()
            )
        )
        // A verified OTP continues exactly like a known number, by loading fees.
        otpDialog.setOnSuccessAction {
            otpDialog.dismiss()
            submitAmount()
        }
        // A failed OTP swaps in the failure dialog, and dismissing that dialog closes the whole
        // activity.
        otpDialog.setOnFailureAction {
            otpDialog.dismiss()
            val failedOtpDialog = FailedOtpDialog.newInstance()
            failedOtpDialog.setDismissAction {
                failedOtpDialog.dismiss()
                requireActivity().finish()
            }
            showDialog(failedOtpDialog)
        }
        // Cancelling closes only the waiting dialog and leaves the form open, so the user can
        // submit again.
        otpDialog.setOnCancelAction {
            otpDialog.dismiss()
        }
        showDialog(otpDialog)
    }

    private fun updateSubmitButton() {
        // Runs first so that error messages are updated before the button's enabled state is
        // recomputed.
        validateFields()
        binding.submitButton.isEnabled = isFormValid()
    }

    private fun isFormValid(): Boolean {
        // Both fields must pass their own checks, and the view model must also accept the full
        // number for the ISO country code.
        val isFormValid =
            binding.amountField.isValid() && binding.phoneField.isValid() && viewModel.isValidPhone(
                binding.phoneField.countryISOCode, binding.phoneField.fullPhoneNumber
            )
        return isFormValid
    }

    private fun validateFields() {
        // Blank fields are skipped, so an empty form shows no errors, but isFormValid still keeps
        // the button disabled.
        if (!binding.amountField.value.isBlank()) {
            if (binding.amountField.isInRange()) {
                binding.amountField.clearError()
            } else {
                binding.amountField.showError()
            }
        }
        if (!binding.phoneField.getPhoneNumberWithoutCountryCode().isBlank()) {
            if (!binding.phoneField.isValid()) {
                binding.phoneField.showError(
                    StringResources.invalidPhoneNumber
                )
            } else if (!viewModel.isValidPhone(
                    binding.phoneField.countryISOCode,
                    binding.phoneField.fullPhoneNumber
                )
            ) {
                binding.phoneField.showError(
                    StringResources.phoneNumberNotSupported
                )
            } else {
                binding.phoneField.clearError()
            }
        }
    }

    override val screenNameForAnalytics: String get() = screenName

    override fun onAttach(context: Context) {
        val name = MobileMoneyDepositFormFragment::class.java
        // The injector factory is looked up in the application's map by this class. If no factory
        // is bound, an exception is thrown before super.onAttach runs.
        val applicationComponent = CoreApplication.getInstance()
        val androidInjectors = applicationComponent.androidInjectors.get()
        @Suppress("UNCHECKED_CAST")
        val injector = androidInjectors[name] as AndroidInjector.Factory<MobileMoneyDepositFormFragment>?

        injector?.create(this)?.inject(this) ?: throw Exception(String.format("%s not bound in the graph", MobileMoneyDepositFormFragment::class.simpleName))

        // Called after injection, so viewModelFactory and analyticsService are already set when
        // the base class attaches.
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding.setFormState(formState)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * trackScreenView uses only injected services, but observeViewModel must run before the
     * listener setup because those listeners call the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        trackScreenView()
        observeViewModel()
        setupClickListeners()
        bindInputObservers()
        setupList()

    }

}
