/*
 * Loads the configuration as soon as the view model is built and exposes it through read-only
 * LiveData. The use case's result is delivered on the main thread, so the value can be set
 * directly. The subscription joins disposables.
 */
package app.forgotpin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.startup.GetConfigurationUseCase
import com.gartara.domain.entity.configuration.Configuration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class ConfigurationViewModel(
    private val getLocalConfigurationUseCase: GetConfigurationUseCase
) : BaseViewModel() {

    private val mutableConfiguration = MutableLiveData<Configuration>()

    val configuration: LiveData<Configuration>
        get() = mutableConfiguration

    private fun onConfigurationLoaded(configuration: Configuration) {
        mutableConfiguration.value = configuration
    }

    private fun onConfigurationFailed(error: Throwable) {
        // The retry lambda given to handleFailure starts a fresh load, so a retry repeats the
        // whole request.
        handleFailure(error) { loadConfiguration() }
    }

    private fun loadConfiguration() {
        getLocalConfigurationUseCase.getConfiguration(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onConfigurationLoaded, ::onConfigurationFailed)
            .addTo(disposables)
    }

    init {
        loadConfiguration()
    }
}
