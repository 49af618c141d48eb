/*
 * Runs as a long-lived started service that, once created, keeps several Rx subscriptions alive:
 * driver-mode state, session state, GPS locations posted to the backend at a configured interval,
 * and a real-time status stream that reports cancelled orders and new service dispatches. A new
 * dispatch either opens the matching Ride, Send or Food activity directly or, on Android 10+ while
 * driver mode is off, posts an insistent full-screen notification; dismissing that notification
 * sends the dispatch on through sendDispatch. Errors from the location, status, dispatch and sync
 * streams go to handleFailure, which either refreshes the foreground notification or tears the
 * service down. Subscriptions are collected in one CompositeDisposable, which teardown disposes as
 * its last step.
 */
package com.gartara.presentation.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.location.GpsLocation
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.ride.State
import com.gartara.domain.entity.user.SessionState
import com.gartara.presentation.ui.food.FoodActivity
import com.gartara.presentation.ui.ride.OrderCancelActivity
import com.gartara.presentation.ui.ride.RideActivity
import com.gartara.presentation.ui.send.SendActivity
import com.gartara.presentation.ui.start.StartActivity

import core.common.domain.usecase.configuration.ConfigurationSource
import core.common.domain.usecase.location.LocationProvider
import core.common.domain.usecase.location.SessionSyncUseCase
import core.common.domain.usecase.realtimestatus.LocationUpdateRequest
import core.common.domain.usecase.realtimestatus.LocationUpdateUseCase
import core.common.domain.usecase.realtimestatus.RealTimeStatusUseCase
import core.common.domain.usecase.dispatch.DispatchUseCase
import core.common.domain.usecase.dispatch.DispatchValidator
import core.common.domain.usecase.settings.SettingsStore
import core.common.domain.usecase.session.SessionUseCase
import core.common.ui.R
import core.common.ui.util.ServiceUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class LocationService : BaseService() {

    @Inject
    lateinit var configurationSource: ConfigurationSource
    @Inject
    lateinit var locationUpdateUseCase: LocationUpdateUseCase
    @Inject
    lateinit var realTimeStatusUseCase: RealTimeStatusUseCase
    @Inject
    lateinit var locationProvider: LocationProvider
    @Inject
    lateinit var sessionSyncUseCase: SessionSyncUseCase
    @Inject
    lateinit var serviceHelper: ServiceHelper
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var dispatchUseCase: DispatchUseCase
    @Inject
    lateinit var sessionUseCase: SessionUseCase
    @Inject
    lateinit var settingsStore: SettingsStore
    /**
     * Emits whether driver mode is on. observeDriverMode copies each value into driverModeActive.
     */
    @Inject
    lateinit var driverModeState: Observable<Boolean>

    /**
     * Built only on first access. Below Android 8.0 no channel is created. On 8.0+ the
     * driver-requests channel is registered with the app's ringtone resource as its sound, and its
     * id is returned.
     */
    private val channelId by lazy {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ""
        } else {
            val soundUri = Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.gartara_ringtone)
            createNotificationChannel(this, DRIVER_CHANNEL_REQUESTS, DRIVER_CHANNEL_REQUESTS_ID, soundUri = soundUri)
            DRIVER_CHANNEL_REQUESTS_ID
        }
    }
    /**
     * Written only on the main thread by observeDriverMode. It stays false until driverModeState
     * first emits, so an early dispatch is handled as if driver mode were off.
     */
    private var driverModeActive = false
    /**
     * Holds every subscription except the one made in initialize. Once teardown has disposed it,
     * anything added afterwards is disposed at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Registered each time a dispatch notification is posted, and listens for
     * ACTION_NOTIFICATION_DELETED, which that notification's delete intent fires. It forwards the
     * dispatch carried in the extra to sendDispatch and unregisters itself after one delivery.
     */
    private val dispatchReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val serviceDispatch = it.getParcelableExtra<ServiceDispatch>(ServiceDispatch::class.java.name) as ServiceDispatch
                serviceDispatch?.let {
                    sendDispatch(it)
                    unregisterDispatchReceiver()
                }
            }
        }
    }

    private fun observeDriverMode() {
        driverModeState
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { driverModeActive = it }
                .addTo(disposables)
    }

    /**
     * Returns true only for a non-null dispatch whose isExpired is true. In that case the
     * notification is cancelled by its notificationId, the same id used when it was posted, and
     * the dispatch is sent. A null or unexpired dispatch returns false and is left for the caller
     * to present.
     */
    private fun processDispatch(dispatch: ServiceDispatch?): Boolean {
        val handled = dispatch?.isExpired == true
        if (handled) {
            val notificationManager = NotificationManagerCompat.from(this)
            dispatch?.let {
                notificationManager.cancel(it.notificationId)
                sendDispatch(it)
            }
        }
        return handled
    }

    /**
     * Resubscribes to itself in doAfterTerminate, so the status stream restarts after it completes
     * or after an error has been passed to handleFailure. Disposing the subscription does not
     * trigger that hook.
     */
    private fun observeRealTimeStatus() {
        realTimeStatusUseCase.execute(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { observeRealTimeStatus() }
                .subscribe(
                        { realTimeStatus ->
                            Timber.d("getRealTimeStatusUpdates: $realTimeStatus")
                            // A passenger cancellation opens OrderCancelActivity only when the
                            // same status carries no dispatch.
                            if (realTimeStatus.dispatch == null) {
                                realTimeStatus.service?.let {
                                    if (it.state == State.PASSENGERCANCELLED) {
                                        Timber.d("getRealTimeStatusUpdates: service passenger cancelled")
                                        val orderCancelIntent = OrderCancelActivity.newIntent(this, it.orderId).apply {
                                            // Needed because the activity is started from a
                                            // service context, not from an activity.
                                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        }
                                        startActivity(orderCancelIntent)
                                    }
                                }
                            }
                            realTimeStatus.dispatch?.let {
                                val handled = processDispatch(it)
                                if (!handled) {
                                    Timber.d("getRealTimeStatusUpdates: new service-dispatch")
                                    // Android 10+ limits activity starts from the background. So
                                    // when driver mode is off, the request is shown as a
                                    // full-screen call-category notification; otherwise the
                                    // activity is started directly in the else branch.
                                    if (!driverModeActive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        val activityToOpen = when (it) {
                                            is ServiceDispatch.Ride -> RideActivity::class.java
                                            is ServiceDispatch.Send -> SendActivity::class.java
                                            is ServiceDispatch.Food -> FoodActivity::class.java
                                        }
                                        // Request code 0 with FLAG_UPDATE_CURRENT means each new
                                        // dispatch reuses and updates the same PendingIntent.
                                        val intentPendingMainActivity =
                                                PendingIntent.getActivity(this, 0, Intent(this, activityToOpen), PendingIntent.FLAG_UPDATE_CURRENT)
                                        val titleId = when (it) {
                                            is ServiceDispatch.Ride -> resources.getString(R.string.order_request_ride)
                                            is ServiceDispatch.Send -> resources.getString(R.string.order_request_send)
                                            is ServiceDispatch.Food -> resources.getString(R.string.order_request_food)
                                        }
                                        // For example, a timeoutInSeconds of 30 gives 30000 ms,
                                        // after which setTimeoutAfter removes the notification.
                                        val timeoutMs = TimeUnit.SECONDS.toMillis(it.timeoutInSeconds.toLong())
                                        // The extra key is the ServiceDispatch class name, the
                                        // same key dispatchReceiver reads back.
                                        val deleteIntent = Intent(ACTION_NOTIFICATION_DELETED).apply {
                                            putExtra(ServiceDispatch::class.java.name, it)
                                        }
                                        val deletePendingIntent =
                                                PendingIntent.getBroadcast(context, 0, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                                        // From Android 13 the exported flag can be passed at
                                        // runtime registration; RECEIVER_NOT_EXPORTED keeps
                                        // broadcasts from other apps away from this receiver.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            registerReceiver(dispatchReceiver, IntentFilter(ACTION_NOTIFICATION_DELETED), Context.RECEIVER_NOT_EXPORTED)
                                        } else {
                                            registerReceiver(dispatchReceiver, IntentFilter(ACTION_NOTIFICATION_DELETED))
                                        }
                                        val builder = NotificationCompat.Builder(this, channelId).apply {
                                            setSmallIcon(R.drawable.driver_mode_active)
                                            setLargeIcon(notificationLargeIcon())
                                            setContentTitle(getString(R.string.incoming_request, titleId))
                                            setContentText(getString(R.string.click_to_open))
                                            setTimeoutAfter(timeoutMs)
                                            setPriority(NotificationCompat.PRIORITY_HIGH)
                                            setCategory(NotificationCompat.CATEGORY_CALL)
                                            setFullScreenIntent(intentPendingMainActivity, true)
                                            setDeleteIntent(deletePendingIntent)
                                        }
                                        val notification = builder.build()
                                        // Assigning flags replaces any flags the builder set.
                                        // AUTO_CANCEL removes the notification when it is tapped,
                                        // and INSISTENT repeats its sound until the notification
                                        // is cancelled or dismissed.
                                        notification.flags = Notification.FLAG_AUTO_CANCEL or Notification.FLAG_INSISTENT
                                        NotificationManagerCompat.from(this).notify(it.notificationId, notification)
                                    } else {
                                        // Driver mode is on, or the device is below Android 10, so
                                        // the screen for the dispatch type opens straight away.
                                        val mainIntent = when (it) {
                                            is ServiceDispatch.Ride -> RideActivity.newIntent(this)
                                            is ServiceDispatch.Send -> SendActivity.newIntent(this)
                                            is ServiceDispatch.Food -> FoodActivity.newIntent(this)
                                        }
                                        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        startActivity(mainIntent)
                                    }
                                }
                            }
                        },
                        { handleFailure(it) })
                .addTo(disposables)
    }

    /**
     * Only HoustonWeHaveAProblem ends the service: it tears down, shows a session-expired toast
     * and opens StartActivity. NoInternet, Timeout and any other error only call
     * updateForegroundNotification.
     */
    private fun handleFailure(failure: Throwable) {
        Timber.d("handleFailure: $failure")
        when (failure) {
            is Failure.NoInternet -> updateForegroundNotification()
            is Failure.Timeout -> updateForegroundNotification()
            is Failure.HoustonWeHaveAProblem -> {
                teardown()
                Toast.makeText(applicationContext, R.string.session_has_expired_error, Toast.LENGTH_LONG).show()
                context.startActivity(StartActivity.createIntent(applicationContext, false))
            }
            else -> updateForegroundNotification()
        }
    }

    /**
     * Validation runs before sending, so if DispatchValidator.validate throws, nothing is sent.
     * Completion is ignored through NoOpAction, and errors go to handleFailure.
     */
    private fun sendDispatch(serviceDispatch: ServiceDispatch) {
        DispatchValidator.validate(serviceDispatch)
        dispatchUseCase.send(serviceDispatch)
                .subscribe(NoOpAction, { handleFailure(it) })
                .addTo(disposables)
    }

    /**
     * Only SessionState.Expired has an effect, which is to tear the service down. Valid and any
     * other state are ignored.
     */
    private fun observeSession() {
        sessionUseCase.execute(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { sessionState ->
                    when (sessionState) {
                        is SessionState.Expired -> teardown()
                        is SessionState.Valid -> {

                        }
                        else -> {

                        }
                    }
                }.addTo(disposables)
    }

    /**
     * Posts one location together with the interval in seconds. On success, the response's
     * dispatch is checked for expiry through processDispatch (its result is not used here), and
     * the foreground notification is refreshed.
     */
    private fun sendLocationUpdates(gpsLocation: GpsLocation, intervalInSeconds: Long) {
        Timber.d("sendLocationUpdates: $gpsLocation")
        locationUpdateUseCase.execute(LocationUpdateRequest(gpsLocation, intervalInSeconds))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            Timber.d("sendLocationUpdates: was fine :)")
                            processDispatch(it.data.dispatch)
                            updateForegroundNotification()
                        }, { handleFailure(it) })
                .addTo(disposables)
    }

    /**
     * Reads the configured interval once, then turns every location from locationProvider into a
     * (location, interval) pair. The interval is divided by 1000 before sending, so it is treated
     * as milliseconds: 5000 gives 5, while integer division turns 1500 into 1 and anything under
     * 1000 into 0.
     */
    private fun observeLocationUpdates() {
        configurationSource.execute(Unit)
                .map(ConfigurationIntervalMapper)
                .flatMapObservable { locationProvider.execute(it).map(LocationWithIntervalMapper(it)) }
                .subscribe(
                        { sendLocationUpdates(it.first, it.second / 1000) },
                        { handleFailure(it) })
                .addTo(disposables)
    }

    /**
     * Steps run in this order: initialize stops serviceHelper and starts a session sync,
     * ServiceUtils.release and cleanUp run, the foreground notification is removed, stopSelf is
     * called only when runningStates holds at least one true value, and finally all subscriptions
     * in disposables are disposed. It is reached from handleFailure, observeSession and onDestroy,
     * so it can run more than once.
     */
    private fun teardown() {
        initialize()
        ServiceUtils.release(this)
        cleanUp()
        stopForeground(true)
        val hasRunningServices = runningStates()
                .values
                .any { it }
        if (hasRunningServices) {
            stopSelf()
        }
        disposables.dispose()
    }

    /**
     * Catches the IllegalArgumentException that unregisterReceiver throws when the receiver is not
     * registered, for example after it has already unregistered itself.
     */
    private fun unregisterDispatchReceiver() {
        try {
            unregisterReceiver(dispatchReceiver)
        } catch (iae: IllegalArgumentException) {
            Timber.e("unregisterReceiver error: $iae")
        }
    }

    /**
     * The sync subscription is not stored, so the dispose in teardown does not cancel it; its
     * errors still go to handleFailure.
     */
    @SuppressLint("CheckResult")
    fun initialize() {
        serviceHelper.stop(context)
        sessionSyncUseCase.execute(Unit).subscribe(
                DoNothingAction, { handleFailure(it) })
    }

    /**
     * Driver mode is observed first and the foreground notification is updated before the other
     * streams start. serviceHelper.start runs last and is paired with serviceHelper.stop in
     * initialize.
     */
    override fun onCreate() {
        super.onCreate()
        Timber.d("onCreate")
        observeDriverMode()
        updateForegroundNotification()
        observeSession()
        observeLocationUpdates()
        observeRealTimeStatus()
        serviceHelper.start(context)
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        teardown()
        super.onDestroy()
    }

    /**
     * Returning null makes this a start-only service that cannot be bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Timber.d("onStartCommand")
        updateForegroundNotification()
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again, possibly with a null intent.
        return Service.START_STICKY
    }

    companion object {
        /**
         * These are the channel name and id passed to createNotificationChannel. The action string
         * links the delete intent to the IntentFilter of dispatchReceiver.
         */
        private const val DRIVER_CHANNEL_REQUESTS = "driver_mode_channel_requests"
        private const val DRIVER_CHANNEL_REQUESTS_ID = "driver_mode_channel_requests_id"
        private const val ACTION_NOTIFICATION_DELETED = "notification_deleted"
    }
}
