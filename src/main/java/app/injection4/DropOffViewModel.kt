/*
 * Sends a new drop-off state for one order item, then passes what that call returns on as a
 * real-time status update. The two use cases are chained, so the status update starts only after
 * the drop-off update has produced a value. Success is posted on updated, and errors go to the
 * base class's failure handling.
 */
package app.injection4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.ride.DropOffState
import app.dispatch.BaseViewModel
import realtimestatus.SetRealTimeStatusParams
import realtimestatus.UpdateStatusUseCase
import app.ridestatus2.SendServiceUseCase

internal class DropOffViewModel(
    private val updateSendDropOffStateUseCase: SendServiceUseCase,
    private val setRealTimeStatusUseCase: UpdateStatusUseCase
) : BaseViewModel() {

    private val mutableUpdated = MutableLiveData<Unit>()
    val updated: LiveData<Unit> = mutableUpdated

    fun updateDropOffState(tripId: String, orderUUID: String, dropOffState: DropOffState) {

        // The value the lambda receives from requestCompletable goes into the use case params as
        // their fourth argument.
        requestCompletable({
            updateSendDropOffStateUseCase.execute(
                SendServiceUseCase.Params(
                    tripId, orderUUID, dropOffState, it
                )
            ).flatMapCompletable {
                // The result of the drop-off update becomes the second field of a RealTimeStatus,
                // and its first field is null.
                setRealTimeStatusUseCase.execute(
                    SetRealTimeStatusParams(
                        RealTimeStatus(null, it)
                    )
                )
            }
        }, {
            mutableUpdated.value = Unit
        }, {
            // The error is printed, passed to handleFailure with an empty callback, and the
            // handler returns false.
            it.printStackTrace()
            handleFailure(it) {}
            false
        })
    }
}
