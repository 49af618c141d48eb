/*
 * Extends the vehicle-type provider with a status code, retry count, reset, disposable
 * registration and an observable ViewState stream.
 */
package app.status

import domain.vehicle.VehicleTypeProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

interface StatusContract : VehicleTypeProvider {
    val statusCode: Int
    fun reset()
    fun addDisposable(disposable: CompositeDisposable)
    val retryCount: Int
    fun getState(): Observable<ViewState>
}
