/*
 * Keeps the latest Performance in a replaying subject. Reset completes the current subject and
 * swaps in a new one, and termination of an observed stream also resets.
 */
package performance

import com.gartara.domain.entity.performance.Performance
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class PerformanceUpdatesNotificator {
    lateinit var subject: BehaviorSubject<Performance>

    init {
        reset()
    }

    private fun onTerminated() {
        reset()
    }

    fun observeUpdates(): Observable<Performance> =
        subject.doAfterTerminate { this.onTerminated() }

    fun reset() {
        // Skipped on the first call, made from init.
        if (this::subject.isInitialized) {
            subject.onComplete()
        }
        subject = BehaviorSubject.create()
    }

    fun publish(performance: Performance) {
        subject.onNext(performance)
    }
}
