/*
 * Loads the user's vehicles, maps them to list items with the active vehicle first, and exposes
 * them as LiveData next to the loading and failure state from BaseViewModel. Construction starts
 * both the vehicle load and a subscription to real-time status, which posts a refresh event
 * whenever the current service is active. Selecting a vehicle runs a chain of use cases on the io
 * scheduler, then reloads the list so the new order shows. Every subscription is registered
 * through addDisposable, and each error handler gives handleFailure a block that reloads the list
 * or retries the switch.
 */
package ui.vehicles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.checkout.AuthTokenState
import app.dispatch.BaseViewModel
import app.vehicle.DeleteCarVehicle
import app.vehicle.GetCarVehicles
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import com.gartara.domain.entity.vehicle_details.CarVehicleDetails
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import realtimestatus.DisconnectUseCase
import realtimestatus.GetWebSocketStateUseCase
import realtimestatus.ObserveRealTimeStatusUseCase
import vehicle.VehicleListItem

/**
 * View model for [VehiclesFragment].
 *
 * This view model maps [CarVehicleDetails] to [VehicleListItem].
 */
class VehiclesViewModel(
    private val getRealTimeStatusUseCase: ObserveRealTimeStatusUseCase,
    private val getUserVehiclesUseCase: GetCarVehicles,
    private val setVehicleAsCurrentByIdUseCase: DeleteCarVehicle,
    private val getCurrentWSConnectionStateUseCase: GetWebSocketStateUseCase,
    private val forceReconnectWSUseCase: DisconnectUseCase
) : BaseViewModel() {

    private val _vehicles = MutableLiveData<List<VehicleListItem>>()
    val vehicles: LiveData<List<VehicleListItem>> = _vehicles

    private val _refreshEvents = MutableLiveData<Unit>()
    val refreshEvents: MutableLiveData<Unit> = _refreshEvents

    init {
        loadVehicles()
        observeRealTimeStatus()
    }

    private fun observeRealTimeStatus() {
        getRealTimeStatusUseCase.execute(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onRealTimeStatus, ::onRealTimeError)
            .also(::addDisposable)
    }

    private fun onRealTimeStatus(status: RealTimeStatus) {
        val currentService = status.currentService

        // A status with no current service, or with an inactive one, posts nothing.
        if (currentService != null && currentService.isActive) {
            _refreshEvents.postValue(Unit)
        }
    }

    /**
     * A real-time error reloads the vehicle list rather than resubscribing to the status stream.
     */
    private fun onRealTimeError(t: Throwable) = handleFailure(t) {
        loadVehicles()
    }

    /**
     * Loading is set to true on subscribe and back to false after success or error; the mapping
     * runs after observeOn, on the main thread.
     */
    private fun loadVehicles() {
        getUserVehiclesUseCase.execute(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::onLoadStart)
            .doAfterTerminate(::onLoadEnd)
            .map { mapToVehicles(it) }
            .subscribe(::onVehiclesLoaded, ::onVehiclesError)
            .also(::addDisposable)
    }

    private fun onLoadStart(d: Disposable) {
        setLoading(true)
    }

    private fun onLoadEnd() {
        setLoading(false)
    }

    /**
     * Map [List<CarVehicleDetails>] to a [List<VehicleListItem>] applying a sorting so active
     * vehicles are at first.
     */
    private fun mapToVehicles(list: List<CarVehicleDetails>) = list.map {
        // Sorting by the negated flag puts active items first, since false orders before true, and
        // the stable sort keeps the other order; for example, [A inactive, B active, C inactive]
        // becomes [B, A, C]. A null id becomes an empty string.
        VehicleListItem(
            isActive = it.isActiveVehicle, //active vehicle is the same as current for the UI
            id = it.id.orEmpty(),
            make = it.make,
            model = it.model,
            color = it.color,
            registrationNumber = it.licensePlateNumber
        )
    }.sortedBy { !it.isActive }

    private fun onVehiclesLoaded(vehicles: List<VehicleListItem>) {
        _vehicles.postValue(vehicles)
    }

    private fun onVehiclesError(t: Throwable) = handleFailure(t) {
        loadVehicles()
    }

    private fun onSwitchStart(d: Disposable) {
        setLoading(true)
    }

    private fun onSwitchEnd() {
        setLoading(false)
    }

    private fun reloadAfterSwitch() {
        loadVehicles() //reload vehicles list to reorder changes
    }

    /**
     * On failure the same vehicle is passed back to selectVehicle, which restarts the whole chain
     * from the first use case.
     */
    private fun onSwitchError(vehicle: VehicleListItem, t: Throwable) = handleFailure(t) {
        selectVehicle(vehicle)
    }

    /**
     * Only a Connected socket is reconnected; any other state completes at once, so the chain
     * still reaches the reload.
     */
    private fun reconnectIfConnected(wsState: RealTimeWebSocketState): CompletableSource {
        return if (wsState is RealTimeWebSocketState.Connected) {
            forceReconnectWSUseCase.execute(Unit)
        } else {
            Completable.complete()
        }
    }

    /**
     * Select a vehicle as current, then force a web socket reconnection if the connection is open.
     */
    fun selectVehicle(vehicle: VehicleListItem) {
        // Each step starts only after the previous one completes: the use case runs with the
        // vehicle id, the token is refreshed, then the socket state is read. An error at any step
        // skips the rest and goes to onSwitchError.
        setVehicleAsCurrentByIdUseCase.execute(DeleteCarVehicle.Params(vehicle.id))
            .andThen(config.refreshToken(AuthTokenState(isAccessTokenUnAuthorized = false)))
            .andThen(getCurrentWSConnectionStateUseCase.execute(Unit))
            .flatMapCompletable {
                reconnectIfConnected(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::onSwitchStart)
            .doOnTerminate(::onSwitchEnd)
            .subscribe({
                reloadAfterSwitch()
            }, { t ->
                onSwitchError(vehicle, t)
            })
            .also(::addDisposable)
    }
}
