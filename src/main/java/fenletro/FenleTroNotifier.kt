/*
 * Wraps a PublishSubject of Unit signals. reset completes the current subject and swaps in a fresh
 * one, so earlier observers stop receiving.
 */
package fenletro

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

open class FenleTroNotifier {

    lateinit var subject: PublishSubject<Unit>

    fun observe(): Observable<Unit> = subject

    init {
        reset()
    }

    fun reset() {
        if (this::subject.isInitialized) {
            subject.onComplete()
        }
        subject = PublishSubject.create()
    }

    fun emit(unit: Unit) {
        subject.onNext(unit)
    }
}
