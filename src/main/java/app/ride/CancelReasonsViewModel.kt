/*
 * Loads the cancellation reasons for one ride, exposes them as LiveData and sends the cancel
 * request for a chosen reason. setRide must run before fetchReasons or cancelService, because both
 * dereference the stored ride with !!. A fetch sets the loading flag from BaseViewModel while it
 * runs, maps each string to a CancellationReasonUI and publishes the list on reasons. The
 * completion callback of a cancel emits one Unit on closeEvents.
 */
package app.ride

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cancellation.CancellationReasonUI
import app.dispatch.BaseViewModel
import app.ridestatus2.CancelServiceUseCase
import app.ridestatus2.RideStopsLoader
import com.gartara.domain.entity.ride.Service
import io.reactivex.disposables.Disposable

class CancelReasonsViewModel(
    private val getCancelationReasonsUseCase: RideStopsLoader,
    private val cancelServiceUseCase: CancelServiceUseCase
) : BaseViewModel() {
    /**
     * Holds the last mapped list; the list screen's observer passes it to its adapter.
     */
    private val _reasons: MutableLiveData<List<CancellationReasonUI>> = MutableLiveData<List<CancellationReasonUI>>()
    private var ride: Service.Ride? = null

    private val _closeEvents: MutableLiveData<Unit> = MutableLiveData<Unit>()

    val reasons: LiveData<List<CancellationReasonUI>>
        get() = _reasons

    val closeEvents: LiveData<Unit>
        get() = _closeEvents


    fun setRide(ride: Service.Ride){
        this.ride = ride
    }

    fun fetchReasons() {
        // On error, onFetchError clears the loading flag first. The subscribe error branch then
        // passes the throwable to handleFailure with fetchReasons as the retry, so a retry repeats
        // the whole load.
        addDisposable(
            getCancelationReasonsUseCase
                .load(RideStopsLoader.Params(this.ride!!))
                .doOnSubscribe { d: Disposable -> this.showLoading(d) }
                .doOnSuccess { b: List<String?> -> this.hideLoading(b) }
                .doOnError { e: Throwable? -> this.onFetchError(e) }
                .map<List<CancellationReasonUI>> { reasons: List<String> ->
                    this.toItems(
                        reasons
                    )
                }
                .subscribe(
                    { items -> this.postReasons(items) },
                    { e -> this.onCancelFailure(e) }
                )
        )
    }


    /**
     * requestCompletable supplies a sourceType to the first lambda, which builds the request from
     * the stored ride and the reason text. The second lambda emits the close event when it is
     * called.
     */
    fun cancelService(reason: String) {
        requestCompletable(
            { sourceType->cancelServiceUseCase.execute(CancelServiceUseCase.CancelServiceParams(ride!!, sourceType, reason))},
            {_closeEvents.value = Unit })
    }

    private fun showLoading(d: Disposable?) {
        setLoading(true)
    }

    private fun hideLoading(b: List<String?>?) {
        setLoading(false)
    }

    private fun onFetchError(e: Throwable?) {
        setLoading(false)
    }

    /**
     * Makes one UI item per string and keeps the order; an empty list gives an empty list.
     */
    private fun toItems(reasons: List<String>): List<CancellationReasonUI> {
        return reasons.map { reason -> CancellationReasonUI(reason) }
    }

    /**
     * setValue is LiveData's main-thread setter and notifies active observers at once.
     */
    private fun postReasons(items: List<CancellationReasonUI>) {
        _reasons.setValue(items)
    }

    private fun onCancelFailure(throwable: Throwable) {
        handleFailure(throwable) { this.fetchReasons() }
    }
}
