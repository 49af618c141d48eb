/*
 * Sends an SOS by asking the injected use case for the current location's city and reporting the
 * returned string through message, with the inherited loading state turned on and off around the
 * request.
 */
package app.sos.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import sos.usecase.GetCityForLocationUseCase

class SosViewModel (
    private val createSOSUsecase : GetCityForLocationUseCase
): BaseViewModel() {

    private val mutableMessage = MutableLiveData<String>()
    val message : LiveData<String> = mutableMessage

    fun sendSos(){

        // The work is subscribed on the io scheduler and results arrive on the main thread. On
        // error the stack trace is printed and handleFailure gets a lambda that calls sendSos
        // again.
        createSOSUsecase.getCityForCurrentLocation(Unit).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(::onSosSubscribe)
                .doAfterTerminate(::onSosTerminate)
                .subscribe(::postMessage,::onSosError)
                .addTo(disposables)
    }

    private fun onSosSubscribe(disposable: Disposable){
        setLoading(true)
    }

    private fun onSosTerminate(){
        setLoading(false)
    }

    private fun postMessage(message : String){
        mutableMessage.postValue(message)
    }

    private fun onSosError(throwable: Throwable){
        throwable.printStackTrace()
        handleFailure(throwable){
            sendSos()
        }
    }

}
