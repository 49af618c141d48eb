/*
 * Backs a mobile-money deposit form by turning use-case flows into LiveData fields and reducer
 * states. On creation it loads the cached deposit configuration, and only after that succeeds does
 * it fetch recently used numbers, so the configured number can be filtered out of that list. OTP
 * requests publish a status code, the top-up check publishes a pending notification or records an
 * enabled one, and fee results go through the reducer as actions. The validation and lookup
 * helpers read whatever config and recent list have already arrived, so their answers depend on
 * those loads having completed.
 */
package deposit.form

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model3.RecentlyUsedNumberDataHolder
import app.model4.RequestStatus
import app.model4.TopUpNotification
import app.payment.MobileMoneyDepositConfig
import app.provision.domain.GetCachedConfigurationUseCase
import app.provision.domain.GetFeesUseCase
import app.provision.domain.GetLastUsedNumbersUseCase
import app.provision.domain.GetPendingTopUpStatusUseCase
import app.provision.domain.RequestOtpParams
import app.provision.domain.RequestOtpVerificationUseCase
import app.response.LastUsedNumbersResponse
import com.google.gson.Gson
import com.gartara.android_core_ui.presentation.BaseViewModel
import java.net.HttpURLConnection
import network.result.NetworkResult
import ui.CountryCode
import wallet5.InteractorProvider

class MobileMoneyDepositFormViewModel(
    private val getCachedConfigurationUseCase: GetCachedConfigurationUseCase,
    private val getLastUsedNumbersUseCase: GetLastUsedNumbersUseCase,
    private val getFeesUseCase: GetFeesUseCase,
    private val requestOTPVerificationUseCase: RequestOtpVerificationUseCase,
    private val legacyBridgeManager: InteractorProvider,
    private val getPendingTopUpStatusUseCase: GetPendingTopUpStatusUseCase
) : BaseViewModel<MobileMoneyDepositFormViewModel.FormState, MobileMoneyDepositFormViewModel.FormAction>(
    MobileMoneyDepositFormViewModel.FormState.IdleState
) {

    /**
     * The current state is ignored, so each action always maps to the same state no matter what
     * came before.
     */
    override fun onReduceState(currentState: FormState, viewAction: FormAction): FormState = when (viewAction) {
        is FormAction.OnLoadedFees -> FormState.OnLoadedFeesState(viewAction.fees)
        is FormAction.ResetAction -> FormState.IdleState
    }

    /**
     * Stays null until a fee load succeeds, which makes getFeesValue return 0.0 until then.
     */
    private var lastFees: Double? = null

    private val _topUpStatus = MutableLiveData<TopUpNotification>()
    val topUpStatus: LiveData<TopUpNotification> = _topUpStatus
    private val _config = MutableLiveData<MobileMoneyDepositConfig>()
    val config: LiveData<MobileMoneyDepositConfig> = _config
    private val _recentUsedNumbers = MutableLiveData<List<RecentlyUsedNumberDataHolder>>()
    val recentUsedNumbers: LiveData<List<RecentlyUsedNumberDataHolder>> = _recentUsedNumbers
    /**
     * Holds an HTTP-style status code, not a time: 200 on success, otherwise a code taken from the
     * error body.
     */
    private val _otpTimerField = MutableLiveData<Int>()
    val otpTimerField: LiveData<Int> = _otpTimerField

    fun requestOtpCode(phoneNumber: String, countryCode: String) {
        launchAndRegisterJob {
            requestOTPVerificationUseCase.invoke(RequestOtpParams(phoneNumber, countryCode)).collect { result ->
                when (result) {
                    is NetworkResult.Success ->
                        _otpTimerField.value = HttpURLConnection.HTTP_OK
                    // The error body may carry a status code; 500 is used otherwise
                    is NetworkResult.Error ->
                        _otpTimerField.value = result.message?.let {
                            // A missing or malformed JSON body gives null here instead of
                            // throwing, so the code falls through to 500.
                            runCatching { Gson().fromJson(it, LastUsedNumbersResponse::class.java) }.getOrNull()
                        }?.payload?.statusCode ?: HttpURLConnection.HTTP_INTERNAL_ERROR
                    else -> Unit
                }
            }
        }
    }


    init {
        loadCachedConfig()
    }

    private fun loadCachedConfig() {
        launchAndRegisterJob {
            getCachedConfigurationUseCase.invoke(Unit).collect { result ->
                if (result is NetworkResult.Success<*>) {
                    _config.value = result.data as MobileMoneyDepositConfig
                    // Called only after config is set, so the filter on recent numbers can compare
                    // against the configured number.
                    getLastUsedNumbers()
                }
                if (result is NetworkResult.Error) {
                    // The retry callback re-runs the whole config load, which on success fetches
                    // the recent numbers again.
                    handleFailure(result.error) {
                        loadCachedConfig()
                    }
                }
            }
        }
    }


    private fun getLastUsedNumbers() {
        launch {
            getLastUsedNumbersUseCase.invoke(Unit).collect { result ->

                if (result is NetworkResult.Success<*>) {
                    // The configured number itself is not listed among the recent ones
                    _recentUsedNumbers.value = (result.data as List<RecentlyUsedNumberDataHolder>).toMutableList().filter {
                        // For example, config "+254700000000" and an entry with countryCode "254"
                        // and phoneNumber "700000000" build the same string, so that entry is
                        // dropped.
                        _config.value?.phoneNumber != "+${it.countryCode}${it.phoneNumber}"
                    }
                }
                if (result is NetworkResult.Error) {
                    Log.i(this@MobileMoneyDepositFormViewModel.javaClass.simpleName, "Error: ${result.error?.message}")
                    result.error?.printStackTrace()
                }
            }
        }
    }

    private fun isRecentNumber(number: String): Boolean {
        // Only the local part is compared; the entry's country code is not checked.
        return _recentUsedNumbers.value?.any { it.phoneNumber == number } ?: false
    }

    private fun matchesSelectedNumber(number: String, countryCode: String): Boolean {
        // removePrefix leaves the string unchanged when the prefix is absent: with config
        // "+254712", prefix "+254" gives "712", but prefix "254" leaves "+254712", so no match.
        return _config.value?.phoneNumber?.removePrefix(countryCode) == number
    }

    fun clearError() {
        sendAction(FormAction.ResetAction)
    }

    fun markRecentNumberSelected(number: String) {
        // The existing holders are changed in place, and the list is then reassigned so that
        // observers get notified; a null list becomes empty.
        _recentUsedNumbers.value = _recentUsedNumbers.value
            ?.map { it.also { it.isSelected = it.phoneNumber == number } } ?: emptyList()
    }

    fun isNumberKnown(number: String, countryISOCode: String): Boolean =
        matchesSelectedNumber(number, countryISOCode) || isRecentNumber(number)

    internal suspend fun enableTopUp() {
        legacyBridgeManager.interactor.saveTopUpNotification(TopUpNotification(RequestStatus.ENABLED))
    }

    /**
     * Any non-Kenyan code passes. A Kenyan number fails when config or its pattern has not loaded
     * yet.
     */
    fun isValidPhone(countryCode: String, phoneNumber: String): Boolean {
        // Only Kenyan numbers are checked against the configured pattern
        return !CountryCode.KENYA.matchesCode(countryCode) ||
                config.value?.mpesaRegex?.matches(phoneNumber) == true
    }

    fun getFeesValue(): Double {
        return lastFees ?: 0.0
    }

    fun loadTopUpStatus() {
        launchAndRegisterJob {
            getPendingTopUpStatusUseCase.invoke(Unit).collect {
                when (it) {
                    is NetworkResult.Error -> {
                        it.error?.printStackTrace()
                        // Unlike the config and fee loads, no retry callback is passed here.
                        handleFailure(it.error, it.message)
                    }
                    is NetworkResult.Success -> {
                        // A pending result is published to observers with an empty message;
                        // otherwise ENABLED is saved through the interactor, and _topUpStatus is
                        // left unchanged.
                        if (it.data.pending) {
                            _topUpStatus.value = TopUpNotification(
                                RequestStatus.PENDING,
                                message = ""
                            )
                        } else {
                            enableTopUp()
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    fun loadFees(fee: Double) {
        launchAndRegisterJob {
            getFeesUseCase.invoke(Unit).collect { result ->
                when(result) {
                    is NetworkResult.Success -> {
                        // The fee is a percentage of the passed value: percentage 2.5 and fee
                        // 1000.0 give 2.5 / 100 * 1000.0 = 25.0.
                        lastFees = result.data.percentage / 100 * fee
                        // On each success the state passes through IdleState before it becomes
                        // OnLoadedFeesState.
                        sendAction(FormAction.ResetAction)
                        sendAction(FormAction.OnLoadedFees(lastFees ?: .0))
                    }
                    is NetworkResult.Error -> {
                        // The retry calls loadFees again with the same value.
                        handleFailure(result.error) { loadFees(fee) }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * IdleState is the initial state and is also reached through clearError; OnLoadedFeesState
     * carries the computed fee amount.
     */
    sealed class FormState : BaseViewModel.ViewState {
        object IdleState : FormState()

        data class OnLoadedFeesState(val fees: Double) : FormState()
    }

    sealed class FormAction : BaseViewModel.ViewAction {
        object ResetAction : FormAction()

        data class OnLoadedFees(val fees: Double) : FormAction()
    }
}
