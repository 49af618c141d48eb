package messages

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import messaging.ChatState

class UnreadCounter {
    lateinit var subject: BehaviorSubject<Int>
    val unreadCount: Observable<Int>
        get() = if (subject.hasValue()) {
            subject
        } else {
            Observable.just(0)
        }

    init {
        reset()
    }

    fun reset() {
        if (::subject.isInitialized) {
            subject.onComplete()
        }
        subject = BehaviorSubject.create()
    }

    fun applyAction(action: ChatState) {
        val currentSubject = subject
        val value = currentSubject.value
        currentSubject.onNext(
            when (action) {
                is ChatState.CustomValue -> action.count
                ChatState.Cleared -> value?.plus(1) ?: 1
                ChatState.Idle -> value?.minus(1) ?: 0
            }
        )
    }
}
