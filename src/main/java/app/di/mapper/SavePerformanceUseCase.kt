/*
 * Emits the state into the StateRelay as soon as execute is called, then returns an
 * already-completed Completable.
 */
package app.di.mapper

import app.state2.StateRelay
import booking.BookingState
import io.reactivex.Completable

class SavePerformanceUseCase(private val repository: StateRelay) {

    fun execute(params: BookingState): Completable {
        repository.emitState(params)
        return Completable.complete()
    }
}
