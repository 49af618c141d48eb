/*
 * Decides whether a saved SOS still needs cancelling and, if it does, sends the cancel request,
 * reporting completion through cancelSuccess. checkAndCancelSos pairs the saved SOS with the first
 * real-time status emission, and cancelSos is started from inside that pairing. A local flag
 * decides which of the two chains turns the loading state off. Failures in either chain go to
 * handleFailure with a retry that restarts the whole check.
 */
package app.sos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import realtimestatus.ObserveRealTimeStatusUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import sos.usecase.GetSavedSosUseCase
import sos.usecase.SendSosUseCase

class SosCancelViewModel(
    private val getCachedSosIDUseCase: GetSavedSosUseCase,
    private val getCurrentServiceUseCase: ObserveRealTimeStatusUseCase,
    private val cancelSosRequestUseCase: SendSosUseCase
) : BaseViewModel() {
    private val _cancelSuccess = MutableLiveData<Boolean>()
    val cancelSuccess: LiveData<Boolean> = _cancelSuccess

    fun checkAndCancelSos() {
        // The zip function and doAfterTerminate both capture this flag. Each call has its own
        // flag, so once a cancel starts here, loading stays on until cancelSos terminates.
        var cancelStarted = false
        Single.zip(
            getCachedSosIDUseCase.getSavedSos(Unit),
            getCurrentServiceUseCase.execute(Unit)
                .firstOrError()
        ) { sosInfo, statusInfo ->
            // true when the saved SOS does not belong to the current trip
            if (statusInfo.currentService?.tripId != sosInfo.tripID) {
                return@zip true
            } else {
                // With current "A" and saved "A" the cancel is sent. When both IDs are null there
                // is no current trip, so nothing is sent and returning false leaves cancelSuccess
                // unchanged.
                if (statusInfo.currentService?.tripId != null) {
                    cancelStarted = true
                    cancelSos(sosInfo.sosUUID)
                }
                return@zip false
            }
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                setLoading(true)
            }
            .doAfterTerminate {
                if (!cancelStarted) {
                    setLoading(false)
                }
            }
            .subscribe({ isMismatch ->
                if (isMismatch) {
                    _cancelSuccess.value = true
                }
            }, ::handleStatusFailure)
            .addTo(disposables)
    }

    private fun handleStatusFailure(throwable: Throwable) {
        handleFailure(throwable, {
            checkAndCancelSos()
        })
    }

    private fun cancelSos(sosUUID: String) {
        cancelSosRequestUseCase.sendSos(SendSosUseCase.Params(sosUUID = sosUUID))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                setLoading(true)
            }
            .doAfterTerminate {
                setLoading(false)
            }
            .subscribe({
                _cancelSuccess.value = true
            }, {
                handleCancelFailure(it)
            })
            .addTo(disposables)
    }

    private fun handleCancelFailure(throwable: Throwable) {
        throwable.printStackTrace()
        handleFailure(throwable, {
            checkAndCancelSos()
        })
    }
}
