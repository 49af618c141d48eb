/*
 * Exposes the country ISO code from the cached configuration as LiveData, loading it as soon as
 * the view model is built. Its state machine has the single Initial state, and every action leaves
 * the state unchanged.
 */
package app.deposit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gartara.android_core_ui.presentation.BaseViewModel
import network.result.NetworkResult
import app.provision.domain.GetCachedConfigurationUseCase

class MobileMoneyDepositViewModel(
    private val getLocalConfigurationUseCase: GetCachedConfigurationUseCase
) : BaseViewModel<MobileMoneyDepositViewModel.ViewState, MobileMoneyDepositViewModel.ViewAction>(ViewState.Initial) {

    private val _language = MutableLiveData<NetworkResult<String>>()
    val language: LiveData<NetworkResult<String>> = _language

    init {
        updateLanguage()
    }

    private fun updateLanguage() {
        launch {
            getLocalConfigurationUseCase(Unit).collect {
                // A null ISO code becomes an empty string. Results that are neither Success nor
                // Error, such as loading, are ignored, so observers only see final values.
                if (it is NetworkResult.Success) _language.value = NetworkResult.Success(it.data.countryIsoCode.orEmpty())
                if (it is NetworkResult.Error) _language.value = NetworkResult.Error(it.error, it.message)
            }
        }
    }

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        return currentState
    }

    sealed class ViewAction : BaseViewModel.ViewAction
    sealed class ViewState : BaseViewModel.ViewState {
        object Initial : ViewState()
    }
}
