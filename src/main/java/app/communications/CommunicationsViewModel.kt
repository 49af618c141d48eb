/*
 * Loads pages of messages, tracks the unread badge count and marks messages read, exposing the
 * results as LiveData for the communications screen. Each request is an Rx stream that is mapped
 * to UI models, observed on the main thread and added to disposables. Failures go to the base
 * class handlers together with a retry lambda. The badge stream starts in the constructor. When a
 * mark-as-read fails, the message id is published on errorText so the screen can show that message
 * as unread again.
 */
package app.communications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BasePaginatedViewModel
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.communications.Message
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import message.MessageMapper
import message.MessageUi
import messaging.GetMessagesUseCase
import messaging.normalizeMessageId
import messaging.ObserveUnreadCountUseCase
import messaging.normalizePage
import messaging.SendMessageUseCase

class CommunicationsViewModel : BasePaginatedViewModel<MessageUi> {
    private val errorLiveData = MutableLiveData<String>()
    val errorText: LiveData<String> = errorLiveData
    private val badgeCountLiveData = MutableLiveData<Int>()
    val badgeCount: LiveData<Int> = badgeCountLiveData

    private val getMessagesUseCase: GetMessagesUseCase
    private val markMessageAsReadUseCase: SendMessageUseCase
    private val getMessageBadgeUpdatesUseCase: ObserveUnreadCountUseCase

    constructor(
        getMessagesUseCase: GetMessagesUseCase,
        markMessageAsReadUseCase: SendMessageUseCase,
        getMessageBadgeUpdatesUseCase: ObserveUnreadCountUseCase
    ) {
        this.getMessagesUseCase = getMessagesUseCase
        this.markMessageAsReadUseCase = markMessageAsReadUseCase
        this.getMessageBadgeUpdatesUseCase = getMessageBadgeUpdatesUseCase
        // Subscribes once at construction, so badge counts can arrive before any page is
        // requested.
        resubscribeBadges()
    }

    fun loadMessages(page: Int, reload: Boolean) {
        // The page is normalised only for the request; showLoading, the last-page check and the
        // retry all use the caller's page. hideLoading runs after the success or error callback.
        getMessagesUseCase.execute(normalizePage(page))
            .map(Function<PaginationObject<Message>, PaginationObject<MessageUi>> { this.mapMessages(it) })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { this.showLoading(page, it) }
            .doAfterTerminate { this.hideLoading(page) }
            .subscribe(
                { this.onMessagesLoaded(page, reload, it) },
                { this.onMessagesError(page, reload, it) })
            .addTo(disposables)
    }

    /**
     * Marks a message as read.
     *
     * @param messageId the message id
     */
    fun markAsRead(messageId: String) {
        // Success needs no handling, because the adapter has already shown the message as read.
        markMessageAsReadUseCase.execute(normalizeMessageId(messageId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { this.doNothing() },
                { this.onMarkAsReadError(messageId, it) })
            .addTo(disposables)
    }

    private fun mapMessages(page: PaginationObject<Message>): PaginationObject<MessageUi> {
        // Keeps page.meta unchanged so that the last-page check in onMessagesLoaded still works.
        return PaginationObject(
            page.list.map { message: Message ->
                MessageMapper().toUi(message)
            },
            page.meta
        )
    }

    private fun resubscribeBadges() {
        getMessageBadgeUpdatesUseCase.execute(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { this.onBadgeUpdate(it) },
                { this.onBadgeError(it) })
            .addTo(disposables)
    }

    private fun showLoading(page: Int, d: Disposable) {
        postBoolean(true, page)
    }

    private fun hideLoading(page: Int) {
        postBoolean(false, page)
    }

    private fun onMessagesLoaded(
        page: Int,
        isFullRefresh: Boolean,
        mappedPage: PaginationObject<MessageUi>
    ) {
        // The triple holds the page, whether it is the last one, and whether it replaces the list.
        // For example, page 3 with meta.lastPage 3 gives true, and page 2 gives false.
        mutablePage.value =
            Triple(
                mappedPage,
                page == mappedPage.meta.lastPage,
                isFullRefresh
            )
    }

    private fun onBadgeUpdate(badgeCount: Int) {
        badgeCountLiveData.value = badgeCount
    }

    private fun onMessagesError(page: Int, isReloading: Boolean, e: Throwable) {
        postFailure(e, page) { loadMessages(page, isReloading) }
    }

    private fun doNothing() {}

    private fun onBadgeError(e: Throwable) {
        // Retrying resubscribes the whole badge stream, because the failed subscription has
        // already terminated.
        handleFailure(e) { resubscribeBadges() }
    }

    /**
     * Publishes the id of the message that could not be marked as read
     * and reports the failure, offering to retry marking it as read.
     *
     * @param messageId - the message id
     * @param throwable - the exception
     */
    private fun onMarkAsReadError(messageId: String, throwable: Throwable) {
        errorLiveData.value = messageId
        handleFailure(throwable) { markAsRead(messageId) }
    }
}
