/*
 * Loads the selected environment from the manager in a coroutine wrapped as an Rx Single, then
 * publishes its display name on the main thread through environmentName.
 */
package welcome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.provision.injection.EnvironmentManager
import environment2.EnvironmentConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx2.rxSingle

class WelcomeViewModel(private val environmentManager: EnvironmentManager) : BaseViewModel() {
    private val mutableEnvironmentName = MutableLiveData<String>()
    val environmentName: LiveData<String> = mutableEnvironmentName

    fun loadSelectedEnvironmentName() {
        // The subscription is kept with addDisposable, and switching to the main thread lets
        // setValue run, since LiveData allows it only there.
        addDisposable(
            rxSingle { environmentManager.getSelectedEnvironment() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::handleEnvironmentSuccess,
                    ::handleEnvironmentError
                )
        )
    }

    private fun handleEnvironmentSuccess(environmentConfig: EnvironmentConfig) {
        // Posts null when environmentType is null.
        mutableEnvironmentName.setValue(
            environmentConfig.environmentType?.displayName
        )
    }

    private fun handleEnvironmentError(throwable: Throwable) {
        // The retry lambda restarts the whole load with a new subscription.
        handleFailure(throwable) {
            loadSelectedEnvironmentName()
        }
    }
}
