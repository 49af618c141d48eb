/*
 * Broadcasts Unit update signals through a PublishSubject that reset can swap out for a fresh one.
 */
package app.wallet.updates

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class DorraLioUpdatesNotifier {
    lateinit var subject: PublishSubject<Unit>

    init {
        reset()
    }

    fun getUpdates(): Observable<Unit> {
        return subject
    }

    fun reset() {
        // Completing the old subject ends its subscribers' streams, and later emits reach only the
        // new subject, so callers must call getUpdates again.
        if (::subject.isInitialized) {
            subject.onComplete()
        }
        subject = PublishSubject.create()
    }

    fun emit() {
        subject.onNext(Unit)
    }
}
