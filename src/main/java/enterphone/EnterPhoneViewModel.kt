package enterphone

import androidx.annotation.StringRes
import app.provision.data.GetCourierWalletUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import wallet5.InteractorProvider

/**
 * Phone number and courier id of a courier loan repayment: the courier id is checked on the server
 * before amount selection opens.
 */
class EnterPhoneViewModel(
    private val getCourierWalletUseCase: GetCourierWalletUseCase,
    private val legacyBridgeManager: InteractorProvider,
) : BaseViewModel<EnterPhoneViewModel.ViewState, EnterPhoneViewModel.ViewAction>(ViewState.Idle) {

    /**
     * Outcome of the courier check; courierName is the name the server knows the courier by.
     */
    data class CourierResult(val isValid: Boolean, val courierId: String, val courierName: String)

    sealed class ViewState : BaseViewModel.ViewState {
        object Idle : ViewState()
        data class InputValidity(val isPhoneValid: Boolean, val isInputValid: Boolean) : ViewState()
        data class Validated(val result: CourierResult) : ViewState()
        data class PhoneErrors(@StringRes val errors: Int) : ViewState()
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        object InputChanged : ViewAction()
        data class CourierChecked(val result: CourierResult) : ViewAction()
    }

    var phoneNumber: String = ""
        private set

    private var isPhoneValid = false

    private var input: String = ""

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState =
        when (viewAction) {
            ViewAction.InputChanged -> ViewState.InputValidity(isPhoneValid, input.isNotBlank())
            is ViewAction.CourierChecked -> ViewState.Validated(viewAction.result)
        }

    fun onPhoneNumberChanged(phoneNumber: String, isValid: Boolean) {
        this.phoneNumber = phoneNumber
        isPhoneValid = isValid
        sendAction(ViewAction.InputChanged)
    }

    fun onInputChanged(input: String) {
        this.input = input
        sendAction(ViewAction.InputChanged)
    }

    /**
     * A courier the server does not know gives an invalid result; other failures go to
     * errorStream with a retry.
     */
    fun onContinueClicked(courierId: String) {
        launchAndRegisterJob {
            try {
                val courier = getCourierWalletUseCase.invokeStateless(GetCourierWalletUseCase.Params(courierId))
                sendAction(ViewAction.CourierChecked(CourierResult(courier.id != null, courierId, courier.name ?: "")))
            } catch (error: Throwable) {
                handleFailure(error) { onContinueClicked(courierId) }
            }
        }
    }
}
