/*
 * Supplies the help phone number for the invalid vehicle type screen, loading the configuration
 * only on demand and then caching it. Nothing loads until loadConfiguration is called. The use
 * case is then subscribed on the io scheduler and its result observed on the main thread; success
 * publishes helpPhoneNumber through phoneNumber and keeps the whole configuration.
 */
package app.invalidvehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.startup.GetConfigurationUseCase
import com.gartara.domain.entity.configuration.Configuration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class InvalidVehicleTypeViewModel(
  private val getLocalConfigurationUseCase: GetConfigurationUseCase
) : BaseViewModel() {

  private var configuration: Configuration? = null
  private val mutableNumber = MutableLiveData<String>()

  val phoneNumber: LiveData<String>
    get() = mutableNumber

  private fun onConfigurationLoaded(configuration: Configuration) {
    postConfiguration(configuration)
  }

  /**
   * countryCode is carried only so that the retry lambda repeats the call with the same argument;
   * the use case never receives it.
   */
  private fun onConfigurationFailed(countryCode: String?, error: Throwable) {
    handleFailure(error) { loadConfiguration(countryCode) }
  }

  private fun postConfiguration(configuration: Configuration) {
    mutableNumber.value = configuration.helpPhoneNumber
    this.configuration = configuration
  }

  fun loadConfiguration(countryCode: String?) {
    // Once a configuration is cached, later calls set its number again without querying the use
    // case, so the observers fire again.
    configuration?.also { config ->
      postConfiguration(config)
      return
    }

    getLocalConfigurationUseCase.getConfiguration(Unit)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe({ onConfigurationLoaded(it) }, { error -> onConfigurationFailed(countryCode, error) })
      .addTo(disposables)
  }
}
