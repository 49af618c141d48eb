/*
 * Sends an SOS through the city-for-location use case, subscribing on the io scheduler and
 * delivering results on the main thread. Loading is set on subscribe and cleared when the call
 * terminates.
 */
package app.sos2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import sos.usecase.GetCityForLocationUseCase

class SosViewModel(private val createSOSUsecase: GetCityForLocationUseCase) : BaseViewModel() {
    private val sosMessageData = MutableLiveData<String>()
    val sosMessage: LiveData<String> = sosMessageData

    fun sendSos() {
        createSOSUsecase.getCityForCurrentLocation(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                setLoading(true)
            }
            .doAfterTerminate {
                setLoading(false)
            }
            .subscribe({
                sosMessageData.postValue(it)
            }, {
                it.printStackTrace()
                // sendSos is handed over as the retry action, so each retry starts a fresh
                // subscription added to disposables.
                handleFailure(it) {
                    sendSos()
                }
            })
            .addTo(disposables)
    }
}
