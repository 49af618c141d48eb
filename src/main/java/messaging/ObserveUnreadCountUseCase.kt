/*
 * Streams the current user's unread message count. It first fetches the count through
 * getUnreadCount, then discards that value and emits whatever observeUnreadCount produces.
 * Observation starts only after the fetch succeeds, and the work is subscribed on a new thread.
 */
package messaging

import app.user.GetCurrentUserUseCase
import com.gartara.domain.entity.user.User
import domain.api.MessageRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ObserveUnreadCountUseCase(
    private val messagesRepository: MessageRepository,
    private val localUserUseCase: GetCurrentUserUseCase
) {
    fun execute(params: Unit): Observable<Int> =
        localUserUseCase.getCurrentUser(Unit)
            .map { user: User -> user.id!! }
            .flatMap(messagesRepository::getUnreadCount)
            .toObservable()
            .flatMap { messagesRepository.observeUnreadCount() }
            .subscribeOn(Schedulers.newThread())
}
