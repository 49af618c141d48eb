/*
 * Exposes the latest real-time status as LiveData. The use case stream is subscribed at
 * construction and read on the main thread. It is resubscribed after completion and through the
 * failure's retry, and each subscription joins disposables.
 */
package app.ui.realtime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import realtimestatus.ObserveRealTimeStatusUseCase

class RealTimeStatusViewModel(
    private val getRealTimeStatusUpdateUseCase: ObserveRealTimeStatusUseCase
) : BaseViewModel() {

    private val mutableStatus = MutableLiveData<RealTimeStatus>()

    val status: LiveData<RealTimeStatus> = mutableStatus

    init {
        subscribeToStatus()
    }

    private fun subscribeToStatus() {
        // Completion resubscribes, keeping the stream alive; after an error the failure's retry resubscribes;
        // updates are delivered on the main thread.
        getRealTimeStatusUpdateUseCase.execute(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::postStatus, ::onStatusError, ::resubscribeAfterTerminate)
            .addTo(disposables)
    }

    private fun resubscribeAfterTerminate() {
        subscribeToStatus()
    }

    private fun postStatus(status: RealTimeStatus) {
        // setValue is allowed here because observeOn already moved delivery to the main thread.
        mutableStatus.setValue(status)
    }

    private fun onStatusError(throwable: Throwable) {
        // The lambda given to toFailure starts a fresh subscription whenever it is invoked.
        val failure = toFailure(throwable) { subscribeToStatus() }
        handleKnownFailure(failure)
    }

}
