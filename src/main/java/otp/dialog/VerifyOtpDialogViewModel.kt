/*
 * Tracks how many OTP confirm and resend attempts a dialog has used against fixed limits, and
 * reports each server outcome as a numeric status through LiveData. Confirm and resend clicks run
 * the verify or request use case in a registered job and collect its NetworkResult flow. On
 * success the code posts 200 and sends a counter action. On error it reads meta.code from the JSON
 * error message, or falls back to 500. Each action is reduced by onReduceState into a copied
 * ViewState, and the remaining-attempt getters read that state.
 */
package otp.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.provision.domain.RequestOtpParams
import app.provision.domain.RequestOtpVerificationUseCase
import app.provision.domain.VerifyOtpParams
import app.provision.domain.VerifyOtpVerificationUseCase
import com.google.gson.Gson
import com.gartara.android_core_ui.presentation.BaseViewModel
import java.util.concurrent.TimeUnit
import network.result.NetworkResult
import response.LastUsedNumbersResponse

class VerifyOtpDialogViewModel(
    private val requestOTPVerificationUseCase: RequestOtpVerificationUseCase,
    private val verifyOTPVerificationUseCase: VerifyOtpVerificationUseCase
    ) : BaseViewModel<VerifyOtpDialogViewModel.ViewState, VerifyOtpDialogViewModel.ViewAction>(
        initialState = ViewState()
    ){

    // ViewState

    data class ViewState(
        var retryAttemptsNumber: Int = 0,
        val retryAttemptsLimitNumber: Int = 3,
        var confirmAttemptsNumber: Int = 1,
        val confirmAttemptsLimitNumber: Int = 3,
        val initialResendAttempts: Int = 0
    ): BaseViewModel.ViewState

    /**
     * OnResendCode carries the resend count before the request; the reducer stores that count plus
     * one.
     */
    sealed class ViewAction: BaseViewModel.ViewAction {
        data class OnResendCode(val attemptNumber: Int): ViewAction() {
            override fun toString(): String {
                return "OnResendCode(attemptNumber=$attemptNumber)"
            }
        }
        /**
         * Carries no data; the reducer caps the confirm counter at the limit.
         */
        object IncrementConfirmAttempt: ViewAction()
        data class SetConfirmAttempt(val n: Int): ViewAction(){
            override fun toString(): String {
                return "SetConfirmAttempt(n=$n)"
            }
        }
        data class SetResendAttempt(val n: Int): ViewAction(){
            override fun toString(): String {
                return "SetResendAttempt(n=$n)"
            }
        }
    }
    /**
     * Resend delays in milliseconds: 30000, 60000 and 120000.
     */
    val otpLength = 6
    val firstResendDelayMillis = TimeUnit.SECONDS.toMillis(30)
    val secondResendDelayMillis = TimeUnit.SECONDS.toMillis(60)
    val thirdResendDelayMillis = TimeUnit.SECONDS.toMillis(120)

    /**
     * Holds the last resend status: 200 on success, otherwise the parsed meta.code or 500.
     */
    private val _resendStatus = MutableLiveData<Int>()
    val resendStatusLive: LiveData<Int>
        get() = _resendStatus

    private val _confirmStatus = MutableLiveData<Int>()
    val confirmStatusLive: LiveData<Int>
        get() = _confirmStatus
    /**
     * With the defaults the confirm counter starts at 1, so this is 3 - 1 = 2 at first and 0 once
     * the counter reaches 3.
     */
    val remainingConfirmAttempts
        get() = currentState.confirmAttemptsLimitNumber - currentState.confirmAttemptsNumber
    /**
     * The resend counter starts at 0, so 3 resends remain at first.
     */
    val remainingResendAttempts
        get() = currentState.retryAttemptsLimitNumber - currentState.retryAttemptsNumber

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        return when (viewAction) {
            is ViewAction.IncrementConfirmAttempt -> {
                // Increments the confirm counter but holds it at the limit, so 3 stays 3.
                currentState.copy(
                    confirmAttemptsNumber = if (currentState.confirmAttemptsNumber >= currentState.confirmAttemptsLimitNumber)
                        currentState.confirmAttemptsLimitNumber
                    else
                        currentState.confirmAttemptsNumber + 1
                )
            }
            is ViewAction.OnResendCode -> {
                // For example, attemptNumber 0 becomes retryAttemptsNumber 1.
                currentState.copy(
                    retryAttemptsNumber = viewAction.attemptNumber+1
                )
            }
            is ViewAction.SetConfirmAttempt -> {
                // Stores n unchanged; setConfirmAttempts does the clamping before sending this
                // action.
                currentState.copy(
                    confirmAttemptsNumber = viewAction.n
                )
            }
            is ViewAction.SetResendAttempt -> {
                currentState.copy(
                    retryAttemptsNumber = viewAction.n
                )
            }
        }
    }
    fun onConfirmClicked(phoneNumber: String, otpCode: String, referenceId: String) {
        launchAndRegisterJob {
            verifyOTPVerificationUseCase.invoke(VerifyOtpParams(phoneNumber, otpCode, referenceId)).collect {
                when (it) {
                    is NetworkResult.Error -> {
                        it.error
                        // A null message or JSON that fails to parse gives null here, so the
                        // status falls back to 500.
                        val responseLiveNumbers = it.message?.let { it1 ->
                            runCatching { Gson().fromJson(
                                it1, LastUsedNumbersResponse::class.java
                            ) }.getOrNull()
                        }

                        val metaStatusCode = responseLiveNumbers?.meta?.code
                        // A 429 code uses up every confirm attempt by moving the counter to the
                        // limit, so remainingConfirmAttempts becomes 0.
                        if (metaStatusCode == 429) {
                            setConfirmAttempts(currentState.confirmAttemptsLimitNumber)
                        }
                        // The 429 action is sent before the status is posted, so observers of the
                        // 429 see the counter already set to the limit.
                        _confirmStatus.value = metaStatusCode ?: 500
                    }
                    is NetworkResult.Success -> {
                        // Only a successful verification counts as a confirm attempt; other error
                        // codes leave the counter unchanged.
                        sendAction(ViewAction.IncrementConfirmAttempt)
                        _confirmStatus.value = 200
                    }
                    else -> Unit
                }
            }
        }

    }

    fun onResendClicked(phoneNumber: String, referenceId: String) {
        // Skips the request entirely once all resends are used.
        if(remainingResendAttempts <= 0) return
        launchAndRegisterJob {
            requestOTPVerificationUseCase.invoke(RequestOtpParams(phoneNumber, referenceId)).collect {
                when (it) {
                    is NetworkResult.Error -> {
                        it.error
                        val responseLiveNumbers = it.message?.let { it1 ->
                            runCatching { Gson().fromJson(
                                it1, LastUsedNumbersResponse::class.java
                            ) }.getOrNull()
                        }
                        // An error never changes the resend counter.
                        _resendStatus.value = responseLiveNumbers?.meta?.code ?: 500
                    }
                    is NetworkResult.Success -> {
                        // Passes the current count, and the reducer adds one, for example 2
                        // becomes 3.
                        sendAction(ViewAction.OnResendCode(currentState.retryAttemptsNumber))
                        _resendStatus.value = 200
                    }
                    else -> Unit
                }
            }
        }
    }
    /**
     * Clamps to the limit, so 5 becomes 3; values below the limit, including negative ones, pass
     * through unchanged.
     */
    fun setConfirmAttempts(attempt: Int){
        if(attempt >= currentState.confirmAttemptsLimitNumber)
            sendAction(ViewAction.SetConfirmAttempt(currentState.confirmAttemptsLimitNumber))
        else
            sendAction((ViewAction.SetConfirmAttempt(attempt)))
    }
    /**
     * Same clamping for the resend counter, against retryAttemptsLimitNumber.
     */
    fun setResendAttempts(attempt: Int){
        if(attempt >= currentState.retryAttemptsLimitNumber)
            sendAction(ViewAction.SetResendAttempt(currentState.retryAttemptsLimitNumber))
        else
            sendAction((ViewAction.SetResendAttempt(attempt)))
    }
}
