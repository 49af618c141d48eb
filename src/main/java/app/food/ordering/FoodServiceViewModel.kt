/*
 * Keeps the current food service and the local configuration in LiveData for the food screens.
 * init starts observing the real-time status stream, where statuses that carry a current service
 * are mapped to it and values already seen are dropped. Each remaining service is cast to a food
 * service and posted on the main thread. Configuration loads on demand, and updateFoodServiceState
 * sends a transition request for the stored service and posts the service that comes back. Errors
 * go to handleFailure with a retry that either resubscribes or reloads.
 */
package app.food.ordering

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.ridestatus2.RideStateServiceUseCase
import app.ridestatus2.ServiceSendRequest
import app.startup.GetConfigurationUseCase
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.ride.Service
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import realtimestatus.ObserveRealTimeStatusUseCase

class FoodServiceViewModel(
    private val getLocalConfigurationUseCase: GetConfigurationUseCase,
    private val updateStateServiceUseCase: RideStateServiceUseCase<Service.Food>,
    private val getRealTimeStatusUpdateUseCase: ObserveRealTimeStatusUseCase
) : BaseViewModel() {

    private val configurationData = MutableLiveData<Configuration>()
    val configurationLiveData: LiveData<Configuration> = configurationData

    private val foodServiceData = MutableLiveData<Service.Food>()
    val foodServiceLiveData: LiveData<Service.Food> = foodServiceData

    init {
        observeRealTimeStatus()
    }

    private fun restartStatusObservation() {
        observeRealTimeStatus()
    }

    private fun forwardFoodService(food: Service.Food) {
        postFoodService(food)
    }

    fun loadConfiguration() {
        getLocalConfigurationUseCase.getConfiguration(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::postConfiguration, ::onConfigurationError)
            .addTo(disposables)
    }

    private fun postConfiguration(configuration: Configuration) {
        configurationData.value = configuration
    }

    private fun onConfigurationError(throwable: Throwable) {
        handleFailure(throwable) {
            loadConfiguration()
        }
    }

    /**
     * Reads the same value as foodServiceLiveData, and stays null until a status or a transition
     * result has been posted.
     */
    val foodService: Service.Food?
        get() = foodServiceLiveData.value

    private fun observeRealTimeStatus() {
        getRealTimeStatusUpdateUseCase.execute(Unit)
            .filter(::hasFoodService)
            .map(::extractFoodService)
            .distinct()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onFoodServiceStatus, ::onStatusError)
            .addTo(disposables)
    }

    private fun hasFoodService(status: RealTimeStatus) = status.currentService != null

    private fun extractFoodService(status: RealTimeStatus): Service? = status.currentService

    private fun onFoodServiceStatus(service: Service?) {
        // Assumes every current service on this stream is a Service.Food, since any other type
        // fails the cast.
        postFoodService(service as Service.Food)
    }

    private fun onStatusError(throwable: Throwable) {
        handleFailure(throwable, ::restartStatusObservation)
    }

    private fun postFoodService(food: Service.Food) {
        foodServiceData.value = food
    }

    fun updateFoodServiceState() {
        val service = foodServiceData.value
        // Does nothing while no service has been posted; requestSingle supplies the transport type
        // used to build the request.
        if (service != null) {
            requestSingle({ transportType ->
                updateStateServiceUseCase.transitionService(ServiceSendRequest(service, transportType))
            }, onSuccess = ::forwardFoodService)
        }
    }

}
