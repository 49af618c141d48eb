/*
 * Backs the ride screen. On creation it loads the supported vehicle type for the icon, and on
 * request it cancels a service and then signals finished. The loading, failure and session events
 * that the fragment observes come from BaseViewModel.
 */
package app.ride

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.ridestatus2.CancelServiceUseCase
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import vehicletype.GetSupportedVehicleTypeUseCase

class RideViewModel constructor(
    private val cancelServiceUseCase: CancelServiceUseCase,
    private val getSupportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase
) : BaseViewModel() {

    private val _vehicleType = MutableLiveData<VehicleType>()
    val vehicleType: LiveData<VehicleType> = _vehicleType

    private val _finished = MutableLiveData<Unit>()
    val finished: LiveData<Unit> = _finished

    init {
        // Runs once per view model instance, so a fragment recreated under the same owner reuses
        // the loaded type instead of querying again.
        loadSupportedVehicleTypes()
    }

    private fun loadSupportedVehicleTypes() {
        addDisposable(
            getSupportedVehicleTypeUseCase
                .execute(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { /* vehicle type stays unset; the default icon is kept */ }) {
                    _vehicleType.value = it
                }
        )
    }

    fun cancelService(service: Service) {
        // requestCompletable supplies the transport type to the first lambda. The second lambda
        // runs on success and emits finished, which the fragment uses to close its activity.
        requestCompletable({ transportType ->
            cancelServiceUseCase.execute(CancelServiceUseCase.CancelServiceParams(service, transportType))
        }, {
            _finished.value = Unit
        })
    }
}
