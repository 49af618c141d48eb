/*
 * Publishes the current send-type ride service and the configuration as LiveData for the UI. On
 * construction it subscribes to real-time status updates, keeps only those carrying a current
 * service, and publishes each one on the main thread. It raises the loading flag on subscribe and
 * lowers it after each status arrives. updateService moves the published service to its next state
 * through the use case and publishes the result. loadConfiguration runs only when the UI calls it,
 * and each stream's failure goes to handleFailure with a retry that resubscribes.
 */
package app.sendorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.ridestatus2.RideStateServiceUseCase
import app.ridestatus2.ServiceSendRequest
import app.startup.GetConfigurationUseCase
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.ride.Service
import io.reactivex.android.schedulers.AndroidSchedulers
import realtimestatus.ObserveRealTimeStatusUseCase

class ServiceViewModel(
        private val getLocalConfigurationUseCase: GetConfigurationUseCase,
        private val updateStateServiceUseCase: RideStateServiceUseCase<Service.Send>,
        private val getRealTimeStatusUpdateUseCase: ObserveRealTimeStatusUseCase
) : BaseViewModel() {

    private val loading2 = MutableLiveData<Boolean>()

    val getLoading2: LiveData<Boolean>
        get() = loading2

    private val configurationState = MutableLiveData<Configuration>()
    val configuration: LiveData<Configuration> = configurationState

    private val serviceState = MutableLiveData<Service.Send>()
    val service: LiveData<Service.Send> = serviceState

    init {
        // Starting in init means status updates flow as soon as the view model exists, before any
        // UI call.
        observeRealTimeStatus()
    }

    /**
     * distinct() drops any service equal to one already emitted during this subscription, not only
     * consecutive repeats.
     */
    private fun observeRealTimeStatus() =
            addDisposable(
                    getRealTimeStatusUpdateUseCase
                            .execute(Unit)
                            .filter { it.currentService != null }
                            .map { it.currentService }
                            .distinct()
                            .doOnSubscribe { loading2(true) }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    {
                                        onServiceStatus(it)
                                    },
                                    { onRealTimeError(it) })
            )

    private fun onRealTimeError(it: Throwable) {
        // The retry resubscribes the whole stream, so doOnSubscribe raises the loading flag again
        // and distinct() starts with an empty history.
        handleFailure(it) { observeRealTimeStatus() }
    }

    private fun onServiceStatus(it: Service?) {
        // The cast requires every current service in the status to be a Service.Send.
        onServiceSend(it as Service.Send)
        loading2(false)
    }

    fun updateService() {
        // Nothing happens until a service has been published, because the request is built from
        // the current value.
        serviceState.value?.let { send ->
            requestSingle({ updateStateServiceUseCase.transitionService(ServiceSendRequest(send, it)) }, {
                onServiceSend(it)
            })
        }
    }

    private fun onServiceSend(it: Service.Send) {
        // setValue must run on the main thread, which the observeOn calls before subscribe
        // provide.
        serviceState.setValue(it)
    }

    private fun loading2(loading: Boolean) {
        loading2.setValue(loading)
    }

    fun loadConfiguration() =
            addDisposable(
                    getLocalConfigurationUseCase
                            .getConfiguration(Unit)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    {
                                        onConfiguration(it)
                                    },
                                    {
                                        onConfigurationError(it)
                                    }
                            )
            )

    private fun onConfigurationError(it: Throwable) {
        handleFailure(it) { loadConfiguration() }
    }

    private fun onConfiguration(configuration: Configuration) {
        configurationState.setValue(configuration)
    }

    /**
     * Null until the first status with a current service has been delivered.
     */
    val currentService: Service.Send?
        get() = service.value
}
