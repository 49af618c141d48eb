/*
 * Publishes each real-time status update as LiveData on the main thread, and starts observing as
 * soon as the view model is created.
 */
package app.realtimestatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import realtimestatus.ObserveRealTimeStatusUseCase

class RealTimeStatusViewModel(
    private val getRealTimeStatusUpdateUseCase: ObserveRealTimeStatusUseCase
) : BaseViewModel() {

    private val realTimeStatusData = MutableLiveData<RealTimeStatus>()
    val realTimeStatusLiveData: LiveData<RealTimeStatus> = realTimeStatusData

    init {
        observeStatus()
    }

    /**
     * Completion leads to a new subscription; after an error the failure's retry action does.
     */
    private fun observeStatus() {
        // Each restart adds a new disposable, so every subscription is tracked through
        // addDisposable.
        addDisposable(
            getRealTimeStatusUpdateUseCase.execute(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                // Subscribe again when the stream completes
                .subscribe(::postStatus, ::onStatusError, ::restartObservation)
        )
    }

    private fun restartObservation() {
        observeStatus()
    }

    private fun postStatus(realTimeStatus: RealTimeStatus) {
        realTimeStatusData.value = realTimeStatus
    }

    private fun onStatusError(throwable: Throwable) {
        // The throwable becomes a failure that carries restartObservation as its retry, and that
        // failure is passed to handleKnownFailure.
        handleKnownFailure(toFailure(throwable, ::restartObservation))
    }

}
