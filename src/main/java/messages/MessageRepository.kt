/*
 * Wraps MessageApi calls for one user's messages: paged listing, unread count and marking a
 * message read. Each result passes through apiCall from BaseRemoteDataSource before reaching
 * callers.
 */
package messages

import com.gartara.data.repository.communication.data.MessageApi
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.communications.Message
import io.reactivex.Completable
import io.reactivex.Single
import realtime.BaseRemoteDataSource

class MessageRepository(private val messageApi: MessageApi) : BaseRemoteDataSource() {

    fun getMessages(userId: String, page: Int): Single<PaginationObject<Message>> {
        return messageApi.getMessages(userId, page).apiCall()
    }

    fun getUnreadCount(userId: String): Single<Int> {
        return messageApi.getUnreadMessagesCount(userId).apiCall()
    }

    fun markAsRead(userId: String, messageId: String): Completable {
        // ignoreElement drops the response value, so callers see only completion or an error.
        return messageApi.markMessageAsRead(userId, messageId).apiCall().ignoreElement()
    }
}
