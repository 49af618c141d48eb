/*
 * Drives a driver's handling of an incoming service dispatch for one service type: it creates the
 * service, reports screen closing and notification, loads bonus points and vehicle types, and
 * watches the real-time status for an aborted ride. Results reach the UI through LiveData fields
 * that are written on the main thread or posted. The use cases are protected lateinit fields, so
 * each one must be assigned before the method that uses it runs. Two of them are assigned through
 * attach methods, which also start their streams at once. Failed loads go to handleFailure with a
 * lambda that retries the same call.
 */
package app.dispatch

import app.analytics.EventReason
import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.ride.State
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.ui.performance.PointsUI
import realtimestatus.ObserveRealTimeStatusUseCase
import app.ridestatus2.CreateServiceUseCase
import app.ridestatus2.CreateServiceParams
import app.ridestatus2.DispatchServiceUseCase
import app.ridestatus2.RideRequestParams
import app.ridestatus2.ServiceRequestUseCase
import app.startup.GetConfigurationUseCase
import app.startup.PerformanceBonusFeatureUseCase
import vehicletype.GetSupportedVehicleTypeUseCase

/**
 * Abstract base class whose constructor service type decides which Feature entry in the
 * configuration supplies the point values.
 */
abstract class DispatchViewModel(private val serviceType: KnownServiceTypes) : BaseViewModel() {

    /**
     * Reading any of these lateinit use cases before it is assigned throws
     * UninitializedPropertyAccessException. Being protected lets subclasses assign them.
     */
    protected lateinit var rideUseCase: CreateServiceUseCase
    protected lateinit var realTimeStatusRepository: ObserveRealTimeStatusUseCase
    private val mutablePoints = MutableLiveData<PointsUI>()

    val points: LiveData<PointsUI>
        get() = mutablePoints

    private val mutableCompletion = MutableLiveData<Unit>()

    val completion: LiveData<Unit>
        get() = mutableCompletion

    private val mutableVehicleType = MutableLiveData<VehicleType>()

    val vehicleType: LiveData<VehicleType>
        get() = mutableVehicleType

    protected lateinit var rideRepository: GetSupportedVehicleTypeUseCase

    protected lateinit var dispatchRepository: DispatchServiceUseCase

    protected lateinit var screenRepository: ServiceRequestUseCase

    protected lateinit var pointsRepository: PerformanceBonusFeatureUseCase

    protected lateinit var configurationRepository: GetConfigurationUseCase

    /**
     * The view model starts with loading cleared.
     */
    init {
        setLoading(false)
    }

    /**
     * The lambda passed to requestCompletable receives a value that is bundled with the dispatch
     * into CreateServiceParams. On success, completion is posted, and postValue is safe to call
     * from a background thread.
     */
    fun requestDispatch(dispatch: ServiceDispatch) {
        requestCompletable({
            rideUseCase.execute(CreateServiceParams(dispatch, it))
        }, {
            mutableCompletion.postValue(Unit)
        })
    }

    fun loadPoints(dispatch: ServiceDispatch) {
        // zip emits only after both the configuration and the bonus flag succeed. The
        // configuration is first reduced to the points of this service type's feature, so the pair
        // holds (points, isEnabled). Unlike loadVehicleTypes, no subscribeOn is set here.
        Single.zip(configurationRepository.getConfiguration(Unit).map {
            it.features.findServiceFeature().points
        }, pointsRepository.invoke(Unit), { t1, t2 ->
            t1 to t2
        })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (points, isEnabled) ->
                mutablePoints.value = PointsUI(when (dispatch.paymentMethod) {
                    ServiceDispatch.ServicePaymentMethod.CASH -> points.cash
                    ServiceDispatch.ServicePaymentMethod.CREDIT -> points.credit
                    ServiceDispatch.ServicePaymentMethod.BUSINESS -> points.business
                    ServiceDispatch.ServicePaymentMethod.MOBILE_MONEY -> points.mobileMoney
                }, isEnabled)
            }, {
                // The retry lambda handed to handleFailure reruns loadPoints with the same
                // dispatch.
                handleFailure(it) {
                    loadPoints(dispatch)
                }
            })
            .addTo(disposables)
    }

    /**
     * The work is subscribed on the io scheduler, and results are observed on the main thread
     * before being assigned with value. LiveData.value must be set on the main thread, so
     * observeOn has to come before subscribeBy.
     */
    private fun loadVehicleTypes() {
        addDisposable(
            rideRepository.execute(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    handleFailure(it) {
                        loadVehicleTypes()
                    }
                }) {
                    mutableVehicleType.value = it
                }
        )
    }

    @SuppressLint("CheckResult")
    fun closeIncomingScreen(dispatch: ServiceDispatch) {
        // The dispatch is sent with the CLOSE_INCOMING_SCREEN reason, and the result is delivered
        // on the main thread to the two handlers below.
        screenRepository.execute(RideRequestParams(dispatch, EventReason.CLOSE_INCOMING_SCREEN))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCloseScreenSuccess() }, { onCloseScreenError(it) })
    }

    private fun onCloseScreenError(throwable: Throwable) {
    }

    private fun onCloseScreenSuccess() {
    }

    /**
     * loading2 carries the abort flag produced by observeRideAbortion.
     */
    private val mutableLoading2 = MutableLiveData<Boolean>()
    val loading2: LiveData<Boolean>
        get() = mutableLoading2

    /**
     * Only statuses that have a pending service pass the filter. Each of them maps to whether that
     * service is ABORTED, so loading2 becomes true on abort and false for any other state. A
     * status with no pending service emits nothing and leaves the last value in place.
     */
    private fun observeRideAbortion() {
        addDisposable(
            realTimeStatusRepository.execute(Unit)
                .filter { it.hasService }
                .map { it.isAborted }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    handleFailure(it) {
                        observeRideAbortion()
                    }
                }) {
                    mutableLoading2.value = it
                }
        )
    }

    fun attachRealTimeStatus(repository: ObserveRealTimeStatusUseCase) {
        // The field must be assigned before observeRideAbortion runs, because that method reads
        // it.
        realTimeStatusRepository = repository
        observeRideAbortion()
    }

    fun attachRideRepository(repository: GetSupportedVehicleTypeUseCase) {
        // As above, the repository is stored first, because loadVehicleTypes reads it.
        rideRepository = repository
        loadVehicleTypes()
    }

    @SuppressLint("CheckResult")
    fun notifyDispatch(dispatch: ServiceDispatch) {
        // The dispatch is passed straight to the dispatch use case, and the outcome is delivered
        // on the main thread.
        dispatchRepository.execute(dispatch)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onNotifySuccess() }, { onNotifyError(it) })
    }

    private fun onNotifyError(throwable: Throwable) {
    }

    private fun onNotifySuccess() {
    }

    /**
     * When pendingService is null, the comparison is null == ABORTED, which is false.
     */
    private val RealTimeStatus.isAborted: Boolean
        get() = pendingService?.state == State.ABORTED

    private val RealTimeStatus.hasService: Boolean
        get() = pendingService != null

    // Picks the feature entry that matches this view model's service type
    private fun List<Feature>.findServiceFeature(): Feature.ServiceFeature = first {
        // first throws NoSuchElementException when no feature matches the type. The cast throws
        // ClassCastException when the matched entry is not a ServiceFeature.
        when (serviceType) {
            KnownServiceTypes.RIDE -> it is Feature.Ride
            KnownServiceTypes.SEND -> it is Feature.Send
            KnownServiceTypes.FOOD -> it is Feature.Food
        }
    } as Feature.ServiceFeature
}
