/*
 * Loads the app configuration and publishes its help phone number through read-only LiveData.
 * Results are observed on the main thread, and each subscription is handed to addDisposable.
 * Failures go to handleFailure, with this same load passed as the retry.
 */
package support.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.startup.GetConfigurationUseCase
import com.gartara.domain.entity.configuration.Configuration
import io.reactivex.android.schedulers.AndroidSchedulers

class SupportViewModel(
    private val getLocalConfigurationUseCase: GetConfigurationUseCase
) : BaseViewModel() {

    /**
     * This is the mutable backing field; callers see it only through supportPhoneLive.
     */
    private val configurationLiveData = MutableLiveData<String>()
    val supportPhoneLive : LiveData<String> = configurationLiveData

    private fun onConfigurationLoaded(loadedConfiguration: Configuration) {
        configurationLiveData.postValue(loadedConfiguration.helpPhoneNumber)
    }

    private fun onConfigurationFailed(e: Throwable) {
        // loadConfiguration is passed as the retry action, so a retry starts a fresh subscription.
        handleFailure(e, ::loadConfiguration)
    }

    /**
     * No subscribeOn is set here, so the upstream work runs wherever the use case schedules it.
     * Each call adds a new subscription.
     */
    fun loadConfiguration() {
        getLocalConfigurationUseCase.getConfiguration(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onConfigurationLoaded, ::onConfigurationFailed)
            .apply(::addDisposable)
    }
}
