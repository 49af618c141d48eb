package app.providers

import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.communications.Message
import domain.api.MessageRepository as DomainMessageRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import messages.MessageRepository
import messages.UnreadCounter
import messaging.ChatState

internal class MessageRepositoryImpl(
    private val messageRemoteDataSource: MessageRepository,
    private val messageUpdatesNotificator: UnreadCounter
) : DomainMessageRepository {

    override fun getUnreadCount(userId: String): Single<Int> {
        return messageRemoteDataSource.getUnreadCount(userId).doOnSuccess {
            sendBadgeUpdate(ChatState.CustomValue(it)).subscribe()
        }
    }

    override fun getMessages(userId: String, page: Int): Single<PaginationObject<Message>> {
        return messageRemoteDataSource.getMessages(userId, page)
    }

    override fun markMessageRead(userId: String, messageId: String): Completable {
        return messageRemoteDataSource.markAsRead(userId, messageId)
            .doOnComplete {
                messageUpdatesNotificator.applyAction(ChatState.Idle)
            }
    }

    override fun observeUnreadCount(): Observable<Int> {
        return messageUpdatesNotificator.unreadCount
    }

    fun sendBadgeUpdate(updateTypeBadge: ChatState): Completable {
        return Completable.fromAction { messageUpdatesNotificator.applyAction(updateTypeBadge) }
    }
}
