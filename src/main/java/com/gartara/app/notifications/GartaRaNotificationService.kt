/*
 * Receives Firebase Cloud Messaging pushes and routes each one by its "message_name" data field.
 * The handlers parse the "payload" JSON with Gson and pass the result to injected use cases,
 * either through RxJava subscribe or a coroutine on Dispatchers.IO. Independently of routing,
 * every message not marked "trackable_pinged" in "message_name" or "event_name" is also displayed.
 * CleverTap data goes through CleverTapAPI and everything else becomes a plain NotificationCompat
 * notification. Pings marked only in "event_name" go to the ride repository instead, and are
 * displayed only when that step fails.
 */
package com.gartara.app.notifications

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import booking.BookingState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.gartara.data.entity.ride.response.ServiceDispatchResponse
import com.gartara.data.entity.ride.response.ServiceResponse
import com.gartara.data.entity.ride.response.TripRequestResponse
import com.gartara.data.entity.topup.TopUpNotificationResponse
import com.gartara.data.entity.withdraw.response.WithdrawStatusResponse
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.realtimestatus.PingSource
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.withdraw.WithdrawStatus
import com.gartara.domain.entity.withdraw.WithdrawType
import com.gartara.driver.R
import dagger.android.AndroidInjection
import wallet5.InteractorProvider
import wallet3.RefreshWalletInterestUseCase2
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import javax.inject.Provider
import com.clevertap.android.sdk.CleverTapAPI
import realtimestatus.SetRealTimeStatusParams
import realtimestatus.UpdateStatusUseCase
import ride.api.RideRepository
import app.di.mapper.SavePerformanceUseCase
import wallet.WalletComponent
import wallet.usecase.ObserveWalletsUseCase
import withdrawal.SetWithdrawStatusUseCase

class GartaRaNotificationService : FirebaseMessagingService(), CoroutineScope {

    companion object {
        /**
         * Parses the payload as a TripRequestResponse, reads the separate "notification" data
         * entry as NotificationData, and reports the dispatch with that body and the trip id as
         * its FCM ping source. Routing never displays pings, so the catch, which takes any
         * exception from parsing or reporting, is the only path that shows them.
         */
        private fun sendToTracking(
            firebaseNotificationService: GartaRaNotificationService,
            remoteMessage: RemoteMessage,
            payload: String
        ) {
            try {
                val serviceDispatch = firebaseNotificationService.parseResponse<ServiceDispatch, TripRequestResponse>(
                    payload,
                    TripRequestResponse::class.java
                )
                val notificationBody = remoteMessage.data.entries.find { it.key == "notification" }
                val notificationData = firebaseNotificationService.gsonProvider.get()
                    .fromJson(notificationBody?.value,
                        NotificationData::class.java)
                val message = notificationData.body
                firebaseNotificationService.trackingRepository.notifyDispatch(
                    serviceDispatch,
                    message,
                    PingSource.FCM(serviceDispatch.tripId)
                )
            } catch (e: Throwable) {
                firebaseNotificationService.displayRemoteMessage(remoteMessage)
            }
        }
    }

    /**
     * Gson is fetched through the Provider at each parse instead of being held in a field.
     */
    @Inject lateinit var gsonProvider: Provider<Gson>
    @Inject lateinit var notificationInteractor: InteractorProvider
    @Inject lateinit var realTimeStatusUseCase: Provider<UpdateStatusUseCase>
    @Inject lateinit var sessionRepository: WalletComponent
    @Inject lateinit var transactionNotifier: Provider<ObserveWalletsUseCase>
    @Inject lateinit var walletInterestUseCase: Provider<RefreshWalletInterestUseCase2>
    @Inject lateinit var withdrawStatusRepository: SetWithdrawStatusUseCase
    @Inject lateinit var dailySavingsRepository: SavePerformanceUseCase
    @Inject lateinit var trackingRepository: RideRepository

    /**
     * Lazy so the channel is created when the first plain notification is built. Below API O there
     * are no channels, and NotificationCompat ignores the empty id it receives.
     */
    private val channelId: String by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(this, "sb_driver_messaging")
        } else ""
    }
    /**
     * The context holds only the IO dispatcher and no Job, so nothing in this class cancels
     * coroutines started with launch.
     */
    private val serviceScope: CoroutineContext = Dispatchers.IO

    override val coroutineContext: CoroutineContext
        get() = serviceScope

    private fun onDispatchError(thowable: Throwable) {}
    private fun onDispatchSent() {}

    private fun onRealTimeStatusError(throwable: Throwable) {}
    private fun onRealTimeStatusSent() {}

    /**
     * Deserialises the payload into Res and converts it to its domain type T. When Gson yields
     * null, for example for the JSON literal null, it throws Failure.Error with the unknown-error
     * text, so callers need only one catch.
     */
    private fun <T : Any, Res : ResponseObject<T>> parseResponse(payload: String, responseClass: Class<Res>): T {
        return gsonProvider.get().fromJson(payload, responseClass)
            ?.toDomainObject() ?: throw Failure.Error(resources.getString(R.string.unknown_error))
    }

    @SuppressLint("CheckResult")
    private fun handleRideCancelled(payload: String) {
        try {
            val canceledService = parseResponse<Service, ServiceResponse>(payload, ServiceResponse::class.java)
            AppLogger.log("New service: $canceledService")
            realTimeStatusUseCase.get()
                .execute(SetRealTimeStatusParams(RealTimeStatus(null, canceledService)))
                .subscribe(::onRealTimeStatusSent, ::onRealTimeStatusError)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance().log("parseServicePassengerCancelledNotification Exception ${e.message}")
            AppLogger.error("Service parse failed: $e")
        }
    }

    /**
     * The save runs in a coroutine launched on the IO context, so an exception thrown inside it is
     * not caught by this try; only parse errors are logged here.
     */
    private fun handleTopUpNotification(payload: String) {
        try {
            val topUp = gsonProvider.get().fromJson(payload, TopUpNotificationResponse::class.java)
                ?.toDomainObject() ?: throw Failure.Error(resources.getString(R.string.unknown_error))
            AppLogger.log("New top-up: $topUp")
            launch {
                notificationInteractor.interactor.saveTopUpNotification(topUp)
            }
        } catch (e: Throwable) {
            AppLogger.error("Top-up parse failed: $e")
        }
    }

    /**
     * The payload is not read; this only starts the wallet-interest refresh and keeps its
     * completion through ignoreElement. The catch covers only exceptions thrown while building or
     * subscribing.
     */
    private fun handleWalletInterestUpdated() {
        try {
            walletInterestUseCase.get().execute(Unit).ignoreElement().subscribe()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance()
                .log("parseWalletInterestUpdatedNotification Exception ${e.message}")
            AppLogger.error("Wallet interest parse failed: $e")
        }
    }

    /**
     * Messages without a title are dropped silently. Every notification uses the fixed id 702, so
     * a new one replaces the one still shown instead of stacking.
     */
    private fun showNotification(message: RemoteMessage, priority: Int) {
        val (title, text) = extractTitleAndBody(message)
        if (title.isEmpty()) {
            return
        }

        val notification = NotificationCompat
            .Builder(this, getNotificationChannelId())
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setPriority(priority)
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setCategory("promo")
        NotificationManagerCompat.from(this).notify(702, notification.build())
    }

    private fun displayRemoteMessage(remoteMessage: RemoteMessage) {
        // Below API N the compat priority constant is used. This value only configures the
        // CleverTap channel, because the plain path always passes PRIORITY_HIGH.
        val priority = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager.IMPORTANCE_HIGH
        } else {
            NotificationCompat.PRIORITY_HIGH
        }
        try {
            // Pushes with an empty data map are not shown at all, even when they carry a
            // notification title.
            if (remoteMessage.data.isEmpty()) {
                return
            }
            // CleverTapAPI reads its markers from a Bundle, so the data map is copied into one.
            val extras = Bundle().apply {
                for (mutableMapEntry in remoteMessage.data) {
                    putString(mutableMapEntry.key, mutableMapEntry.value)
                }
            }
            // Push-service messages are shown through CleverTapAPI on its own channel. All others use
            // showNotification.
            if (CleverTapAPI.getNotificationInfo(extras).fromCleverTap) {
                // Same id as the channelId lazy, so CleverTap and plain notifications post to one
                // channel.
                val channelId = "sb_driver_messaging"
                val channelName = "Example App channel Id"
                val channelDescription = "Generic channel id for Example App"
                CleverTapAPI.createNotificationChannel(applicationContext, channelId, channelName, channelDescription, priority, true)
                CleverTapAPI.createNotification(applicationContext, extras)
            } else {
                showNotification(remoteMessage, NotificationCompat.PRIORITY_HIGH)
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            AppLogger.error("showNotification failed: $e")
            // Any failure in the CleverTapAPI path falls back to the plain notification.
            showNotification(remoteMessage, NotificationCompat.PRIORITY_HIGH)
        }
    }

    /**
     * Reached only through the channelId lazy on API O and above. It registers a high-importance
     * channel with public lock-screen visibility and returns the id it was given.
     */
    private fun createNotificationChannel(
        context: Context,
        channelId: String
    ): String {
        val color = ContextCompat.getColor(context, R.color.colorPrimary)
        val channel =
            NotificationChannel(channelId, getString(R.string.small_name), NotificationManager.IMPORTANCE_HIGH)
        channel.apply {
            lightColor = color
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        return channelId
    }

    /**
     * For CleverTap pushes with a non-blank "nt" entry, the title comes from "nt" and the body
     * from "nm". Otherwise both come from the FCM notification block, with empty strings when it
     * is missing, which makes showNotification skip the message.
     */
    private fun extractTitleAndBody(remoteMessage: RemoteMessage): Pair<String, String> {

        val extras = Bundle().apply {
            for (mutableMapEntry in remoteMessage.data) {
                putString(mutableMapEntry.key, mutableMapEntry.value)
            }
        }
        val customNotificationTitle = Bundle(extras).get("nt")?.toString() ?: ""
        val customNotificationBody = Bundle(extras).get("nm")?.toString() ?: ""
        return if (CleverTapAPI.getNotificationInfo(extras).fromCleverTap && !customNotificationTitle.isBlank()) {
            customNotificationTitle to customNotificationBody
        } else {
            (remoteMessage.notification?.title ?: "") to
                    (remoteMessage.notification?.body ?: "")
        }
    }

    private fun getNotificationChannelId(): String {
        return channelId
    }

    /**
     * Both outcomes are recorded as mobile-money withdrawals, and the failed status carries no
     * reason text. The payload is not read.
     */
    private fun handleWithdrawStatus(success: Boolean) {
        try {
            withdrawStatusRepository
                .execute(if (success) WithdrawStatus.Success(WithdrawType.MOBILE_MONEY) else WithdrawStatus.Failed(WithdrawType.MOBILE_MONEY, ""))
                .subscribe()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            AppLogger.error("${WithdrawStatusResponse::class.simpleName} parse failed: $e")
        }
    }

    @SuppressLint("CheckResult")
    private fun handleCashInNotification() {
        try {
            transactionNotifier.get().buildUseCaseObservable(Unit).subscribe()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance()
                .log("notifyTransactionNotification Exception ${e.message}")
        }
    }

    /**
     * Parses the payload straight into BookingState, with no response wrapper and no domain
     * conversion, and passes it to the daily-savings use case.
     */
    private fun handleDailySavingsPaused(payload: String) {
        // Like the other handlers, a parse failure here is caught and logged.
        try {
            val bookingState = gsonProvider.get().fromJson(payload, BookingState::class.java) ?: throw Failure.Error(resources.getString(R.string.unknown_error))
            dailySavingsRepository.execute(bookingState)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            AppLogger.error("Daily savings parse failed: $e")
        }
    }

    @SuppressLint("CheckResult")
    private fun handleServiceDispatch(payload: String) {
        try {
            val serviceDispatch = parseResponse<ServiceDispatch, ServiceDispatchResponse>(payload, ServiceDispatchResponse::class.java)
            AppLogger.log("New serviceDispatch: $serviceDispatch")
            realTimeStatusUseCase
                .get()
                .execute(SetRealTimeStatusParams(RealTimeStatus(serviceDispatch, null)))
                .subscribe(::onDispatchSent, ::onDispatchError)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance()
                .log("parseServiceDispatchNotification Exception ${e.message}")
            AppLogger.error("ServiceDispatch parse failed: $e")
        }
    }

    override fun onCreate() {
        // Injection comes before super.onCreate so the lateinit fields are set before any message
        // callback reads them.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        AppLogger.info(
            "Firebase new remote message = ${remoteMessage.data}"
        )
        routeRemoteMessage(remoteMessage)
    }

    /**
     * The new token is only logged; nothing in this class sends it anywhere.
     */
    override fun onNewToken(s: String) {
        AppLogger.info("Firebase new token generated")
        super.onNewToken(s)
    }

    /**
     * Handlers run only when a "payload" entry exists, even for names such as interest-received
     * that ignore it. Display is decided separately, so a "ride-dispatched" push with a payload is
     * handled by handleServiceDispatch and then still passed to displayRemoteMessage.
     */
    private fun routeRemoteMessage(remoteMessage: RemoteMessage) {
        val remoteMessageData = remoteMessage.data
        remoteMessageData["payload"]?.let { payload ->
            when (remoteMessageData["message_name"]) {
                "interest-received" -> handleWalletInterestUpdated()
                "mobile-money-withdrawal-failed" -> handleWithdrawStatus(false)
                "ride-dispatched" -> handleServiceDispatch(payload)
                "communication" -> {}
                "ride-passenger-cancelled" -> handleRideCancelled(payload)
                "credit-purchase-status-changed" -> handleTopUpNotification(payload)
                "trackable_pinged" -> {}
                "daily_savings_paused" -> handleDailySavingsPaused(payload)
                "mobile-money-withdrawal-succeeded" -> handleWithdrawStatus(true)
                "App\\GartaRa\\Agent\\Infrastructure\\Notification\\Event\\CashInSuccessful" -> handleCashInNotification()
                else -> {
                    // Unlisted names go to tracking only when "event_name" marks a ping; any other
                    // unknown name does nothing here.
                    if (remoteMessageData["event_name"] == "trackable_pinged") {
                        sendToTracking(this, remoteMessage, payload)
                    }
                }
            }
        }

        // Messages marked as pings in either field are never displayed here; sendToTracking shows
        // them only when its own parsing fails.
        if (remoteMessageData["message_name"] != "trackable_pinged" && remoteMessageData["event_name"] != "trackable_pinged") {
            displayRemoteMessage(remoteMessage)
        }
    }
}
