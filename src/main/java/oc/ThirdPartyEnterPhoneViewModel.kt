/*
 * Keeps the entered values in private fields and turns each UI event into a ViewAction, which
 * onReduceState maps to the next ViewState. Input changes yield PhoneInput, a successful
 * validation yields Navigate with the returned CustomerRef, and a rejection yields Reset. The
 * wallet currency is read once, in a launch block at construction. The getters expose the stored
 * values to the caller.
 */
package oc

import androidx.annotation.StringRes
import bill.ValidateCustomerRef
import bill.ValidateCustomerRefUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import merchant.CustomerRef
import wallet5.InteractorProvider

/**
 * Phone number and customer reference of a third-party loan repayment; the reference is validated
 * on the server before the next step opens.
 */
class ThirdPartyEnterPhoneViewModel(
    private val validateCustomerRefUseCase: ValidateCustomerRefUseCase,
    private val legacyBridgeManager: InteractorProvider,
) : BaseViewModel<ThirdPartyEnterPhoneViewModel.ViewState, ThirdPartyEnterPhoneViewModel.ViewAction>(ViewState.Idle) {

    sealed class ViewState : BaseViewModel.ViewState {
        object Idle : ViewState()
        object Reset : ViewState()
        data class PhoneInput(val isComplete: Boolean, val isValid: Boolean) : ViewState()
        data class Navigate(val result: CustomerRef) : ViewState()
        data class ErrorMessage(@StringRes val message: Int) : ViewState()
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        object InputChanged : ViewAction()
        object Rejected : ViewAction()
        data class Validated(val result: CustomerRef) : ViewAction()
    }

    private var phoneNumber: String = ""

    private var isPhoneValid = false

    private var customerRef: String = ""

    private var currency: String = ""

    init {
        // The wallet's currency goes with the reference to validation.
        launch {
            // A missing wallet leaves currency empty, and getCurrency also returns empty if it is
            // read before this block has run.
            currency = legacyBridgeManager.interactor.getUserWallet()?.currency ?: ""
        }
    }

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState =
        when (viewAction) {
            // The first flag needs both inputs and the second needs only the reference. A valid
            // phone with reference "A1" gives PhoneInput(true, true). An invalid phone with "A1"
            // gives PhoneInput(false, true). A valid phone with a blank reference gives
            // PhoneInput(false, false).
            ViewAction.InputChanged -> ViewState.PhoneInput(isPhoneValid && customerRef.isNotBlank(), customerRef.isNotBlank())
            ViewAction.Rejected -> ViewState.Reset
            is ViewAction.Validated -> ViewState.Navigate(viewAction.result)
        }

    fun getPhoneNumber(): String = phoneNumber

    fun getCustomerRef(): String = customerRef

    fun getCurrency(): String = currency

    fun onValidityChanged(phoneNumber: String, isValid: Boolean) {
        this.phoneNumber = phoneNumber
        isPhoneValid = isValid
        sendAction(ViewAction.InputChanged)
    }

    /**
     * Receives the customer reference as typed.
     */
    fun onPhoneChanged(customerRef: String) {
        this.customerRef = customerRef
        sendAction(ViewAction.InputChanged)
    }

    /**
     * A rejected reference resets the input and the failure goes to errorStream with a retry.
     */
    fun validate(params: ValidateCustomerRef) {
        launchAndRegisterJob {
            try {
                sendAction(ViewAction.Validated(validateCustomerRefUseCase.invokeStateless(params)))
            } catch (error: Throwable) {
                sendAction(ViewAction.Rejected)
                // The retry lambda calls validate again with the same params, which starts the
                // whole request anew.
                handleFailure(error) { validate(params) }
            }
        }
    }
}
