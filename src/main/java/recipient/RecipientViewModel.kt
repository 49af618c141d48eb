/*
 * Turns a phone number typed by the user into a recipient state for the screen. At construction it
 * reads the saved phone, and savePhone stores a new one. loadRecipient either builds an MTN
 * recipient straight away or runs customer validation after a two-second wait. Every result is
 * sent as an action, and onReduceState maps it to a view state. Only one lookup is pending at a
 * time: both branches of loadRecipient and cancelRecipientLoad cancel the job held in the job
 * field.
 */
package recipient

import com.gartara.android_core_ui.presentation.BaseViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import model.MobileMoneyProvider
import model.Recipient
import network.result.NetworkResult
import app.wallet.mobilemoney.GetSavedPhoneUseCase
import app.wallet.mobilemoney.SavePhoneUseCase
import usecase.ValidateCustomerUseCase

class RecipientViewModel(
    private val validateCustomerUseCase: ValidateCustomerUseCase,
    private val getSavedPhoneUseCase: GetSavedPhoneUseCase,
    private val savePhoneUseCase: SavePhoneUseCase
) : BaseViewModel<RecipientViewModel.RecipientViewState, RecipientViewModel.RecipientViewAction>(
    RecipientViewState.Idle
) {
    /**
     * Holds the delayed validation lookup so a newer input can cancel it; stays null until a
     * number without the "254" prefix is loaded.
     */
    private var job: Job? = null

    init {
        loadSavedPhone()
    }

    private fun loadSavedPhone() = launch {
        // Loading results are ignored and errors go to handleFailure, so only a success changes
        // the view state.
        getSavedPhoneUseCase(Unit).collect {
            when (it) {
                is NetworkResult.Error -> handleFailure(it.error, it.message)
                is NetworkResult.Success -> sendAction(RecipientViewAction.SavedPhoneLoadedAction(it.data))
                is NetworkResult.Loading -> Unit
            }
        }

    }

    fun cancelRecipientLoad() {
        job?.cancel()
    }

    fun loadRecipient(phone: String) {
        // Numbers with this prefix skip validation: "254700000000" gives EnableUserToPass with a
        // recipient holding null, that phone, and MTN's name and display name.
        if (phone.startsWith("254")) {
            // Cancelling first stops an earlier delayed lookup from later replacing
            // EnableUserToPass with a loaded or error state.
            job?.cancel()
            sendAction(RecipientViewAction.NoNeedToLoadRecipient(Recipient(
                null,
                phone,
                MobileMoneyProvider.MTN.name,
                MobileMoneyProvider.MTN.displayName
            )))
            return
        }

        job?.cancel()
        job = launchAndRegisterJob {
            // Wait before validating so that a newer input can cancel this lookup
            delay(TimeUnit.SECONDS.toMillis(2))
            // The earlier result is reset to Idle only once the wait has passed uncancelled;
            // Loading results are then dropped, and an error with a null message becomes "unknown
            // error".
            sendAction(RecipientViewAction.ResetAction)
            validateCustomerUseCase(ValidateCustomerUseCase.Params(phone))
                .collect {
                    if (it is NetworkResult.Success) sendAction(RecipientViewAction.RecipientLoadedAction(it.data))
                    if (it is NetworkResult.Error) sendAction(
                        RecipientViewAction.RecipientErrorAction(
                            it.message ?: "unknown error"
                        )
                    )
                }
        }
    }

    /**
     * currentState is never read, so each action fully replaces the state and the latest action
     * wins.
     */
    override fun onReduceState(
        currentState: RecipientViewState,
        viewAction: RecipientViewAction
    ): RecipientViewState {
        return when (viewAction) {
            is RecipientViewAction.RecipientErrorAction -> RecipientViewState.RecipientError(
                viewAction.error
            )
            is RecipientViewAction.RecipientLoadedAction -> RecipientViewState.RecipientLoaded(
                viewAction.recipient
            )
            is RecipientViewAction.SavedPhoneLoadedAction -> RecipientViewState.SavedPhoneLoaded(
                viewAction.phone
            )
            is RecipientViewAction.ResetAction -> RecipientViewState.Idle
            is RecipientViewAction.NoNeedToLoadRecipient -> RecipientViewState.EnableUserToPass(viewAction.recipient)
        }
    }

    /**
     * A success changes nothing on screen; only a failure is reported, through handleFailure.
     */
    fun savePhone(phone: String) = launch {
        savePhoneUseCase(phone)
        .collect {
            when (it) {
                is NetworkResult.Error -> handleFailure(it.error, it.message)
                is NetworkResult.Success -> {
                }
                is NetworkResult.Loading -> Unit
            }
        }
    }

    sealed class RecipientViewState : ViewState {
        object Idle : RecipientViewState()
        data class SavedPhoneLoaded(val phone: String?) : RecipientViewState()
        data class RecipientLoaded(val recipient: Recipient?) : RecipientViewState()
        /**
         * Reached only through the "254" prefix branch, while RecipientLoaded comes only from
         * validation.
         */
        data class EnableUserToPass(val recipient: Recipient?) : RecipientViewState()
        data class RecipientError(val error: String?) : RecipientViewState()
    }

    sealed class RecipientViewAction : ViewAction {
        data class NoNeedToLoadRecipient(val recipient: Recipient?) : RecipientViewAction()
        data class RecipientLoadedAction(val recipient: Recipient?) : RecipientViewAction()
        data class RecipientErrorAction(val error: String?) : RecipientViewAction()
        data class SavedPhoneLoadedAction(val phone: String?) : RecipientViewAction()
        object ResetAction : RecipientViewAction()
    }

}
