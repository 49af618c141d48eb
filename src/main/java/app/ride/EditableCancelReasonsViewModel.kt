/*
 * Sends a cancel request for a stored ride with a free-text reason and emits one Unit on
 * closeEvents when the completion callback runs. setRide must be called before cancelService,
 * which dereferences the ride with !!.
 */
package app.ride

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.ridestatus2.CancelServiceUseCase
import com.gartara.domain.entity.ride.Service

class EditableCancelReasonsViewModel(private val cancelServiceUseCase: CancelServiceUseCase) :
    BaseViewModel() {
    private val _closeEvents: MutableLiveData<Unit> = MutableLiveData<Unit>()

    private var ride: Service.Ride? = null

    val closeEvents: LiveData<Unit>
        get() = _closeEvents

    fun setRide(ride: Service.Ride) {
        this.ride = ride
    }

    fun cancelService(reason: String) {
        requestCompletable(
            { sourceType->cancelServiceUseCase.execute(CancelServiceUseCase.CancelServiceParams(ride!!, sourceType, reason))},
            {_closeEvents.value = Unit })
    }
}
