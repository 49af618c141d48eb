package app.state

import booking.BookingState
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class StateSubject {
    private lateinit var subject: BehaviorSubject<BookingState>
    private var lastState: BookingState? = null

    init {
        reset()
    }

    /**
     * Returns the current subject; anyone holding it across a reset keeps the completed one and
     * must call observe() again.
     */
    fun observe(): Observable<BookingState> = subject

    fun reset() {
        if (::subject.isInitialized) {
            subject.onComplete()
        }
        subject = BehaviorSubject.create()
    }

    // A new state is emitted once, then the stream completes and a fresh subject takes its place
    fun publish(state: BookingState) {
        if (state != lastState) {
            lastState = state
            subject.onNext(state)
            reset()
        }
    }
}
