package app.status

import domain.vehicle.VehicleTypeProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

interface StatusContract : VehicleTypeProvider {
    fun getStatusCode(): Int
    fun reset()
    fun addDisposable(disposable: CompositeDisposable)
    fun getRetryCount(): Int
    /**
     * Stream of screen states. Invalid carries the status code.
     */
    fun getState(): Observable<ViewState>
}
