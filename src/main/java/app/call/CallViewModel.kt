/*
 * Loads the app configuration on an IO thread and exposes its help phone number as LiveData for
 * CallFragment. Results are delivered on the main thread, each subscription is handed to
 * addDisposable, and errors go to handleFailure with a retry.
 */
package app.call

import androidx.lifecycle.MutableLiveData
import app.configuration2.ConfigurationRepository2
import app.dispatch.BaseViewModel
import com.gartara.domain.entity.configuration.Configuration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CallViewModel(
    private val repository: ConfigurationRepository2
) : BaseViewModel() {
    private val _emergencyNumber = MutableLiveData<String>()
    /**
     * Exposes the same object as the private field, so anything holding this reference can also
     * post values to it.
     */
    val emergencyNumber: MutableLiveData<String> = _emergencyNumber

    init {
        // This runs once per view-model instance. A failed load is posted as a failure whose
        // retry loads again.
        loadConfiguration()
    }

    private fun postPhoneNumber(configuration: Configuration) {
        // postValue is thread-safe, although the result already arrives on the main thread because
        // of observeOn.
        _emergencyNumber.postValue(configuration.helpPhoneNumber)
    }

    private fun onLoadError(error: Throwable) {
        handleFailure(error) { loadConfiguration() }
    }

    /**
     * Each call, including each retry, adds a new subscription to the disposables kept by
     * BaseViewModel.
     */
    private fun loadConfiguration() = addDisposable(
        repository
            .getConfiguration()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::postPhoneNumber, ::onLoadError)
    )
}
