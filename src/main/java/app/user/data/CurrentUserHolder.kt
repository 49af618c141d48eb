package app.user.data

import com.gartara.domain.entity.user.User
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Keeps the current user and lets it be observed
 */
class CurrentUserHolder {
    lateinit var userSubject: BehaviorSubject<User>

    init {
        reset()
    }

    /**
     * New subscribers get the latest user replayed, and nothing until the first emitUser after a
     * reset.
     */
    fun observeUser(): Observable<User> = userSubject

    /**
     * Completes the current subject, if there is one, and replaces it with a new BehaviorSubject
     */
    fun reset() {
        // Completing the old subject ends the streams of existing observers, so they never see
        // users emitted after a reset.
        if (::userSubject.isInitialized) {
            userSubject.onComplete()
        }
        userSubject = BehaviorSubject.create()
    }

    fun emitUser(user: User) {
        userSubject.onNext(user)
    }
}
