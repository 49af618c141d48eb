package app.gps

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import dagger.android.DaggerService
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import res.R

/**
 * A foreground service that keeps one status notification for the driver's connection: connected,
 * connecting, offline, or a request to turn GPS on. Subclasses give the icons and hear about every
 * state change through onConnectionStateChanged.
 */
abstract class LocationNotificationService : DaggerService() {

    enum class ConnectionState {
        CONNECTED,
        CONNECTING,
        OFFLINE,
        GPS_REQUEST
    }

    /**
     * Which connection states have had their notification shown while this service ran.
     */
    protected val shownNotifications = mutableMapOf<ConnectionState, Boolean>()

    private var shownState: ConnectionState? = null

    abstract fun getActiveIconResId(): Int

    abstract fun getOfflineIconResId(): Int

    abstract fun onConnectionStateChanged(state: ConnectionState)

    protected val activeLargeIcon: Bitmap?
        get() = BitmapFactory.decodeResource(resources, getActiveIconResId())

    /**
     * A service started with startForegroundService must go to the foreground at once; until a
     * connection state is known it shows the offline notice.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(FOREGROUND_ID, buildStatusNotification(shownState ?: ConnectionState.OFFLINE, R.drawable.ic_driver_mode))
        return START_STICKY
    }

    protected fun showConnectedNotification() = showStatus(ConnectionState.CONNECTED)

    protected fun showConnectingNotification() = showStatus(ConnectionState.CONNECTING)

    protected fun showOfflineNotification() = showStatus(ConnectionState.OFFLINE)

    protected fun showGpsRequest() = showStatus(ConnectionState.GPS_REQUEST)

    /**
     * Shows the last state's notification again, e.g. after a network failure.
     */
    protected fun refreshNotifications() {
        shownState?.let { showStatus(it) }
    }

    protected fun cancelAllNotifications() {
        NotificationManagerCompat.from(this).cancelAll()
    }

    /**
     * A separate notice that outlives the service: a fake location switched the driver offline.
     */
    protected fun showFakeGpsNotification() {
        val notification = NotificationCompat.Builder(this, statusChannelId())
            .setSmallIcon(R.drawable.ic_driver_mode)
            .setContentTitle(getString(R.string.main_faked_gps_dialog_title))
            .setContentText(getString(R.string.main_faked_gps_dialog_message))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(this).notify(FAKE_GPS_ID, notification)
    }

    /**
     * Creates the channel (Android O and later) and returns its id; a ringtone makes the channel
     * ring with it.
     */
    fun createNotificationChannel(context: Context, name: String, id: String, ringtone: Uri? = null): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = if (ringtone != null) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(id, name, importance)
            ringtone?.let {
                channel.setSound(it, AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build())
            }
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        return id
    }

    private fun showStatus(state: ConnectionState) {
        val icon = if (state == ConnectionState.CONNECTED) getActiveIconResId() else getOfflineIconResId()
        startForeground(FOREGROUND_ID, buildStatusNotification(state, icon))
        shownState = state
        shownNotifications[state] = true
        onConnectionStateChanged(state)
    }

    private fun buildStatusNotification(state: ConnectionState, icon: Int): Notification {
        val builder = NotificationCompat.Builder(this, statusChannelId())
            .setSmallIcon(icon)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
        when (state) {
            ConnectionState.CONNECTED -> builder.setContentTitle(getString(R.string.location_service_connected))
            ConnectionState.CONNECTING -> builder.setContentTitle(getString(R.string.location_service_connecting))
            ConnectionState.OFFLINE -> builder.setContentTitle(getString(R.string.location_service_offline))
                .setContentText(getString(R.string.go_online_message))
            ConnectionState.GPS_REQUEST -> builder.setContentTitle(getString(R.string.service_request_enable_gps_title))
                .setContentText(getString(R.string.service_request_enable_gps_description))
                .setContentIntent(PendingIntent.getActivity(this, 0,
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE))
        }
        return builder.build()
    }

    private fun statusChannelId(): String =
        createNotificationChannel(this, "driver_mode_channel", "driver_mode_channel_id")

    companion object {
        private const val FOREGROUND_ID = 701
        private const val FAKE_GPS_ID = 703
    }
}
