/*
 * Loads the user's wallet once when the view model is created and exposes it as balance. sendTopUp
 * wraps the inputs in a TopUpRequest, collects the use case's results, and turns a success into an
 * OnTopUpSent action. onReduceState maps that action to RequestSubmitted and Reload to Idle.
 * Errors go to handleFailure together with a retry that repeats the same call.
 */
package deposit.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import wallet5.InteractorProvider
import com.gartara.android_core_ui.presentation.BaseViewModel
import network.result.NetworkResult
import topup.SendTopUpUseCase
import topup.TopUpRequest
import app.model4.UserWallet

class SummaryViewModel(
    private val sendTopUpUseCase: SendTopUpUseCase,
    private val legacyBridgeManager: InteractorProvider
) : BaseViewModel<SummaryViewModel.ViewState, SummaryViewModel.ViewAction>(initialState = SummaryViewModel.ViewState.Idle) {

    private val balanceLiveData = MutableLiveData<UserWallet>()
    val balance = balanceLiveData as LiveData<UserWallet>

    init {
        // This runs once per view model instance, so the balance is fetched when the view model is
        // first created.
        loadBalance()
    }

    private fun loadBalance() {
        launch {
            val balance = legacyBridgeManager.interactor.getUserWallet()
            balanceLiveData.value = balance
        }
    }

    // Puts the screen back into its idle state.
    fun requestBalance() {
        sendAction(ViewAction.Reload)
    }

    fun sendTopUp(amount: String, phone: String, currency: String, countryIsoCode: String) {
        launchAndRegisterJob {
            sendTopUpUseCase(
                TopUpRequest(
                    amount = amount,
                    phone = phone,
                    countryIsoCode = countryIsoCode,
                    currency = currency
                )
            )
                .collect { result ->
                    when (result) {
                        is NetworkResult.Success -> sendAction(ViewAction.OnTopUpSent(result.data.id))
                        is NetworkResult.Error -> handleFailure(result.error) {
                            // The retry captures the original arguments and starts a new
                            // registered job through sendTopUp.
                            sendTopUp(amount, phone, currency, countryIsoCode)
                        }
                        else -> Unit
                    }
                }
        }
    }

    /**
     * currentState is ignored; each action alone decides the next state.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        return when (viewAction) {
            is ViewAction.OnTopUpSent -> ViewState.RequestSubmitted(viewAction.id)
            ViewAction.Reload -> ViewState.Idle
        }
    }

    sealed class ViewState : BaseViewModel.ViewState {
        object Idle : ViewState()
        /**
         * The id may be null and is passed on unchanged to the confirmation dialog arguments.
         */
        data class RequestSubmitted(val id: String?) : ViewState()
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        object Reload : ViewAction()
        data class OnTopUpSent(val id: String?) : ViewAction()
    }
}
