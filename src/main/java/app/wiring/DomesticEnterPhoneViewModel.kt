/*
 * Tracks whether the phone number and reference are currently acceptable and turns each change
 * into a validation action, which onReduceState maps to a ViewState. At creation it also loads the
 * user's details and emits the stored phone number so the screen can pre-fill it. Both update
 * methods recompute both flags from the stored fields, so each change to one field also carries
 * the other's latest status.
 */
package app.wiring

import com.gartara.android_core_ui.presentation.BaseViewModel
import app.model4.UserDetails
import wallet5.InteractorProvider
import wallet5.WalletInteractor

class DomesticEnterPhoneViewModel(private val legacyBridgeManager: InteractorProvider) :
    BaseViewModel<DomesticEnterPhoneViewModel.ViewState, DomesticEnterPhoneViewModel.ViewAction>(
        ViewState.Initial
    ) {

    /**
     * Null means the phone is not yet valid or the reference is blank; a non-null value counts as
     * validated.
     */
    private var phoneNumber: String? = null
    private var reference: String? = null

    init {
        getUserPhoneNumber()
    }

    private fun getUserPhoneNumber() {
        // Runs in a coroutine from launch, so the loaded phone arrives as a later state after
        // Initial.
        launch {
            val interactor: WalletInteractor = legacyBridgeManager.interactor
            val userDetails: UserDetails = interactor.getUserDetails(false)

            sendAction(ViewAction.UserPhoneLoaded(userDetails.phoneNumber))
        }
    }

    fun updatePhoneNumber(payphone: String?, validy: Boolean) {
        // For example, ("+44123", false) stores null and reports phoneValidated = false, even
        // though a number was supplied.
        phoneNumber = payphone.takeIf { validy }
        sendAction(ViewAction.OnValidationUpdated(phoneValidated = phoneNumber != null, referenceValidated = reference != null))
    }

    /**
     * The current state is ignored; each action maps one-to-one to a state with the same data.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        return when (viewAction) {
            is ViewAction.OnValidationUpdated -> ViewState.ValidationUpdated(
                phoneValidated = viewAction.phoneValidated,
                referenceValidated = viewAction.referenceValidated
            )
            is ViewAction.UserPhoneLoaded -> ViewState.OnUserPhoneLoaded(
                phoneNumber = viewAction.phoneNumber
            )
        }
    }

    fun updateReferenceNumber(ereference: String) {
        // Whitespace-only input such as "   " is stored as null, so it leaves the reference
        // invalid.
        reference = ereference.takeUnless { it.isBlank() }
        sendAction(ViewAction.OnValidationUpdated(phoneValidated = phoneNumber != null, referenceValidated = reference != null))
    }

    sealed class ViewState : BaseViewModel.ViewState {
        object Initial: ViewState()
        data class ValidationUpdated(val phoneValidated: Boolean, val referenceValidated: Boolean): ViewState()
        data class OnUserPhoneLoaded(val phoneNumber: String?): ViewState()
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class OnValidationUpdated(val phoneValidated: Boolean, val referenceValidated: Boolean) : ViewAction()
        data class UserPhoneLoaded(val phoneNumber: String?): ViewAction()
    }
}
