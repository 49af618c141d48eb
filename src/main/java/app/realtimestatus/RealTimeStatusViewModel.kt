package app.realtimestatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import realtimestatus.ObserveRealTimeStatusUseCase

/**
 * Republishes every real-time status on the main thread.
 */
class RealTimeStatusViewModel(
    private val getRealTimeStatusUpdateUseCase: ObserveRealTimeStatusUseCase
) : BaseViewModel() {

    private val realTimeStatusData = MutableLiveData<RealTimeStatus>()
    val realTimeStatusLiveData: LiveData<RealTimeStatus> = realTimeStatusData

    init {
        observeStatus()
    }

    /**
     * doAfterTerminate runs after completion and after error alike, so either ending leads to a
     * new subscription.
     */
    private fun observeStatus() {
        addDisposable(
            getRealTimeStatusUpdateUseCase.execute(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                // Subscribe again whenever the stream terminates
                .doAfterTerminate(::restartObservation)
                .subscribe(::postStatus, ::onStatusError)
        )
    }

    private fun restartObservation() {
        observeStatus()
    }

    private fun postStatus(realTimeStatus: RealTimeStatus) {
        realTimeStatusData.value = realTimeStatus
    }

    private fun onStatusError(throwable: Throwable) {
        // The failure carries restartObservation as its retry action.
        handleKnownFailure(toFailure(throwable, ::restartObservation))
    }

}
