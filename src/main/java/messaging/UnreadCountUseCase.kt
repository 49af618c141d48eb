/*
 * Fetches the current user's unread message count once, on a new thread. Unlike
 * ObserveUnreadCountUseCase, it emits that fetched value and then ends.
 */
package messaging

import app.user.GetCurrentUserUseCase
import com.gartara.domain.entity.user.User
import domain.api.MessageRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class UnreadCountUseCase(
    private val messagesRepository: MessageRepository,
    private val localUserUseCase: GetCurrentUserUseCase
) {


    fun execute(params: Unit): Single<Int> =
        localUserUseCase.getCurrentUser(Unit)
            .map { user: User -> user.id!! }
            .flatMap(messagesRepository::getUnreadCount)
            .subscribeOn(Schedulers.newThread())

}
