/*
 * Drives a top-up confirmation screen with a 60-second countdown and a live top-up status. On
 * creation it first starts collecting top-up notifications from the interactor into status, then
 * starts the countdown, whose ticks feed message. When the countdown finishes, it queries the
 * status once using the phone number given to setPhoneNumber. That number must therefore be set
 * before the 60 seconds run out.
 */
package ui.deposit.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model4.RequestStatus
import app.model4.TopUpNotification
import app.provision.domain.PhoneNumber
import app.provision.domain.StatusParams
import com.gartara.android_core_ui.presentation.BaseViewModel
import kotlinx.coroutines.flow.collect
import network.result.NetworkResult
import ui.CountdownTicker
import wallet5.InteractorProvider
import java.util.concurrent.TimeUnit

internal class ConfirmingTopUpViewModel(
    private val legacyBridgeManager: InteractorProvider,
    private val getTopUpStatusUseCase: StatusParams
) : BaseViewModel<ConfirmingTopUpViewModel.ViewState, ConfirmingTopUpViewModel.ViewAction>(ConfirmingTopUpViewModel.ViewState.Initial) {

    /**
     * Declared before counter so that createTimer, run by counter's initializer, reads 60000
     * rather than zero.
     */
    private val countdownTimeMills = TimeUnit.SECONDS.toMillis(60)

    private val mutableStatus = MutableLiveData<TopUpNotification>()
    /**
     * Replaced by a fresh ticker when startTimer runs during init.
     */
    private var counter: CountdownTicker = createTimer()

    val status: LiveData<TopUpNotification> = mutableStatus
    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    private var phoneNumber: String? = null

    init {
        observeTopUpUpdates()
        startTimer()
    }

    // Queries the top-up status once the countdown has run out; skipped without a phone number.
    private fun checkStatus() {
        launch {
            // A null phoneNumber yields a null flow, so nothing is collected and status keeps its
            // last value.
            val topUpStatus = phoneNumber?.let {
                 getTopUpStatusUseCase.invoke(PhoneNumber(it))
             }

            topUpStatus?.collect  {
                when (it) {
                    is NetworkResult.Success -> mutableStatus.value = it.data
                    is NetworkResult.Error -> {
                        it.error?.printStackTrace()
                        handleFailure(it.error, it.message)
                        // Any error is shown as EXPIRED with an empty message, after handleFailure
                        // has received the cause.
                        mutableStatus.value = TopUpNotification(
                            status = RequestStatus.EXPIRED,
                            message = ""
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Each tick writes the remaining-time text to message, and the finish triggers the single
     * status query.
     */
    private fun createTimer(): CountdownTicker = CountdownTicker(
        countDownTime = countdownTimeMills,
        onTickBlock = { millsLeft ->
            mutableMessage.value = millsLeft
        },
        onFinishBlock = { checkStatus() }
    )

    private fun observeTopUpUpdates() {
        launch {
            legacyBridgeManager.interactor.observeTopUpNotifications()
                .collect {
                    // Null notifications are dropped, and postValue lets emissions arrive off the
                    // main thread.
                    it?.let {
                        mutableStatus.postValue(it)
                    }
                }
        }
    }

    /**
     * Stores an ENABLED notification with an empty message back through the interactor.
     */
    fun resetState() {
        launch {
            legacyBridgeManager.interactor.saveTopUpNotification(
                TopUpNotification(
                    status = RequestStatus.ENABLED,
                    message = ""
                )
            )
        }
    }

    private fun startTimer() {
        counter = createTimer()
        if (!counter.isRunning) {
            counter.start()
        }
    }

    /**
     * Cancels whichever ticker startTimer last stored in counter.
     */
    fun stopTimer() {
        counter.cancel()
    }

    sealed class ViewState : BaseViewModel.ViewState {
        object Initial : ViewState()
    }

    sealed class ViewAction : BaseViewModel.ViewAction

    /**
     * With no ViewAction subtypes, every reduction returns the current state, which stays Initial.
     */
    override fun onReduceState(
        currentState: ViewState,
        viewAction: ViewAction
    ): ViewState = currentState

    /**
     * The number is read only when the countdown finishes, so a call made within the 60 seconds
     * still takes effect.
     */
    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

}
