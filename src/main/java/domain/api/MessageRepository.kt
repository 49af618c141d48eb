/*
 * Contract for a user's messages: a paged fetch, a one-off unread count, a stream of unread counts
 * and a Completable that marks one message read.
 */
package domain.api

import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.communications.Message
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface MessageRepository {
    fun getMessages(userId: String, page: Int): Single<PaginationObject<Message>>
    fun getUnreadCount(userId: String): Single<Int>
    fun observeUnreadCount(): Observable<Int>
    fun markMessageRead(userId: String, messageId: String): Completable
}
