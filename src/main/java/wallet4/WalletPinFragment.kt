/*
 * Lets the user enter a new four-digit PIN and confirm it. Text streams from two PinViews are
 * validated together to show a mismatch error and to enable the submit button. Pressing the button
 * sends both entries to DorraLioPinViewModel.changePin and records an analytics event. Observers
 * on the view model toggle the loader, handle failures, and show a feature-disabled dialog whose
 * confirm action navigates according to the feature argument.
 */
package wallet4

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.dialog3.GartaRaDialog
import app.dialog.AppDialogListener as GartaRaDialogListener
import app.dialog.AppDialogUI as GartaRaDialogUI
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.hideKeyboardInFragment
import app.navigation.hideKeyboardOfFragment
import app.navigation.makeInvisible
import app.navigation.observeEvent
import app.navigation.show
import app.navigation.throttleClicks
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import app.transfer.viewmodel.TransferMoneyFragment
import app.ui.wallet.DorraLioPinViewModel
import analytics.CompositeAnalytics
import analytics4.PinChangeAnalytics
import com.jakewharton.rxbinding3.widget.textChanges
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.user.CustomerNumber
import com.gartara.presentation.ui.customview.pin.PinView
import com.gartara.presentation.ui.withdraw.SelectPartnerActivity
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import kotlinx.android.synthetic.main.fragment_wallet_pin.*
import ui.base.BaseFragment

class WalletPinFragment : BaseFragment() {

    private lateinit var viewModel: DorraLioPinViewModel

    companion object {
        /**
         * Each value is stored only when it is non-null, in a Bundle created on first need. The
         * feature uses the Int class name as its key, and the customer is wrapped in
         * CustomerNumber under the same key plus a suffix. With both values null, arguments stays
         * null.
         */
        fun newInstance(feature: FeatureName?, customer: String? = null) =
            WalletPinFragment().apply {
                feature?.let {
                    if(arguments == null)
                        arguments = Bundle()
                    arguments?.putSerializable("${Int::class.java.name}", feature)
                }

                customer?.let {
                    val customer = CustomerNumber(it)
                    if(arguments == null)
                        arguments = Bundle()
                    arguments?.putSerializable("${Int::class.java.name}CUSTOMER_PHONE_NUMBER", customer)
                }

            }
    }


    override val screenNameForAnalytics: String get() = "sbwallet_pin_new_screen"


    override val layoutId: Int = LayoutIds.fragment_wallet_pin
    override val toolbarId: Int = ResourceIdsPrimary.change_pin_label

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupButton()
        setupPinWatchers()
    }

    /**
     * Only the error label is cleared and hidden. The text in the PIN fields is left as it is.
     */
    private fun clearPinFields() {
        error_label.text = ""
        error_label.makeInvisible()
    }

    private fun errorHandler(failure: Failure) {
        // Failure.Error runs its own retry action. Any other failure shows a prompt with no
        // negative button.
        when (failure) {
            is Failure.Error -> failure.retryAction.invoke()
            else -> showDialog(GartaRaDialog.newInstance(
                    GartaRaDialogUI.Prompt(
                            negativeButton = null,
                            title = ResourceIdsPrimary.oops,
                            message = getString(ResourceIdsPrimary.try_again_later)
                    )
            ))
        }

    }

    private fun handleLoadingState(enabled: Boolean) {
        // The button and the loader are never visible at the same time: the loader replaces the
        // button while loading.
        when {
            enabled -> {
                button.makeInvisible()
                view_loader.show()
            }
            !enabled -> {
                button.show()
                view_loader.makeInvisible()
            }
        }
    }

    private fun setupButton() {

        button.throttleClicks {
                // Each container's inner PinView is found by ViewIds.pin_view. The analytics event
                // is sent after changePin is called.
                viewModel.changePin(new_pin.findViewById<PinView>(ViewIds.pin_view).text.toString(), confirm_pin.findViewById<PinView>(ViewIds.pin_view).text.toString())
                (analyticsService.get() as CompositeAnalytics).trackEvent(PinChangeAnalytics.events.pinNewConfirm())
            }

    }

    private fun setupPinWatchers() {
        new_pin.requestFocus()
        hideKeyboardInFragment()
        // RxBinding's textChanges emits the current text on subscription, so combineLatest below
        // fires at once with the initial contents and the button starts disabled.
        val newPinTextChanges = new_pin.findViewById<PinView>(ViewIds.pin_view).textChanges().map { it.toString() }
        val confirmPinTextChanges = confirm_pin.findViewById<PinView>(ViewIds.pin_view).textChanges().map { it.toString() }


        // Once the new PIN is exactly four digits, focus moves to the confirm field.
        newPinTextChanges.filter { isValidPin(it) }
            .subscribe { focusConfirmPin(it)  }
            .addTo(disposables)

        confirmPinTextChanges.filter { isValidPin(it) }
            .subscribe()
            .addTo(disposables)

        // Emits whenever either field changes once both have emitted. validatePins also updates
        // the error label and the keyboard, and its boolean result enables or disables the button.
        Observable.combineLatest(newPinTextChanges, confirmPinTextChanges,
            BiFunction<String, String, Boolean> { t1, t2 ->
                validatePins(t1, t2)
            })
            .subscribe {
                updateButton(it)
            }
            .addTo(disposables)

    }

    private fun setupViewModel() {
        // A missing feature throws IOException, and a value of another type throws on the cast.
        // Both are caught, so feature ends up null.
        val feature: FeatureName? = try {
                arguments?.getSerializable(Int::class.java.name) as FeatureName?
                    ?: throw IOException("")
        } catch (ex: Exception) {null}

        val viewModelFactory = viewModelFactory.get() as ViewModelProvider.Factory
        val v = ViewModelProvider(this,viewModelFactory).get(DorraLioPinViewModel::class.java)
        // Any emission shows the dialog. The emitted value itself is not used.
        observeEvent(v.getLoadingState) {
            showFeatureDialog(feature)
        }
        observeEvent(v.loading, ::handleLoadingState)
        observeEvent(v.failure, ::errorHandler)
        observeEvent(v.sessionExpired, StartActivityWithToast(this))
        observeEvent(v.suspended, StartActivityFromFragment(this))
        observeEvent(v.houstonProblem, NavigateToStartAction(this))
        this.viewModel = v
    }


    private fun focusConfirmPin(it: String) {
        confirm_pin.requestFocus()
    }

    private fun updateButton(it: Boolean) {
        button.isEnabled = it
        if(it) {
            button.requestFocus()
        }
    }

    private fun showError(errMsg: Int) {
        error_label.show()
        error_label.text = getText(errMsg)
    }

    private fun showFeatureDialog(feature: FeatureName?) {
        val dialog = GartaRaDialog.newInstance(
                GartaRaDialogUI.Alert(
                        negativeButton = null,
                        title = ResourceIdsPrimary.uh_oh,
                        message = getString(ResourceIdsPrimary.this_feature_is_disabled)
                )
        )

        dialog.setListener(object : GartaRaDialogListener {
            override fun onPositive() {
                // A missing customer argument raises IOException, which is caught here, so
                // customer becomes null and is passed on as null.
                val customer = try {
                    (arguments?.getSerializable("${Int::class.java.name}CUSTOMER_PHONE_NUMBER") as CustomerNumber?
                            ?: throw IOException("${this@WalletPinFragment.javaClass.simpleName} needs a ${Int::class.java.simpleName} to populate")).phoneNumber
                } catch (ex: IOException) { null }
                // CASH_TO_SB clears the back stack and opens the transfer screen. WITHDRAW opens
                // partner selection with no transition animation and then finishes this activity.
                // Any other feature, including null, only finishes the activity.
                when(feature) {
                    FeatureName.CASH_TO_SB ->
                        clearStackAndPush(TransferMoneyFragment.newInstance(customer))
                    FeatureName.WITHDRAW -> {
                        activity?.run {
                            startActivity(SelectPartnerActivity.createIntent(this))
                            overridePendingTransition(0, 0)
                            finish()
                        }
                    }
                    else -> activity?.finish()
                }

            }
        })
        showDialog(dialog)
    }

    /**
     * matches requires the whole string to match, so "1234" passes while "123" and "12345" fail.
     */
    private fun isValidPin(pin: String) = Regex("([0-9]{4})").matches(pin) && pin.isNotEmpty()


    /**
     * With "1234" and "1243", the mismatch error is shown and the result is false. With "1234" and
     * "1234", the error is cleared, the keyboard is hidden and the result is true. If either PIN
     * is incomplete, the error is cleared and the result is false.
     */
    private fun validatePins(newPin: String, rePin: String): Boolean {
        val validPin = isValidPin(newPin)
                && isValidPin(rePin)
                && newPin != rePin
        val validConfirmPin = isValidPin(newPin)
                && isValidPin(rePin)
                && newPin == rePin

        when {
            validPin -> {
                showError(ResourceIdsPrimary.pins_do_not_match)
            }
            validConfirmPin -> {
                clearPinFields()
                hideKeyboardOfFragment()
            }
            else -> {
                clearPinFields()
            }
        }
        return validConfirmPin
    }

}
