/*
 * Returns the StateRelay's booking-state stream unchanged; the Unit parameter is ignored.
 */
package app.di.mapper

import app.state2.StateRelay
import booking.BookingState
import io.reactivex.Observable

class ObservePerformanceUseCase(private val repository: StateRelay) {

    fun execute(params: Unit): Observable<BookingState> {
        return repository.getStateStream()
    }
}
