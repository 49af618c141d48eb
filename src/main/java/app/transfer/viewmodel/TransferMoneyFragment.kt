/*
 * Runs a send-money screen where the user picks one of three targets (a customer phone number or
 * one of two kinds of driver number), enters an amount and submits a transfer. onViewCreated
 * registers observers on TransferViewModel and then asks it for the limits of the checked target.
 * Each limits emission rebuilds the Rx validation that enables the submit button. Submitting calls
 * sendTransfer and logs an analytics event. A recipient emission builds DepositDetails and pushes
 * the confirmation fragment. The wallet and limits fields are lateinit and are filled by
 * observers; validation and submit read both, so they rely on those emissions having arrived
 * first.
 */
package app.transfer.viewmodel

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalytics
import app.analytics.PaymentData
import app.core.utils.gone
import app.core.utils.observeWithOwner
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.crossFade
import app.navigation.formatAmount
import app.navigation.handleFailureWithDefaults
import app.navigation.hideKeyboardOfFragment
import app.navigation.ifBothNonNull
import app.navigation.makeInvisible
import app.navigation.observeNonNull
import app.navigation.setButtonDrawables
import app.navigation.show
import app.navigation.showIf
import app.navigation.throttleClicks
import app.res.R
import app.transfer.DepositDetails
import app.transfer.viewmodel.TransferViewModel.TransferTarget
import com.google.android.material.textfield.TextInputEditText
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.transfer.TransactionLimits
import com.gartara.domain.entity.user.CustomerNumber
import com.gartara.domain.entity.user.TransferUser
import com.gartara.domain.entity.wallet.Wallet
import wallet5.InteractorProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import kotlinx.android.synthetic.main.fragment_transfer_money.*
import analytics4.TransferAnalytics
import transfer.TransferConfirmFragment
import ui.base.BaseFragment

class TransferMoneyFragment : BaseFragment() {

    companion object Factory {
        /**
         * Wraps a non-null phone number in CustomerNumber under the key that readCustomerNumber
         * reads back. A null number leaves the arguments untouched, so the screen opens with an
         * empty phone field.
         */
        fun newInstance(customerPhoneNumber: String?): TransferMoneyFragment {
            val instance = TransferMoneyFragment()
            customerPhoneNumber?.let {
                val customerNumber =
                    CustomerNumber(it)

                // A new Bundle is created only when none exists, so arguments that were already
                // set are kept.
                if (instance.arguments == null) {
                    instance.arguments = Bundle()
                }

                instance.arguments
                    ?.putSerializable(Int::class.java.name + "CUSTOMER_PHONE_NUMBER", customerNumber)
            }
            return instance
        }
    }

    override val layoutId: Int get() = R.layout.fragment_transfer_money

    override val toolbarId: Int get() = R.string.send_money

    override val screenNameForAnalytics: String get() = screenName

    /**
     * Assigned in setupViewModel, which must run before anything that calls loadTransactionLimits
     * or sendTransfer.
     */
    private lateinit var viewModel: TransferViewModel

    private var screenName = "transfer_money_screen"

    /**
     * Replaced on every limits emission and read by isWithinLimits on each amount change.
     */
    private lateinit var transactionLimits: TransactionLimits

    /**
     * Set by renderWallet; isWithinBalance, the submit handler and goToNextScreen all read its
     * balance and currency.
     */
    private lateinit var wallet: Wallet

    /**
     * Read from the arguments once the view is created; renderLimits prefills the phone field with
     * it on every render while it is non-null.
     */
    private var customerNumber: String? = null

    /**
     * Public lateinit that must be assigned before onViewCreated, because observeBalance reads it
     * there and an unset lateinit throws on access.
     */
    lateinit var balanceProvider: InteractorProvider

    /**
     * Holds only the subscriptions made by the latest renderLimits call.
     */
    private val limitsDisposables = CompositeDisposable()

    override fun onDestroyView() {
        // Uses clear rather than dispose so the same container still accepts subscriptions if the
        // view is created again.
        limitsDisposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: observers must be registered and viewModel assigned before
        // updateTransferType asks for limits.
        setupViewModel()
        updateTransferType()
        observeBalance()

        customerNumber = readCustomerNumber()
    }

    private fun observeBalance() {
        balanceView.initWithCustomDialog(balanceProvider, true) {
            showDialog(it)
        }
    }

    private fun setupViewModel() {
        // The base class's factory is cast to ViewModelProvider.Factory, so the model is scoped to
        // this fragment.
        val viewModelFactory = this.viewModelFactory.get() as ViewModelProvider.Factory
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(TransferViewModel::class.java)
            .also { viewModel ->
                observeNonNull(viewModel.loading) { loading ->
                    if (loading) {
                        // While a request runs, target switching, all inputs and the submit button
                        // are locked, so neither a second submission nor a target change can start
                        // mid-request.
                        customerRadioButton.isEnabled = false
                        gartaRaDriverRadioButton.isEnabled = false
                        safeCarDriverRadioButton.isEnabled = false
                        submitButton.makeInvisible()
                        loadingIndicator.show()
                        submitProgressIndicator.show()
                        amountEditTextItem.setInputEnabled(false)
                        customerEditTextItem.setInputEnabled(false)
                        phoneEditTextItem.setEnabledState(false, true)
                    } else {
                        // Reverses every step of the loading branch once the request ends.
                        customerRadioButton.isEnabled = true
                        gartaRaDriverRadioButton.isEnabled = true
                        safeCarDriverRadioButton.isEnabled = true
                        loadingIndicator.gone()
                        submitButton.show()
                        submitProgressIndicator.gone()
                        amountEditTextItem.setInputEnabled(true)
                        customerEditTextItem.setInputEnabled(true)
                        phoneEditTextItem.setEnabledState(true, true)
                    }
                }
                // A new limits value rewires all validation through renderLimits.
                observeNonNull(viewModel.limitsLiveData) {
                    renderLimits(it)
                }
                observeNonNull(viewModel.walletLiveData) {
                    renderWallet(it)
                }
                observeNonNull(viewModel.cityLiveData) {
                    renderCountryCode(it)
                }
                // Emits the resolved user with its target; this is the only path to the
                // confirmation screen.
                observeNonNull(viewModel.recipientLiveData) {
                    goToNextScreen(it)
                }
                // NotUserFound shows the error for whichever option is checked. SelfTransferError
                // marks customerEditTextItem. MaximumWithdrawVolumeExceeded uses the phone error
                // label. Any other failure goes to the shared default handling.
                observeNonNull(viewModel.failure) { error ->
                    when (error) {
                        is Failure.NotUserFound -> validateSelection()
                        is Failure.SelfTransferError -> {
                            customerEditTextItem.setError(R.string.self_transfer_error)
                        }
                        is Failure.MaximumWithdrawVolumeExceeded -> showPhoneError(phoneEditTextItem, R.string.max_withdraw_error)
                        else -> handleFailureWithDefaults(this, error)
                    }
                }
                // Session expiry, suspension and houstonProblem each leave this screen through
                // their own navigation handler.
                observeNonNull(viewModel.sessionExpired, StartActivityWithToast(this))
                observeNonNull(viewModel.suspended, StartActivityFromFragment(this))
                observeNonNull(viewModel.houstonProblem, NavigateToStartAction(this))
            }
    }

    private fun renderWallet(wallet: Wallet) {
        this.wallet = wallet

        walletNameTextView.text = wallet.currency
        // A null blockedBalance is shown as 0.0.
        balanceView.setAmounts(wallet.currency, wallet.balance, wallet.blockedBalance ?: 0.0)
    }

    private fun renderCountryCode(code: String) {
        phoneEditTextItem.setCountryForNameCode(code)
    }

    /**
     * Runs on every limits emission, including after each radio change. Each call attaches new
     * listeners and replaces the previous subscriptions.
     */
    private fun renderLimits(limits: TransactionLimits) {
        limitsDisposables.clear()
        transactionLimits = limits
        scrollView.show()
        // A missing bound yields null here; isWithinLimits treats the same case as out of limits.
        val minTxt = limits.amounts.minAmount?.formatAmount()
        val maxTxt = limits.amounts.maxAmount?.formatAmount()
        val limitsMessage = getString(R.string.limits_format, minTxt, maxTxt)
        limitsTextView.text = limitsMessage

        // Both inner edit texts are switched to numeric input on every render.
        amountEditTextItem.findViewById<TextInputEditText>(R.id.inputEditText).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        customerEditTextItem.findViewById<TextInputEditText>(R.id.inputEditText).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
        }

        // Turns each amount text into a pair of flags: (within limits, within balance).
        val amountObs = amountEditTextItem.getEditTextObservable()
            .map { amountStr ->
                validateAmount(amountStr)
            }

        // Bridges the phone field's validity LiveData into Rx and drops null values. The
        // cancellable removes the LiveData observer once the subscription is disposed (when
        // limitsDisposables is cleared), so repeated renders do not stack observers.
        val phoneNumberObs = Observable.create<Boolean> { emitter ->
            val validityLiveData = phoneEditTextItem.getValidityLiveData()
            val validityObserver = Observer<Boolean?> { validity ->
                validity?.let { emitter.onNext(it) }
            }
            validityLiveData.observe(viewLifecycleOwner, validityObserver)
            emitter.setCancellable { validityLiveData.removeObserver(validityObserver) }
        }

        // A driver number counts as present as soon as it is non-empty.
        val gartaRaNumberObs = customerEditTextItem.getEditTextObservable().map { hasGartaRaNumber(it) }

        // setOnCheckedChangeListener replaces any earlier listener, so re-rendering does not stack
        // them. Only the newly checked button reacts, which avoids a second limits load from the
        // button being unchecked.
        customerRadioButton.setOnCheckedChangeListener { _, isChecked -> if (isChecked) selectCustomerOption() }
        gartaRaDriverRadioButton.setOnCheckedChangeListener { _, isChecked -> if (isChecked) selectGartaRaDriverOption() }
        safeCarDriverRadioButton.setOnCheckedChangeListener { _, isChecked -> if (isChecked) selectSafeCarDriverOption() }

        // The colour tracks the limits; the extra message shows when the amount exceeds the
        // balance and the field is not blank. The first emission is ignored.
        amountObs.skip(1).subscribe {
            // The first flag sets the limits text colour; the second controls the over-balance
            // message.
            val (withinLimits, withinBalance) = it
            // Skipped when the fragment is detached and has no context.
            context?.apply {
                if (withinLimits) {
                    limitsTextView.setTextColor(ContextCompat.getColor(this, R.color.colorNeutral))
                } else {
                    limitsTextView.setTextColor(ContextCompat.getColor(this, R.color.colorError))
                }
                formattedMessageTextView.showIf(!withinBalance && amountEditTextItem.getEditTextValue().isNotBlank())
            }
        }.addTo(limitsDisposables)

        // combineLatest emits only after each of the three sources has emitted once. Until then
        // the submit button keeps its previous enabled state. Example: amount "50" with limits
        // 10..100 and balance 80 gives (true, true); with the customer target and a valid phone,
        // the button is enabled.
        Observable.combineLatest(
                amountObs,
                phoneNumberObs,
                gartaRaNumberObs,
                ::isFormValid
        ).subscribe {
            submitButton.isEnabled = it
        }.addTo(limitsDisposables)


        customerNumber?.let { customerNumber ->
            phoneEditTextItem.setPhoneWithCountry(customerNumber)
        }

        // The destination is the full phone number with its plus sign for customers, and the typed
        // driver number otherwise.
        submitButton.throttleClicks {
            hideKeyboardOfFragment()
            val transferType = selectedTransferType()
            val destination = if (transferType == TransferTarget.TO_CUSTOMER) {
                phoneEditTextItem.getFullNumberWithPlus()
            } else {
                customerEditTextItem.getEditTextValue()
            }
            val amount = amountEditTextItem.getEditTextValue().toDouble()
            // The phone field's country ISO code; empty for driver transfers.
            val countryIsoCode = if (transferType == TransferTarget.TO_CUSTOMER) phoneEditTextItem.getCountryISOCode() else ""
            val phoneNumber = if (transferType == TransferTarget.TO_CUSTOMER) destination else ""
            // The screen advances only when recipientLiveData emits; failures come back through
            // viewModel.failure.
            viewModel.sendTransfer(
                transferType,
                amount,
                destination,
                wallet.currency,
                countryIsoCode
            )
            (analyticsService.get() as CompositeAnalytics).trackEvent(
                TransferAnalytics.transferMoney(
                    PaymentData(
                        type = transferType.name,
                        amount = amount,
                        currency = wallet.currency,
                        countryCode = countryIsoCode,
                        phoneNumber = phoneNumber
                    )
                )
            )
        }
    }

    /**
     * Picks the "not found" message that matches the checked option; nothing is shown if no button
     * is checked.
     */
    private fun validateSelection() {
        when (radioGroup.checkedRadioButtonId) {
            R.id.customerRadioButton -> {
                showPhoneError(phoneEditTextItem, R.string.phone_number_error)
            }
            R.id.gartaRaDriverRadioButton -> {
                customerEditTextItem.setError(R.string.gartara_number_error)
            }
            R.id.safeCarDriverRadioButton -> {
                customerEditTextItem.setError(R.string.safecar_number_error)
            }
        }
    }

    /**
     * Writes to the separate phoneNumberError label. That label is hidden again by isFormValid
     * once the phone is valid, and by either driver option.
     */
    private fun showPhoneError(inputItem: BodaPhoneNumberEditTextItem, @StringRes error: Int) {
        phoneNumberError.text = getString(error)
        phoneNumberError.show()
    }

    /**
     * Empty text gives (false, false). Otherwise the text is parsed as a Float; for example "150"
     * with limits 10..100 and balance 200 gives (false, true).
     */
    private fun validateAmount(amountStr: String): Pair<Boolean, Boolean> {
        if (amountStr.isEmpty()) return false to false
        val amount = amountStr.toFloat()
        return isWithinLimits(amount) to isWithinBalance(amount)
    }

    /**
     * Both bounds are inclusive: with min 10 and max 100, the amounts 10 and 100 both pass. If
     * either bound is null, the result is false.
     */
    private fun isWithinLimits(amount: Float): Boolean = ifBothNonNull(transactionLimits.amounts.minAmount, transactionLimits.amounts.maxAmount) { min, max ->
        amount in min..max
    } ?: false

    /**
     * Compares against wallet.balance alone, so an amount equal to the balance passes and
     * blockedBalance is not subtracted.
     */
    private fun isWithinBalance(amount: Float) = amount <= wallet.balance

    /**
     * Reads the checked radio button each time a source emits, so a target change alone is picked
     * up only on the next emission. The customer target needs both amount flags and a valid phone,
     * and hides a stale phone error once the phone is valid. Both driver targets need both amount
     * flags and a non-empty number, and ignore phone validity.
     */
    private fun isFormValid(isAmountValid: Pair<Boolean, Boolean>, isPhoneValid: Boolean, isGartaRaNumber: Boolean): Boolean {
        return when(selectedTransferType()) {
            TransferTarget.TO_CUSTOMER -> {
                val amountIsValid = (isAmountValid.first && isAmountValid.second)
                if (!amountIsValid) {
                    false
                } else {
                    if (isPhoneValid) {
                        phoneNumberError.gone()
                    }
                    isPhoneValid
                }
            }
            TransferTarget.TO_GARTARA_DRIVER -> {
                isAmountValid.first && isAmountValid.second && isGartaRaNumber
            }
            TransferTarget.TO_SAFECAR_DRIVER -> {
                isAmountValid.first && isAmountValid.second && isGartaRaNumber
            }
        }
    }

    /**
     * Reloads the limits for customers, which in turn re-renders the validation, and highlights
     * the customer icon and text.
     */
    private fun selectCustomerOption() {
        viewModel.loadTransactionLimits(TransferTarget.TO_CUSTOMER)

        customerRadioButton.setButtonDrawables(R.drawable.customer_icon to R.color.colorSelected)
        gartaRaDriverRadioButton.setButtonDrawables(R.drawable.gartara_icon to R.color.colorNeutral)
        safeCarDriverRadioButton.setButtonDrawables(R.drawable.safecar_icon to R.color.colorNeutral)

        // Text colours are skipped when there is no context; the icon tints above are still
        // applied.
        context?.let { context ->
            customerRadioButton.setTextColor(ContextCompat.getColor(context, R.color.colorSelected))
            gartaRaDriverRadioButton.setTextColor(ContextCompat.getColor(context, R.color.colorNeutral))
            safeCarDriverRadioButton.setTextColor(ContextCompat.getColor(context, R.color.colorNeutral))
        }

        // Swaps the phone field and the driver container; the argument order is the reverse of the
        // one used by both driver options.
        crossFade(phoneEditTextItem, gartaRaContainer)
    }

    /**
     * Both driver options share gartaRaContainer and customerEditTextItem; only the subtitle, the
     * icon and the limits request differ.
     */
    private fun selectGartaRaDriverOption() {
        viewModel.loadTransactionLimits(TransferTarget.TO_GARTARA_DRIVER)

        customerRadioButton.setButtonDrawables(R.drawable.customer_icon to R.color.colorNeutral)
        gartaRaDriverRadioButton.setButtonDrawables(R.drawable.gartara_icon to R.color.colorSelected)
        safeCarDriverRadioButton.setButtonDrawables(R.drawable.safecar_icon to R.color.colorNeutral)

        subtitleTextView.text = getString(R.string.gartara_driver_subtitle)
        gartaRaIconImageView.setImageResource(R.drawable.gartara_icon)

        context?.let { context ->
            customerRadioButton.setTextColor(ContextCompat.getColor(context, R.color.colorNeutral))
            gartaRaDriverRadioButton.setTextColor(ContextCompat.getColor(context, R.color.colorSelected))
            safeCarDriverRadioButton.setTextColor(ContextCompat.getColor(context, R.color.colorNeutral))
        }

        // The phone error label does not apply to driver numbers, so it is hidden.
        phoneNumberError.gone()

        crossFade(gartaRaContainer, phoneEditTextItem)
    }

    /**
     * Same steps as the other driver option, with the SafeCar subtitle, icon and limits.
     */
    private fun selectSafeCarDriverOption() {
        viewModel.loadTransactionLimits(TransferTarget.TO_SAFECAR_DRIVER)

        customerRadioButton.setButtonDrawables(R.drawable.customer_icon to R.color.colorNeutral)
        gartaRaDriverRadioButton.setButtonDrawables(R.drawable.gartara_icon to R.color.colorNeutral)
        safeCarDriverRadioButton.setButtonDrawables(R.drawable.safecar_icon to R.color.colorSelected)

        subtitleTextView.text = getString(R.string.safecar_driver_subtitle)
        gartaRaIconImageView.setImageResource(R.drawable.safecar_icon)

        phoneNumberError.gone()

        context?.let { context ->
            customerRadioButton.setTextColor(ContextCompat.getColor(context, R.color.colorNeutral))
            gartaRaDriverRadioButton.setTextColor(ContextCompat.getColor(context, R.color.colorNeutral))
            safeCarDriverRadioButton.setTextColor(ContextCompat.getColor(context, R.color.colorSelected))
        }

        crossFade(gartaRaContainer, phoneEditTextItem)
    }

    /**
     * A blank string of spaces still counts as a number here.
     */
    private fun hasGartaRaNumber(gartaRaNumber: String) = gartaRaNumber.isNotEmpty()

    /**
     * Loads the limits for whatever is checked in the layout when the view is created.
     */
    private fun updateTransferType() {
        viewModel.loadTransactionLimits(selectedTransferType())
    }

    /**
     * When nothing is checked, checkedRadioButtonId is -1 and the result falls back to
     * TO_CUSTOMER.
     */
    private fun selectedTransferType() = when (radioGroup.checkedRadioButtonId) {
        R.id.customerRadioButton -> TransferTarget.TO_CUSTOMER
        R.id.gartaRaDriverRadioButton -> TransferTarget.TO_GARTARA_DRIVER
        R.id.safeCarDriverRadioButton -> TransferTarget.TO_SAFECAR_DRIVER
        else -> TransferTarget.TO_CUSTOMER
    }

    /**
     * Returns the stored phone number, or null when the arguments or the key are missing. The
     * IOException is thrown only to jump to the catch, which swallows it. A stored value of
     * another type would raise ClassCastException, which this catch does not handle.
     */
    private fun readCustomerNumber(): String? {
        try {
            val extra = javaClass.simpleName + " needs a " + Int::class.java.simpleName + " to populate"
            arguments?.getSerializable(Int::class.java.name + "CUSTOMER_PHONE_NUMBER")?.let { serializable ->
                val customerNumber: CustomerNumber =
                    serializable as CustomerNumber
                return customerNumber.phoneNumber
            }
            throw IOException(extra)
        } catch (exception: IOException) {
            // No customer number was passed in the arguments
        }
        return null
    }

    /**
     * For driver targets the number is built from the resolved user, for example countryCode "12"
     * and phoneNumber "345" give "+12345", and sbNumber carries the typed driver number. For
     * customers both come from the phone field and sbNumber is empty. The amount is read again
     * from the field, and the same phoneNumber fills both phoneNumber and userNumber.
     */
    private fun goToNextScreen(data: Pair<TransferUser, TransferTarget>) {
        customerEditTextItem.clearError()
        val (user, transferType) = data
        val id = if (transferType != TransferTarget.TO_CUSTOMER) customerEditTextItem.getEditTextValue() else ""
        val phoneNumber =
            if (transferType != TransferTarget.TO_CUSTOMER) """+${user.countryCode}${user.phoneNumber}"""
            else phoneEditTextItem.getFullNumberWithPlus()
        val value = amountEditTextItem.getEditTextValue().toDouble()
        val countryCode = if (transferType == TransferTarget.TO_CUSTOMER) phoneEditTextItem.getCountryISOCode() else ""
        DepositDetails(
            amount = value,
            currency = wallet.currency,
            countryCode = countryCode,
            phoneNumber = phoneNumber,
            userState = transferType,
            userNumber = phoneNumber,
            userId = user.userId,
            userName = user.userName,
            photoUrl = user.photoUrl,
            userLastName = user.userLastName,
            wallet = wallet,
            sbNumber = id
        ).let { depositDetails ->
            pushStack(TransferConfirmFragment.newInstance(depositDetails))
        }
    }
}
