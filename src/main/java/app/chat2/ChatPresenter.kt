/*
 * Drives a chat screen by connecting a ChatScreenViewModel to chatManagement's send, resend and
 * tracking callbacks, then feeding it the current user, the ride state and the message list.
 * Construction calls trackScreenClosed and starts a 5-second timer that asks the view to send
 * pending messages. startChat sets the ride, optionally sends a first message, and then opens the
 * other subscriptions. Every subscription delivers on the main thread and is added to the
 * inherited disposables.
 */
package app.chat2

import app.dispatch.BaseViewModel
import app.user.GetCurrentUserUseCase
import com.gartara.domain.entity.messaging.ChatMessage
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.user.User
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ChatPresenter(
        private val getLocalUserUseCase: GetCurrentUserUseCase,
        private val chatManagement: ChatViewModel
) : BaseViewModel() {

    /**
     * Kotlin runs init before chatView's initializer below, so chatView is still unset here. The
     * timer is safe only because its first tick arrives 5 seconds later, so nothing in this block
     * may touch chatView synchronously.
     */
    init {
        chatManagement.trackScreenClosed()

        startRefreshTimer()
    }

    val chatView = ChatScreenViewModel(
            sendMessage = chatManagement::sendMessage, // sendCallback
            reSendMessage = chatManagement::resendMessage, // resendCallback
            trackChatInnitiateCall = chatManagement::trackChatSent // call callback
    )

    private fun subscribeToUser() {
        fun onUserLoaded(user: User) {
            chatView.setUser(user)
        }

        // A failed user load is dropped, so the view keeps whatever user it had.
        fun onUserError(error: Throwable) = Unit

        // The load runs on an io thread and setUser runs on the main thread.
        getLocalUserUseCase.getCurrentUser(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(::onUserLoaded, ::onUserError)
                .addTo(disposables)
    }

    fun pauseChat() {
        chatManagement.markNotSending()
    }

    /**
     * Each call adds three more subscriptions to disposables.
     */
    fun startChat(ride: Service.Ride, message: String?) {
        // setting the ride
        chatView.setRide(ride)

        // if we have a message, send it
        message?.let {
            // The first message goes straight to chatManagement, before any subscription is open.
            chatManagement.sendMessage(it)
        }

        // subscribing
        subscribeToUser()
        subscribeToServiceStatus()
        subscribeToChatList()
    }

    fun closeChat() {
        chatManagement.markSending()
    }

    private fun subscribeToChatList() {
        // The messages are read on an io thread and handed to the view's LiveData on the main thread.
        chatManagement.getChatMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onChatListLoaded)
                .addTo(disposables)
    }

    private fun onChatListLoaded(chatList: List<ChatMessage>) {
        chatView.setMessages(chatList)
    }

    /**
     * The tick count is unused; only the timing matters.
     */
    private fun onRefreshTick(u: Long) {
        chatView.sendPendingMessages()
    }

    private fun startRefreshTimer() {

        // Ticks are counted on an io thread; sendPendingMessages runs on the main thread, where the
        // view's LiveData is set.
        Observable.interval(5, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onRefreshTick)
                .addTo(disposables)

    }

    private fun subscribeToServiceStatus() {

        chatManagement.observeRideState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onServiceStatus)
                .addTo(disposables)
    }

    /**
     * The first value selects the sending or not-sending view state, and a null service also
     * requests a scroll. For example, Pair(true, null) calls setSending and then requestScroll.
     */
    private fun onServiceStatus(m: Pair<Boolean, Service?>) {

        val sending = m.first
        val service = m.second

        if (sending) {
            chatView.setSending()
        } else {
            chatView.setNotSending()
        }

        if (service == null) {
            chatView.requestScroll()
        }
    }
}
