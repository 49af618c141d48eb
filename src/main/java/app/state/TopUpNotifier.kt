/*
 * Relays top-up notifications through a BehaviorSubject; observers start with an ENABLED
 * notification, and repeats of the current value are skipped.
 */
package app.state

import app.model4.RequestStatus
import app.model4.TopUpNotification
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import logging.AppLogger

class TopUpNotifier {
    lateinit var subject: BehaviorSubject<TopUpNotification>

    init {
        reset()
    }

    fun observeStatus(): Observable<TopUpNotification> = subject.startWith(
        TopUpNotification(
            RequestStatus.ENABLED
        )
    ).distinctUntilChanged()

    fun reset() {
        if (::subject.isInitialized) {
            subject.onComplete()
        }
        subject = BehaviorSubject.create()
    }

    fun publish(notification: TopUpNotification) {
        if (subject.value == notification) return
        AppLogger.log("New top up notification: $notification")
        subject.onNext(notification)
        // A final notification completes current observers, who must call observeStatus again to
        // see later ones.
        if (notification.isFinal) {
            reset()
        }
    }
}
