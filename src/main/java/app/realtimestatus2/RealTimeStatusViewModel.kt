/*
 * Exposes the latest real-time status as LiveData by subscribing to the observe use case at
 * construction and delivering values on the main thread. When the stream ends by completion or
 * error, doAfterTerminate starts a fresh subscription, and errors are also turned into a failure
 * whose retry subscribes again.
 */
package app.realtimestatus2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import realtimestatus.ObserveRealTimeStatusUseCase

class RealTimeStatusViewModel(
    private val getRealTimeStatusUpdateUseCase: ObserveRealTimeStatusUseCase
) : BaseViewModel() {

    private val mutableStatus: MutableLiveData<RealTimeStatus> = MutableLiveData()

    val status: LiveData<RealTimeStatus> = mutableStatus

    init {
        subscribeToStatus()
    }

    // Resubscribes whenever the stream terminates, so status updates keep flowing.
    private fun subscribeToStatus() {
        addDisposable(
            getRealTimeStatusUpdateUseCase.execute(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { resubscribe() }
                .subscribe(
                    { status -> onStatusReceived(status) },
                    { error -> onStatusError(error) }
                )
        )
    }

    private fun resubscribe() = subscribeToStatus()

    private fun onStatusReceived(status: RealTimeStatus) {
        // Assigning value requires the main thread, which the observeOn above provides.
        mutableStatus.value = status
    }

    private fun onStatusError(error: Throwable) {
        // The retry lambda given here opens a new subscription.
        val failure = toFailure(error) { subscribeToStatus() }
        handleKnownFailure(failure)
    }
}
