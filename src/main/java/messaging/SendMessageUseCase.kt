/*
 * Marks the message whose id is params as read for the current user through markMessageRead. A
 * null user id fails the Completable.
 */
package messaging

import app.user.GetCurrentUserUseCase
import com.gartara.domain.entity.user.User
import domain.api.MessageRepository
import io.reactivex.Completable

class SendMessageUseCase(
    private val messagesRepository: MessageRepository,
    private val localUserUseCase: GetCurrentUserUseCase
) {

    fun execute(params: String): Completable =
        localUserUseCase.getCurrentUser(Unit)
            .map { user: User -> user.id!! }
            .flatMapCompletable { messagesRepository.markMessageRead(it, params) }

}
