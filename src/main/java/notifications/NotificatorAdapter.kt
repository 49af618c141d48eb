/*
 * Adapts a StateSubject to StateRelay: reading the stream delegates to observe, and emitting a
 * BookingState delegates to publish.
 */
package notifications

import app.state.StateSubject
import app.state2.StateRelay
import booking.BookingState
import io.reactivex.Observable

internal class NotificatorAdapter(private val notificator: StateSubject) : StateRelay {
    override fun getStateStream(): Observable<BookingState> {
        return notificator.observe()
    }

    override fun emitState(state: BookingState) {
        notificator.publish(state)
    }
}
