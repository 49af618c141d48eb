/*
 * Screen where the user picks an airtime amount for a phone number and pays for it from the wallet
 * balance. It injects its dependencies on attach, gets an AmountViewModel and redraws balance,
 * saved phone, the amount grid and errors on every emitted ViewState. Tapping a suggested amount,
 * or confirming one in the other-amount dialog, first passes a phone validity check and then a PIN
 * dialog from the injected InteractorProvider. A confirmed PIN calls viewModel.findProvider, and
 * its outcome comes back as a new state that pushes a result screen or shows an error. Analytics
 * events are sent when the screen opens and at each user choice.
 */
package airtime.amount

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProvider
import app.core.AppDelegate
import app.core.R
import app.core.utils.hide
import app.core.utils.show
import app.dialog2.BottomSheetScreen
import app.error.ErrorDialogFragment
import app.errors.MoneyFormatter
import app.otheramount.OtherAmountCallback
import app.otheramount.OtherAmountFragment
import app.ui.binding.AirtimeSelectBinding
import airtime.analytics.AirtimeAnalytics
import com.gartara.android_core_ui.presentation.ContactPickerFragment
import dagger.android.AndroidInjector
import model.AirtimeAmount
import model.AirtimeError
import model.AmountError
import model.TimeLimitError
import widget.AmountView
import result.ResultScreen
import result.TransferResult
import wallet5.InteractorProvider
import java.security.InvalidParameterException
import javax.inject.Inject

class AirtimeSelectFragment : ContactPickerFragment() {

    private val screenName = "airtime_select_amount_screen"

    lateinit var binding: AirtimeSelectBinding

    @Inject lateinit var legacyBridgeManager: InteractorProvider

    lateinit var viewModel: AmountViewModel

    override fun onAttach(context: Context) {
        // Looks up this class's injector factory in the app-wide map and fails fast with an
        // exception if it is not registered, so legacyBridgeManager is set before any view
        // callback reads it.
        AppDelegate.getInstance().androidInjectors.get().let { injectors ->
            val injector = injectors[AirtimeSelectFragment::class.java] as AndroidInjector.Factory<AirtimeSelectFragment>?
               ?: throw Exception(String.format("%s not bound in the graph", AirtimeSelectFragment::class.simpleName))
            injector.create(this).inject(this)
        }

        // Members are injected before the superclass attach runs.
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AirtimeSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model must exist before setupUI, because setupUI observes viewModel.state and
        // reading the lateinit field earlier would throw.
        setupViewModel()
        setupUI()

        // Records the screen-open event with a transaction built without a chosen amount.
        analyticsService.get().trackEvent(AirtimeAnalytics.selectAmountScreenEvent(viewModel.createTransactionForAmount()))
    }

    private fun setupUI() {
        binding.walletBalanceView.initHostsWithTransactionCheck(this, legacyBridgeManager, true)
        binding.phoneNumberInput.setContactCallbacks(this)

        // Each emitted state first hides both error texts, so an error shown for an earlier state
        // does not remain once a newer state has no error.
        viewModel.state.observe(viewLifecycleOwner) { state: AmountViewModel.ViewState ->
            binding.amountErrorText.hide()
            binding.errorText.hide()

            binding.setPurchaseLoading(state.isAirtimeBuyLoading)
            binding.walletBalanceView.setAmounts(state.currency, state.balance, state.blockedBalance)

            fillPhoneNumber(state.savedPhone)
            populateAmounts(state.suggestions)

            // A successful purchase replaces the back stack with the result screen, so Back does
            // not return to this form.
            if (state.isAirtimeBuySuccess) {
                showSuccess(state)
            }

            // A purchase error and a validation error can both be set on one state; the validation
            // message is handled later, so it overwrites errorText when both use it.
            if (state.isAirtimeBuyError) {
                showPurchaseError(state.error)
            }

            if (state.validationError != null) {
                showTransferError(state.validationError)
            }
        }
    }

    private fun showSuccess(state: AmountViewModel.ViewState) {
        // The currency and formatted amount go into the success message, which is then placed into
        // the title string.
        val successMessage = getString(R.string.airtimeSuccessMessage, state.currency, MoneyFormatter.format(state.amount))
        val transferResult = TransferResult.Success(getString(R.string.airtimeSuccessTitle, successMessage))
        clearStackAndPush(ResultScreen.create(transferResult))
    }

    private fun showTransferError(throwable: Throwable) {
        when (throwable) {
            is TimeLimitError -> {
                // The time-limit error is shown as a dialog, with a built-in fallback text when
                // the exception has no message.
                showDialog(ErrorDialogFragment.newInstance(throwable.message ?: "Transfer failed because of a time limit from the previous airtime purchase"))
            }
            else -> {
                binding.errorText.show()
                binding.errorText.text = throwable.message
            }
        }
    }

    private fun showPurchaseError(throwable: Throwable?) {
        // AirtimeError goes to the general error text and AmountError to the text under the
        // amounts, while any other type, including null, leaves for a generic error result screen
        // that is pushed on top of this one.
        when (throwable) {
            is AirtimeError -> {
                binding.errorText.show()
                binding.errorText.text = throwable.message
            }
            is AmountError -> {
                binding.amountErrorText.show()
                binding.amountErrorText.text = throwable.message
            }
            is TimeLimitError -> {
                showDialog(ErrorDialogFragment.newInstance(throwable.message ?: "Transfer failed because of a time limit from the previous airtime purchase"))
            }
            else -> {
                pushStack(ResultScreen.create(TransferResult.Error))
            }
        }
    }

    private fun fillPhoneNumber(savedPhone: Pair<String?, String?>?) {
        val phoneNumberInput = binding.phoneNumberInput
        // Returns early once the user has typed a number, so later state emissions never overwrite
        // their input and the validity observer already registered stays in place.
        if (phoneNumberInput.getPhoneNumberWithoutCountryCode().isNotEmpty()) return

        val savedPhoneNumber = savedPhone?.second ?: ""
        val countryCode = savedPhone?.first ?: ""

        // The saved pair holds the country code first and the number second, and both must be
        // non-empty for the input to be prefilled.
        if (savedPhoneNumber.isNotEmpty() && countryCode.isNotEmpty()) {
            phoneNumberInput.setPhoneWithCountry(savedPhoneNumber, countryCode)
        }

        // Existing observers are removed first because this runs on every state emission while the
        // field is empty, and each run would otherwise add another observer.
        phoneNumberInput.getValidityLiveData().removeObservers(viewLifecycleOwner)
        // A valid number that differs from the saved one is sent to the view model and shows the
        // save checkbox; an invalid number, or one equal to the saved number, hides it.
        phoneNumberInput.getValidityLiveData().observe(viewLifecycleOwner) { valid ->
            if (valid && savedPhoneNumber != phoneNumberInput.getFullNumberWithPlus()) {
                viewModel.enterPhone(phoneNumberInput.getFullNumberWithPlus())
                binding.savePhoneCheckBox.show()
            } else {
                binding.savePhoneCheckBox.hide()
            }
        }
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment and built with the injected factory.
        viewModel  = ViewModelProvider(this, viewModelFactory.get()).get(AmountViewModel::class.java)
        viewModel.isLoading.observe(viewLifecycleOwner) {
            isLoading ->  binding.setIsLoading(isLoading)
        }

        // An InvalidParameterException with the message "provider_not_matched" is shown as a
        // snackbar, and every other failure goes to the shared handleFailure.
        viewModel.errorStream.observe(viewLifecycleOwner) { presentationFailure ->

            if(
                presentationFailure.failure is InvalidParameterException &&
                presentationFailure.failure.message == "provider_not_matched"
            )
            {
                showSnackBar(getString(R.string.providerNotMatched))
            }else
            {
                handleFailure(presentationFailure)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onContactPicked(phone: String) {
        super.onContactPicked(phone)
        analyticsService.get().trackEvent(AirtimeAnalytics.phoneNumberChangedEvent(viewModel.createTransactionForAmount()))
    }

    private fun populateAmounts(suggestions: List<AirtimeAmount>) {
        // The grid is cleared on every state, so repeated emissions rebuild the buttons instead of
        // adding duplicates; for example three suggestions give four views, the last being the
        // other-amount button.
        binding.amountsGrid.removeAllViews()

        // If the fragment has no context, the grid stays empty.
        context?.let { context ->
            suggestions.forEach { value ->
                val amountView = AmountView(context)

                // Each button captures its own AirtimeAmount, so a tap confirms exactly that
                // amount.
                amountView.bind(value) { confirmPurchase(value) }
                addAmountView(amountView)
            }
            val otherAmountButton = AmountView(context, true)
            otherAmountButton.setClickListener(::onOtherAmountClick)
            addAmountView(otherAmountButton)
        }
    }

    private fun addAmountView(amountView: View) {
        // Row and column specs use an undefined start, a span of 1 and a weight of 1, so the grid
        // places cells in order and shares space equally between them.
        val params = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, 1, 1f),
            GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)
        )
        amountView.layoutParams = params
        binding.amountsGrid.addView(amountView, params)
    }

    private fun runIfOnline(successBlock: () -> Unit) {
        // The gate checks only that the phone input is valid; otherwise the block is skipped and
        // an invalid-phone snackbar is shown.
        if (binding.phoneNumberInput.isValid()) {
            successBlock()
        } else {
            showSnackBar(
                getString(R.string.invalidPhoneTitle),
                getString(R.string.invalidPhoneMessage)
            )
        }
    }

    private fun confirmPurchase(value: AirtimeAmount) {
        runIfOnline {
            // An available amount leads to the PIN request; an unavailable one sends a
            // top-up-required event and opens the default bottom sheet.
            if (value.isAvailable) {

                analyticsService.get().trackEvent(AirtimeAnalytics.standardAmountEvent(viewModel.createTransactionForAmount(value.amount)))
                payWithWallet(value)
            } else {

                analyticsService.get().trackEvent(AirtimeAnalytics.topUpRequiredEvent(viewModel.createTransactionForAmount(value.amount)))
                showDefaultDialog()
            }
        }
    }

    private fun payWithWallet(value: AirtimeAmount) {
        requestPin(value)
    }

    private fun onOtherAmountClick() {

        // This event is tracked before the phone check, so it is sent even when the number is
        // invalid.
        analyticsService.get().trackEvent(AirtimeAnalytics.selectOtherAmountEvent(viewModel.createTransactionForAmount()))

        runIfOnline {
            OtherAmountFragment.create().let { dialog ->
                showDialog(dialog)
                dialog.setListener(object : OtherAmountCallback {
                    // Errors from the other-amount dialog are only tracked in analytics; the
                    // dialog handles what the user sees.
                    override fun onError(amount: Double, error: Throwable) {
                        analyticsService.get()
                            .trackEvent(AirtimeAnalytics.amountSelectedErrorEvent(viewModel.createTransaction(amount), error))
                    }

                    override fun onPurchase(amount: AirtimeAmount) {
                        analyticsService.get()
                            .trackEvent(AirtimeAnalytics.otherAmountSelectedEvent(viewModel.createTransactionForAmount(amount.amount)))
                        // A custom amount follows the same PIN and provider path as a suggested
                        // one.
                        requestPin(amount)
                    }
                })
            }
        }
    }

    private fun showDefaultDialog() {
        showDialog(BottomSheetScreen.newInstance())
    }

    private fun requestPin(value: AirtimeAmount) {
        // The same request key is used to create the dialog and to listen for its result, so the
        // two must stay equal.
        val dialog = legacyBridgeManager.uiInteractor.createPinDialog("wallet_pin_request_key")
        showDialog(dialog)

        // Only a confirmed PIN triggers findProvider, using the country ISO code, the full number
        // with plus, the amount and the save-phone choice; any other result does nothing.
        dialog.setFragmentResultListener("wallet_pin_request_key") { _, arguments ->
            if (legacyBridgeManager.uiInteractor.isPinConfirmed(arguments)) {
                viewModel.findProvider(
                    binding.phoneNumberInput.getCountryISOCode(),
                    binding.phoneNumberInput.getFullNumberWithPlus(),
                    value.amount,
                    binding.savePhoneCheckBox.isChecked
                )
            }
        }
    }

    companion object {
        fun create() = AirtimeSelectFragment()
    }

    override val screenNameForAnalytics: String get() = screenName

    override fun pickContact() {
        super.pickContact()
        // The contact-pick event is sent after the superclass has started picking.
        analyticsService.get().trackEvent(AirtimeAnalytics.selectPhoneNumberFromContactEvent(viewModel.createTransactionForAmount()))
    }
}
