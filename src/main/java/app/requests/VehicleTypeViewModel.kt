/*
 * Loads the supported vehicle type once, when the view model is built, and exposes it only as
 * read-only LiveData. The use case runs on the io scheduler and its result comes back on the main
 * thread.
 */
package app.requests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.gartara.domain.entity.vehicletype.VehicleType

import app.dispatch.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import vehicletype.GetSupportedVehicleTypeUseCase

class VehicleTypeViewModel(
    private val getSupportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase
): BaseViewModel() {

    private val vehicleTypeMutable = MutableLiveData<VehicleType>()
    val vehicleType: LiveData<VehicleType>
            get() = vehicleTypeMutable

    init {
        subscribeToVehicleTypes()
    }

    private fun subscribeToVehicleTypes() {
        // The subscription is handed to addDisposable from the base view model. Setting value
        // directly, not postValue, works because observeOn has already moved delivery to the main
        // thread.
        addDisposable(getSupportedVehicleTypeUseCase
            .execute(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { /* on failure the value stays unset */ }) {
                vehicleTypeMutable.value = it
            }
        )
    }
}
