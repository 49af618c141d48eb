/*
 * Drives a ride screen. On creation it subscribes to real-time status updates and pushes each new
 * current service into a RideStateHolder, which also starts a customer and configuration load for
 * that service; it loads the supported vehicle type as well. addStop and updateRideState act on
 * the ride held in the holder, while checkSavedSos reads the status stream directly. Each load
 * passes its failures to handleFailure together with a lambda that re-runs the same load.
 */
package app.ride3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.user.Customer
import com.gartara.domain.entity.vehicletype.VehicleType
import app.dispatch.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import realtimestatus.ObserveRealTimeStatusUseCase
import app.ridestatus2.RideStateServiceUseCase
import app.ridestatus2.ServiceSendRequest
import app.ride4.AddRideStopUseCase
import sos.usecase.GetSavedSosUseCase
import app.startup.GetConfigurationUseCase
import app.user.GetCustomerByIdUseCase
import vehicletype.GetSupportedVehicleTypeUseCase

class RideViewModel(
    private val getCustomerByIdUseCase: GetCustomerByIdUseCase,
    private val getLocalConfigurationUseCase: GetConfigurationUseCase,
    private val updateStateServiceUseCase: RideStateServiceUseCase<Service.Ride>,
    private val addRideStopUseCase: AddRideStopUseCase,
    private val getRealTimeStatusUpdateUseCase: ObserveRealTimeStatusUseCase,
    private val getSupportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase,
    private val getCachedSosIDUseCase: GetSavedSosUseCase
) : BaseViewModel() {

    /**
     * Passes loading into the holder, which only keeps it as isLoadingState.
     */
    private val rideState = RideStateHolder(loading)
    private val _cust = MutableLiveData<Customer>()
    val customer = _cust as LiveData<Customer>
    private val _cfg = MutableLiveData<Configuration>()
    val configuration = _cfg as LiveData<Configuration>

    private val _stopFailure = MutableLiveData<Failure>()
    private val stopFailure = _stopFailure as LiveData<Failure>

    private val _vt = MutableLiveData<VehicleType>()
    val vehicleType = _vt as LiveData<VehicleType>

    private val _sosChecking = MutableLiveData<Boolean>()
    val sosChecking = _sosChecking as LiveData<Boolean>

    init {
        observeRideStatus()
        loadVehicleType()
    }

    private fun observeRideStatus() {
        // Keeps only updates that carry a current service. distinct() then drops any service equal
        // to one already emitted in this subscription, not only back-to-back repeats.
        getRealTimeStatusUpdateUseCase.execute(Unit).filter {
            it.currentService != null
        }.map {
            it.currentService
        }.distinct().doOnSubscribe {
            // Progress is shown once on subscribe and hidden again each time a ride is delivered.
            rideState.SHOW()
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            val x = rideState
            x.setRide(it as Service.Ride)
            x.HIDE()
            // Every distinct ride starts its own load, and earlier loads keep running, each
            // tracked by its own disposable.
            loadCustomerAndConfiguration(it)

        }, { handleFailure(it, { observeRideStatus() }) }).also { addDisposable(it) }
    }

    private fun loadCustomerAndConfiguration(service: Service) {

        // If the service already embeds its customer, that customer is used as is; otherwise it is
        // fetched by passengerId. zip waits for both results, so neither LiveData is set when
        // either source fails.
        Single.zip(
            if (service.customer != null) Single.just(service.customer)
            else getCustomerByIdUseCase.getSingle(service.passengerId),
            getLocalConfigurationUseCase.getConfiguration(Unit)) { customer: Customer?, c: Configuration ->
            customer to c
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _cust.value = it.first
                    _cfg.value = it.second
                },
                { handleFailure(it, { loadCustomerAndConfiguration(service) }) }
            ).also { addDisposable(it) }
    }

    private fun loadVehicleType() {
        // Runs once from init on the io scheduler; on error the retry lambda repeats the whole
        // load.
        getSupportedVehicleTypeUseCase.execute(Unit).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { handleFailure(it, { loadVehicleType() }) }, onSuccess = {
                _vt.value = it

            }).also { addDisposable(it) }
    }

    fun addStop() {
        rideState.ride.value?.let { ride ->
            requestSingle(
                {
                    addRideStopUseCase.addRideStop(AddRideStopUseCase.AddRideStopParams(ride, it))
                },
                { },
                {
                    // Receives the failure and returns a Boolean. It first re-posts the held ride
                    // so observers get it again. An AddStopError is stored in stopFailure and
                    // yields false; any other failure yields true.
                    val r = rideState.ride.value
                    r?.let { rideState.setRide(it) }
                    var p = true
                    if (it is Failure.AddStopError) {
                        p = false
                        _stopFailure.value = it

                    }

                    p

                }
            )
        }
    }

    // Emits whether the saved SOS belongs to the trip currently in progress
    fun checkSavedSos() {
        // Compares the saved SOS trip id with the tripId of the first status update only.
        // firstOrError makes the zip fail if the status stream completes without emitting.
        getCachedSosIDUseCase.getSavedSos(Unit).zipWith(
            getRealTimeStatusUpdateUseCase.execute(Unit).firstOrError().map { it.currentService?.tripId ?: "" }) { sos, id -> sos.tripID == id }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { _ ->
                rideState.setStopping(true)
            }
            .doAfterTerminate {
                // Runs after either success or error, so stopping is cleared in both cases.
                rideState.setStopping(false)
            }.subscribe({
                if (it) _sosChecking.postValue(true) else _sosChecking.postValue(false)
            }, {
                // Any error, including a failed SOS lookup or an empty status stream, is reported
                // as false.
                _sosChecking.postValue(false)
            }).addTo(disposables)
    }

    fun updateRideState() {
        // Sends nothing when no ride is held; on success the returned ride replaces the held one.
        rideState.ride.value?.let { ride ->
            requestSingle(
                { updateStateServiceUseCase.transitionService(ServiceSendRequest(ride, it)) },
                { rideState.setRide(it) }
            )
        }
    }

    /**
     * Returns the holder itself, so the view observes ride, progress and the holder's other
     * LiveData through it.
     */
    fun model() = rideState
}
