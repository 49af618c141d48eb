/*
 * Loads one page of messages for the current user. It resolves the user, takes its id, asks
 * MessageRepository for the page named by params, and tracks any failure as a communications
 * screen error event.
 */
package messaging

import analytics.CompositeAnalytics
import analytics4.CommunicationsAnalyticsEvents
import app.user.GetCurrentUserUseCase
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.communications.Message
import com.gartara.domain.entity.user.User
import domain.api.MessageRepository
import io.reactivex.Single

class GetMessagesUseCase(
    private val messagesRepository: MessageRepository,
    private val localUserUseCase: GetCurrentUserUseCase,
    private val analyticsService: CompositeAnalytics
) {

    fun execute(params: Int): Single<PaginationObject<Message>> =
        localUserUseCase.getCurrentUser(Unit)
            .map { user: User -> user.id!! }
            .flatMap { messagesRepository.getMessages(it, params) }
            .doOnError { e -> analyticsService.trackEvent(CommunicationsAnalyticsEvents.communicationsScreenError(e)) }

}
