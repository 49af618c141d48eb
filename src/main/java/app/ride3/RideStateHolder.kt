/*
 * Holds a ride screen's observable state, keeping each value in a private MutableLiveData and
 * exposing it read-only. Every setter uses postValue, so callers may write from any thread and
 * observers see the change later on the main thread. isLoadingState is only stored.
 */
package app.ride3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gartara.domain.entity.ride.Service

class RideStateHolder(val isLoadingState: LiveData<Boolean>) {
    private val _rideData = MutableLiveData<Service.Ride>()
    val ride = _rideData as LiveData<Service.Ride>
    private val _progress = MutableLiveData<Boolean>()
    val progress = _progress as LiveData<Boolean>
    /**
     * Starts with Unit, so an observer receives a trigger as soon as it attaches; clearTrigger
     * later replaces it with null.
     */
    private val _trigger = MutableLiveData<Unit?>(Unit)
    val trigger = _trigger as LiveData<Unit?>
    private val _stopAction = MutableLiveData<Pair<String?, Service.Ride>?>()
    val stopAction = _stopAction as LiveData<Pair<String?, Service.Ride>?>
    private val _stopping = MutableLiveData<Boolean>()
    val stopping = _stopping as LiveData<Boolean>

    fun setRide(r: Service.Ride) {
        _rideData.postValue(r)
    }

    fun SHOW() {
        _progress.postValue(true)
    }

    fun HIDE() {
        _progress.postValue(false)
    }

    fun postTrigger() {
        _trigger.postValue(Unit)
    }

    fun requestStop() {
        // Pairs a null message with the current ride; if no ride has been set yet, the early
        // return posts nothing.
        _stopAction.postValue(null to (ride.value ?: return))
    }

    fun requestStopWithMsg(m: String?) {
        _stopAction.postValue(m to (ride.value ?: return))
    }

    fun setStopping(v: Boolean) {
        _stopping.postValue(v)
    }

    fun clearTrigger() {
        _trigger.postValue(null)
    }

    fun clearStopAction() {
        _stopAction.postValue(null)
    }
}
