/*
 * Pairs pushing a booking state with an RxJava stream of booking states.
 */
package app.state2

import booking.BookingState
import io.reactivex.Observable

interface StateRelay {
  fun emitState(state: BookingState)
  fun getStateStream(): Observable<BookingState>
}
