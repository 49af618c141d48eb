/*
 * Runs as a sticky background service that turns a stream of real-time status updates into
 * notifications, activity launches and dismissal reports for incoming service dispatches. On
 * creation it resolves the vehicle type to pick a StatusContract, then follows that contract's
 * connection state, the mock-location flag, the session state and the real-time status stream.
 * Each dispatch is either opened directly as an activity or, on Android Q and later with no mocked
 * location, posted as a full-screen insistent notification whose deletion is reported back through
 * a runtime-registered receiver. An expired session, a fatal failure, a fake-location result or
 * status code -1 all lead to shutdownService, which releases notifications, leaves the foreground
 * state and disposes the shared subscriptions.
 */
package com.gartara.presentation.service.location

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.Parcelable
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.EventReason
import app.gps.GpsProviderReceiver
import app.gps.LocationNotificationService
import app.gps.LocationNotificationService.ConnectionState
import logging.AppLogger
import app.navigation.MediaAlertHelper
import app.navigation.RingtoneResolver
import app.navigation.RingtoneType
import realtimestatus.ObserveRealTimeStatusUseCase
import res.R
import app.ridestatus2.RideRequestParams
import app.ridestatus2.ServiceRequestUseCase
import servicelogging.ServiceEventLogger
import app.status.StatusContract
import app.status.ViewState
import app.user.GetCurrentUserUseCase
import app.user.GetSessionStateUseCase
import app.startup.ServerTimeUseCase
import usecase.ActiveStatusUtils
import usecase.RealTimeStatusUpdater
import usecase.UserUseCase
import domain.vehicle.VehicleTypeAgentRegistry
import vehicletype.GetSupportedVehicleTypeUseCase
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.State
import com.gartara.domain.entity.user.SessionState
import com.gartara.domain.entity.vehicletype.VehicleType
import com.gartara.presentation.ui.food.FoodActivity
import com.gartara.presentation.ui.ride.OrderCancelActivity
import com.gartara.presentation.ui.ride.RideActivity
import com.gartara.presentation.ui.send.SendActivity
import com.gartara.presentation.ui.start.StartActivity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LocationService : LocationNotificationService() {

    /**
     * Injected context used to register foregroundManager, to launch the logout screen and to
     * build the delete-broadcast PendingIntent; notifications and the other activity launches use
     * the service itself.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var userSessionStore: GetCurrentUserUseCase

    @Inject
    lateinit var realTimeStatusRepository: ObserveRealTimeStatusUseCase

    @Inject
    lateinit var foregroundManager: GpsProviderReceiver

    @Inject
    lateinit var dismissUseCase: ServiceRequestUseCase

    @Inject
    lateinit var notificationCleanup: RealTimeStatusUpdater

    @Inject
    lateinit var serverTimeRepository: ServerTimeUseCase

    @Inject
    lateinit var sessionStateRepository: GetSessionStateUseCase

    @Inject
    lateinit var userRepository: UserUseCase

    /**
     * Emits whether the device location is mocked; only its latest value is kept, and that value
     * decides whether a dispatch opens its activity directly instead of being posted as a
     * notification.
     */
    @Inject
    lateinit var mockLocationStream: Observable<Boolean>

    @Inject
    lateinit var connectionStateStore: ServiceEventLogger

    /**
     * Passed to stopForeground and gates cancelAllNotifications in shutdownService;
     * checkFakeLocation sets it to false first, so that shutdown neither cancels all notifications
     * nor removes the foreground notification.
     */
    private var foregroundActive = true

    /**
     * Latest value from mockLocationStream, false until the first emission.
     */
    private var locationMocked = false

    /**
     * Collects the service's subscriptions, except those made in releaseNotifications and
     * subscribeVehicleType. Once shutdownService disposes it, anything added later is disposed at
     * once, which also ends the resubscription loop of the status stream.
     */
    private val disposables = CompositeDisposable()

    /**
     * Last connection state that was actually logged; it stays null until the first change is
     * logged for a user with an id.
     */
    private var lastConnectionState: ConnectionState? = null

    @Inject
    lateinit var serviceFactory: VehicleTypeAgentRegistry<StatusContract>
    /**
     * Chosen by serviceFactory from the resolved vehicle type and null until subscribeVehicleType
     * succeeds; code that dereferences it with !! must not run before then.
     */
    private var currentService: StatusContract? = null

    @Inject
    lateinit var vehicleTypeRepository: GetSupportedVehicleTypeUseCase

    /**
     * Receives the notification_deleted broadcast from a dispatch notification's delete intent. It
     * reads the dispatch back from the extra stored under the same key, reports it with a reason
     * derived from the current time, and then unregisters itself, so each later notification needs
     * its own registration.
     */
    private val notificationDeletedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                val dispatch = getParcelableExtra<Parcelable>("${Int::class.java.name}") as ServiceDispatch
                handleDispatch(dispatch, null)
                unregisterNotificationReceiver()
            }
        }
    }

    /**
     * Binding is not supported; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        AppLogger.instance.debug("onCreate")

        // The lookup is asynchronous, so currentService is still null while the following
        // subscriptions start; getActiveIconResId and shutdownService cope with that through safe
        // calls.
        subscribeVehicleType()

        subscribeMockLocation()

        subscribeSessionState()

        subscribeRealTimeStatus()

        // Undone in releaseNotifications, which shutdownService calls.
        foregroundManager.register(context)
    }

    override fun onDestroy() {
        AppLogger.instance.debug("onDestroy")
        // shutdownService may already have run after a fatal failure; a second run is tolerated
        // because unregisterNotificationReceiver catches the IllegalArgumentException for a
        // receiver that is not registered.
        shutdownService()
        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        super.onStartCommand(intent, flags, startId)
        AppLogger.instance.debug("onStartCommand")
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent, which this method ignores.
        return START_STICKY
    }

    override fun onConnectionStateChanged(state : ConnectionState) {
        // lastConnectionState is updated only inside the user callback and only when the user has
        // an id, so the same state can be logged twice if it repeats before the lookup finishes,
        // and is never marked as logged when there is no user.
        if (lastConnectionState != state) {
            userSessionStore.getCurrentUser(Unit).doOnSuccess { user ->
                user?.id?.let { userId ->
                    lastConnectionState = state
                    when (state) {
                        // Each state maps to its own logger call with the user id; other states
                        // are ignored and still recorded as the last state.
                        ConnectionState.OFFLINE -> connectionStateStore.logStringEvent(userId)

                        ConnectionState.CONNECTING -> connectionStateStore.logMessage(userId)

                        ConnectionState.CONNECTED -> connectionStateStore.logRideEdit(userId)

                        else -> Unit
                    }
                }
            }.subscribe().addTo(disposables)
        }
    }

    /**
     * NoInternet, Timeout and any unmatched error only refresh the notifications.
     * HoustonWeHaveAProblem ends the service and sends the user to the logout screen, and
     * FakeLocation goes through checkFakeLocation.
     */
    private fun handleFailure(e : Throwable) {
        AppLogger.instance.debug("handleFailure: $e")
        when (e) {

            is Failure.NoInternet -> {
                refreshNotifications()
            }

            is Failure.Timeout -> {
                refreshNotifications()
            }

            is Failure.HoustonWeHaveAProblem -> {
                // Shutting down before the logout launch stops further status updates and
                // notifications from following it.
                shutdownService()
                Toast.makeText(
                    applicationContext,
                    R.string.worry_not,
                    Toast.LENGTH_LONG
                )
                    .show()
                context.startActivity(
                    StartActivity.createLogoutIntent(
                        applicationContext,
                        false
                    )
                )
            }

            is Failure.FakeLocation ->
                checkFakeLocation()

            else ->
                refreshNotifications()
        }
    }

    /**
     * On a successful user update it posts the fake GPS notification, tells in-process listeners
     * through a local broadcast, and shuts the service down without removing notifications; an
     * error is only logged and the service keeps running.
     */
    private fun checkFakeLocation() {
        userRepository.getUser(ActiveStatusUtils.checkActive(false))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { user ->
                    foregroundActive = false
                    showFakeGpsNotification()
                    // Local broadcast, so only receivers registered with LocalBroadcastManager in
                    // this process for the FakeLocation action see it.
                    LocalBroadcastManager.getInstance(applicationContext)
                        .sendBroadcast(Intent("FakeLocation"))
                    shutdownService()
                },
                { e ->
                    AppLogger.instance.error("handleFakeLocation error: $e")
                }
            )
            .addTo(disposables)
    }

    /**
     * These wrappers map connection states to notifications drawn by the base class.
     */
    private fun notifyConnecting() {
        showConnectingNotification()
    }

    private fun notifyPaused() {
        showGpsRequest()
    }

    private fun notifyConnected() {
        showConnectedNotification()
    }

    private fun notifyDisconnected() {
        showOfflineNotification()
    }

    // Uses the device clock when automatic time is enabled, the server time otherwise
    private fun getCurrentTimeMillis(): Single<Long> =
        if (Settings.Global.getInt(applicationContext.contentResolver, "auto_time", 0) == 1) {
            // With auto_time set to 1 the device clock is used as it is; when the setting is 0 or
            // missing (default 0), the time comes from serverTimeRepository instead.
            Single.just(System.currentTimeMillis())
        } else {
            serverTimeRepository(Unit)
        }

    /**
     * On Android O and later the request sound belongs to the channel, so the channel is requested
     * with the car ringtone URI built from the package name and ringtoneRaw. Below O, an empty id
     * is returned and NotificationCompat ignores it.
     */
    private fun getCarRequestChannelId(): String {
        val ringtone = RingtoneType.RingtoneCar
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(
                this,
                "driver_mode_channel_requests_car_new",
                "driver_mode_channel_requests_id_car_new",
                ringtone = Uri.parse("android.resource://${run { applicationContext.packageName }}/${ringtone.ringtoneRaw}")
            )
        } else ""
    }

    /**
     * Same as getCarRequestChannelId with the saver channel ids and ringtone.
     */
    private fun getSaverRequestChannelId(): String {
        val ringtone = RingtoneType.RingtoneSaver
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(
                this,
                "driver_mode_channel_requests_saver_new",
                "driver_mode_channel_requests_id_saver_new",
                ringtone = Uri.parse("android.resource://${run { applicationContext.packageName }}/${ringtone.ringtoneRaw}")
            )
        } else ""
    }

    /**
     * Same as getCarRequestChannelId with the premium channel ids and ringtone.
     */
    private fun getPremiumRequestChannelId(): String {
        val ringtone = RingtoneType.RingtonePremium
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(
                this,
                "driver_mode_channel_requests_premium_new",
                "driver_mode_channel_requests_id_premium_new",
                ringtone = Uri.parse("android.resource://${run { applicationContext.packageName }}/${ringtone.ringtoneRaw}")
            )
        } else ""
    }

    /**
     * Pairs every status with the current time so that expiry checks and notification times use
     * the same clock. flatMapSingle runs the time lookups concurrently, so with server time the
     * pairs can arrive in a different order than the statuses.
     */
    private fun subscribeRealTimeStatus() {
        realTimeStatusRepository.execute(Unit)
            .flatMapSingle { status ->
                getCurrentTimeMillis().map { status to it }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                // Runs after the subscriber's onComplete or onError, so handleFailure sees an
                // error first and then the stream is subscribed again; if that failure shut the
                // service down, the new subscription joins the disposed composite and is disposed
                // at once.
                subscribeRealTimeStatus()
            }
            .subscribe(
                { (status, currentTime) ->

                    AppLogger.instance.debug("getRealTimeStatusUpdates: $status")

                    val serviceStatus = status.currentService

                    // The add-stop notification is posted again on every update while a picked-up
                    // ride has stops; it reuses the ride's tag and id, so it replaces itself
                    // instead of stacking.
                    if (serviceStatus != null &&
                        serviceStatus is Service.Ride &&
                        serviceStatus.stopLocations.isNotEmpty() &&
                        serviceStatus.state == State.PICKEDUP
                    ) {
                        showStopNotification(serviceStatus)
                    }

                    val dispatch = status.serviceDispatch

                    if (dispatch != null) {

                        // An expired dispatch is cancelled and reported inside
                        // dismissIfPingExpired and then skipped; only live dispatches go on to be
                        // shown.
                        if (!dismissIfPingExpired(dispatch, currentTime)) {
                            AppLogger.instance.debug("getRealTimeStatusUpdates: new service-dispatch")

                            // With a mocked location the activity is started directly from the
                            // service, which requires FLAG_ACTIVITY_NEW_TASK because a service has
                            // no task of its own.
                            if (locationMocked) {
                                val intent = when (dispatch) {
                                    is ServiceDispatch.Ride -> RideActivity.newIntent(
                                        this
                                    )

                                    is ServiceDispatch.Send -> SendActivity.createIntent(
                                        this
                                    )

                                    is ServiceDispatch.Food -> FoodActivity.createIntent(
                                        this
                                    )

                                }
                                intent.apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                                startActivity(intent)

                            }
                            else {
                                // From Android Q, background activity starts are restricted, so
                                // the request is shown as a full-screen notification instead of
                                // launching the activity.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    val intent = when (dispatch) {
                                        is ServiceDispatch.Ride -> Intent(
                                            this,
                                            RideActivity::class.java
                                        )

                                        is ServiceDispatch.Send -> Intent(
                                            this,
                                            SendActivity::class.java
                                        )

                                        is ServiceDispatch.Food -> Intent(
                                            this,
                                            FoodActivity::class.java
                                        )
                                    }


                                    // The fixed request code 0 and the same target class mean
                                    // dispatches of one type share a PendingIntent, and
                                    // FLAG_UPDATE_CURRENT refreshes it for each post.
                                    val fullScreenPendingIntent =
                                        PendingIntent.getActivity(
                                            this,
                                            0,
                                            intent,
                                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                        )

                                    val requestType = when (dispatch) {
                                        is ServiceDispatch.Ride -> resources.getString(R.string.ride_type_word)

                                        is ServiceDispatch.Send -> resources.getString(R.string.send_type_word)

                                        is ServiceDispatch.Food -> resources.getString(R.string.food_type_word)
                                    }



                                    // Example: with currentTime 1,000,000 ms and 15 seconds
                                    // remaining, expiresAt is 1,015,000 ms, the moment shown as
                                    // the notification's time.
                                    val expiresAt =
                                        currentTime + TimeUnit.SECONDS.toMillis(dispatch.secondsRemaining.toLong())

                                    // The extra key must match the one the receiver reads; the
                                    // broadcast comes back to this service when the user swipes
                                    // the notification away.
                                    val notificationDeleteIntent =
                                        Intent("notification_deleted").apply {
                                            putExtra(
                                                "${Int::class.java.name}",
                                                dispatch
                                            )
                                        }

                                    // Fixed request code and action make every post reuse one
                                    // broadcast PendingIntent, and FLAG_UPDATE_CURRENT replaces
                                    // its extra with the latest dispatch.
                                    val pendingIntentAlarm = PendingIntent.getBroadcast(
                                        context,
                                        0,
                                        notificationDeleteIntent,
                                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // Android 13 requires an export flag for runtime receivers;
                                    // RECEIVER_NOT_EXPORTED keeps apps outside this one from
                                    // delivering the broadcast.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        registerReceiver(
                                            notificationDeletedReceiver,
                                            IntentFilter("notification_deleted"),
                                            Context.RECEIVER_NOT_EXPORTED
                                        )
                                    } else {
                                        registerReceiver(
                                            notificationDeletedReceiver,
                                            IntentFilter("notification_deleted")
                                        )
                                    }
                                    // The resolved ringtone picks the channel, because on Android
                                    // O and later the sound comes from the channel and not from
                                    // the notification.
                                    val ringtone = RingtoneResolver.resolveRingtone(dispatch)
                                    val thisChannelId = when (ringtone) {
                                        RingtoneType.RingtoneCar -> getCarRequestChannelId()
                                        RingtoneType.RingtoneSaver -> getSaverRequestChannelId()
                                        RingtoneType.RingtonePremium -> getPremiumRequestChannelId()
                                    }


                                    // CATEGORY_CALL with high priority and a full-screen intent
                                    // lets the request open its activity over the lock screen, or
                                    // show as a heads-up, depending on the device state.
                                    val notification = NotificationCompat.Builder(
                                        this,
                                        thisChannelId
                                    )
                                        .setSmallIcon(R.drawable.ic_driver_mode)
                                        .setLargeIcon(activeLargeIcon)
                                        .setContentTitle(
                                            resources.getString(
                                                R.string.waiting_for_any_requests,
                                                requestType
                                            )
                                        )
                                        .setContentText(
                                            status.notificationMessage
                                                ?: resources.getString(R.string.go_online_message)
                                        )
                                        .setWhen(expiresAt)
                                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                                        .setCategory(NotificationCompat.CATEGORY_CALL)
                                        .setFullScreenIntent(
                                            fullScreenPendingIntent,
                                            true
                                        )
                                        .setDeleteIntent(pendingIntentAlarm)
                                        .build()

                                    // FLAG_INSISTENT repeats the sound until the notification is
                                    // opened or cancelled, and FLAG_AUTO_CANCEL removes it when
                                    // tapped.
                                    notification.flags = notification.flags or Notification.FLAG_INSISTENT or Notification.FLAG_AUTO_CANCEL
                                    // Tag tripId and id dispatch.id identify the notification;
                                    // dismissIfPingExpired cancels it by the same pair.
                                    NotificationManagerCompat.from(this).notify(
                                        dispatch.tripId,
                                        dispatch.id,
                                        notification
                                    )
                                } else {
                                    // Below Android Q a service may still start activities from
                                    // the background, so the request screen is opened directly.
                                    val service = when (dispatch) {
                                        is ServiceDispatch.Ride -> RideActivity.newIntent(
                                            this
                                        )

                                        is ServiceDispatch.Send -> SendActivity.createIntent(
                                            this
                                        )

                                        is ServiceDispatch.Food -> FoodActivity.createIntent(
                                            this
                                        )
                                    }
                                    service.apply {
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    }
                                    startActivity(service)
                                }
                            }
                        }
                    } else if (serviceStatus != null && serviceStatus.state == State.PASSENGERCANCELLED) {
                        // The cancellation screen is shown only for updates that carry no
                        // dispatch.
                        AppLogger.instance.debug("getRealTimeStatusUpdates: service passenger cancelled")
                        val intent = OrderCancelActivity.createIntent(this, serviceStatus.type).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(intent)
                    }
                },
                { e ->
                    handleFailure(e)
                }
            ).addTo(disposables)
    }

    // Cancels the request notification and reports the dispatch once its ping has expired
    private fun dismissIfPingExpired(serviceDispatch: ServiceDispatch?, currentTime: Long): Boolean {
        // A null dispatch or one that is not yet expired gives false and leaves everything
        // unchanged.
        if (serviceDispatch != null && serviceDispatch.isExpired(currentTime)) {
            NotificationManagerCompat.from(this)
                .cancel(serviceDispatch.tripId, serviceDispatch.id)
            // The reason is passed in, so handleDispatch skips its own time lookup.
            handleDispatch(serviceDispatch, EventReason.PING_EXPIRED)
            return true
        }
        return false
    }

    private fun unregisterNotificationReceiver() {

        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, for example after the receiver already removed itself or on a second
            // shutdown.
            unregisterReceiver(notificationDeletedReceiver)
        } catch (e: IllegalArgumentException) {
            AppLogger.instance.error("unregisterReceiver error: $e")
        }
    }

    /**
     * Order matters: the contract is reset and the notification side is released before the
     * foreground state ends, and the subscriptions are disposed last so the calls above can still
     * report failures through them.
     */
    private fun shutdownService() {
        currentService?.reset()
        unregisterNotificationReceiver()
        releaseNotifications()
        MediaAlertHelper.cancelVibration(this)
        if (foregroundActive) {
            cancelAllNotifications()
        }
        // With true the foreground notification is removed as well; after a fake-location check it
        // is false and the notification stays.
        stopForeground(foregroundActive)
        // stopSelf runs only when at least one entry in the base class's shownNotifications map is
        // true; otherwise the service only leaves the foreground state.
        if(shownNotifications.values.any { it }) {
            stopSelf()
        }
        disposables.dispose()
    }

    /**
     * With no reason given, the reason is derived from the current time: a dispatch that is
     * expiring soon counts as a notification timeout, any other as a manual dismissal. The chosen
     * reason is then sent through dismissUseCase, and failures go to handleFailure.
     */
    private fun handleDispatch(dispatch: ServiceDispatch, reason: EventReason?) {
        val eventReasonSingle = if (reason == null) {
            getCurrentTimeMillis()
                .map {
                    if (dispatch.isExpiringSoon(it)) EventReason.DISMISS_NOTIFICATION_TIMEOUT else EventReason.DISMISS_NOTIFICATION_MANUAL
                }
        } else {
            Single.just(reason)
        }
        eventReasonSingle
            .flatMapCompletable { eventReason -> dismissUseCase.execute(RideRequestParams(dispatch, eventReason)) }
            .subscribe({
            }, { e ->
                handleFailure(e)
            })
            .addTo(disposables)
    }

    /**
     * The update is deliberately not added to disposables, so the dispose at the end of
     * shutdownService does not cut it off.
     */
    @SuppressLint("CheckResult")
    fun releaseNotifications() {
        foregroundManager.unregister(context)
        notificationCleanup.updateRealTimeStatus(Unit).subscribe({ }, { e ->
            handleFailure(e)
        })
    }

    /**
     * statusCode of currentService is used as a drawable resource; while no contract is chosen,
     * the driver-mode icon is used.
     */
    override fun getActiveIconResId(): Int = currentService?.statusCode ?: R.drawable.ic_driver_mode

    /**
     * Requires currentService to be set; unlike getActiveIconResId it has no fallback.
     */
    override fun getOfflineIconResId(): Int = currentService!!.retryCount

    /**
     * Called only after currentService is assigned in subscribeVehicleType. Loading shows the
     * connected notification and Idle shows the offline one. Invalid is routed by status code, and
     * codes other than 1, 2, 3 and -1 are ignored.
     */
    private fun subscribeConnectionState() {
        currentService!!.getState()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { state ->
                    AppLogger.instance.debug("Connection state ${state}")
                    when {
                        state == ViewState.Loading ->
                            notifyConnected()
                        state == ViewState.Idle ->
                            notifyDisconnected()
                        state is ViewState.Invalid -> {
                            when (state.statusCode) {
                                1 ->
                                    notifyConnecting()
                                2 -> {
                                    notifyPaused()
                                }

                                3 ->
                                    handleFakeLocationState()

                                -1 -> {
                                    // Same sequence as HoustonWeHaveAProblem in handleFailure:
                                    // shut down, show the toast, then open the logout screen.
                                    shutdownOnError()
                                    Toast.makeText(
                                        applicationContext,
                                        R.string.worry_not,
                                        Toast.LENGTH_LONG
                                    )
                                        .show()
                                    context.startActivity(
                                        StartActivity.createLogoutIntent(
                                            applicationContext,
                                            false
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            ).addTo(disposables)
    }

    private fun shutdownOnError() {
        shutdownService()
    }

    private fun handleFakeLocationState() {
        checkFakeLocation()
    }

    /**
     * Only an expired session acts, by shutting the service down; valid and other states leave it
     * running.
     */
    private fun subscribeSessionState() {
        sessionStateRepository.getSessionState(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { sessionState ->
                    when (sessionState) {
                        is SessionState.Expired -> {
                            shutdownService()
                        }
                        is SessionState.Valid -> {
                        }
                        else -> {
                        }
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * Stores each mock flag on the main thread, where the status subscriber reads it, so both are
     * accessed on one thread.
     */
    private fun subscribeMockLocation() {
        mockLocationStream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mocked ->
                    locationMocked = mocked
                }
            )
            .addTo(disposables)
    }

    private fun showStopNotification(serviceStatus: Service.Ride) {
        // Like the request channels, the channel exists only on Android O and later; below that an
        // empty id is passed.
        val stopAddChannelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(
                this,
                "driver_mode_channel_add_stop_new",
                "driver_mode_channel_id_add_stop_new"
            )
        } else ""

        val notification = NotificationCompat.Builder(this, stopAddChannelId).apply {
            // Uses the contract-based icon, which falls back to the driver-mode icon before a
            // vehicle type is resolved.
            setSmallIcon(getActiveIconResId())
            setContentTitle(getString(R.string.waiting_for_add_stop))
            setContentText(getString(R.string.add_stop_message))
            setPriority(NotificationCompat.PRIORITY_HIGH)
        }.build()

        NotificationManagerCompat.from(this)
            .notify(serviceStatus.tripId, serviceStatus.id, notification)
    }

    /**
     * A failed lookup falls back to VehicleType.BIKE, so a contract is always chosen. The offline
     * notification is shown and the connection state is followed only after currentService is set,
     * which subscribeConnectionState requires. The contract then receives the shared composite.
     */
    private fun subscribeVehicleType() {
        vehicleTypeRepository.execute(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { _: Throwable ->
                Single.just(VehicleType.BIKE)
            }
            .subscribeBy(
                onSuccess = {
                    currentService = serviceFactory.get(it)
                    notifyDisconnected()
                    subscribeConnectionState()
                    currentService!!.addDisposable(disposables)
                }
            )
    }
}
