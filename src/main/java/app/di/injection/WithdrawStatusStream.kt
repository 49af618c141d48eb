/*
 * Broadcasts withdraw status updates through a replaceable PublishSubject, which delivers only the
 * items emitted after a subscriber joins.
 */
package app.di.injection

import com.gartara.domain.entity.withdraw.WithdrawStatus
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class WithdrawStatusStream {
    private var subject: PublishSubject<WithdrawStatus>? = null

    init {
        reset()
    }

    fun getStatusStream(): Observable<WithdrawStatus>? = subject

    fun reset() {
        // Completing the old subject ends the current subscriptions. Subscribers must call
        // getStatusStream again to receive items emitted into the new subject.
        subject?.onComplete()
        subject = PublishSubject.create<WithdrawStatus>()
    }

    fun emit(withdrawStatus: WithdrawStatus) {
        subject?.onNext(withdrawStatus)
    }
}
