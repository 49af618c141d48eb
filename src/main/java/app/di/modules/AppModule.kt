/*
 * Hands out application-level objects taken from the GartaRaApplication instance: the Application
 * itself, its context and resources, and three application fields exposed as an analytics tracker
 * and two Rx streams. The remaining methods build new helper objects and media players on every
 * call. The alert and notification players first try the device's default sound for their type and
 * fall back to the bundled raw ringtone.
 */
package app.di.modules

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.media.MediaPlayer
import android.media.RingtoneManager
import app.gps.GpsProviderReceiver
import app.remoteconfig.RemoteConfigFetcher
import app.webview.AnalyticsTracker
import com.gartara.app.application.GartaRaApplication
import com.gartara.driver.R
import io.reactivex.Observable

/**
 * The application-wide bindings that the providers in this package read.
 */
class AppModule {

    fun provideApplication(application: GartaRaApplication): Application = application

    /**
     * Returns the process-wide application context, so objects built with it are not bound to any
     * activity's lifetime.
     */
    fun provideContext(application: Application): Context = application.applicationContext

    fun provideResources(application: Application): Resources = application.resources

    fun provideAnalytics(application: GartaRaApplication): AnalyticsTracker = application.networkMonitor

    /**
     * Upcasting the application's subject to Observable lets consumers subscribe without being
     * able to push values; every subscriber shares the one subject the application holds.
     */
    fun provideConnectivity(application: GartaRaApplication): Observable<Boolean> =
        application.foregroundSubject

    fun provideErrorStream(application: GartaRaApplication): Observable<Throwable> =
        application.errorSubject

    fun provideLogger(): RemoteConfigFetcher = RemoteConfigFetcher()

    fun provideSettings(): GpsProviderReceiver = GpsProviderReceiver()

    /**
     * MediaPlayer.create returns null when the sound cannot be prepared, for example when no alarm
     * sound is set, and the elvis operator then uses the bundled raw ringtone. Each call creates a
     * new player, which the caller must release.
     */
    fun provideAlertPlayer(context: Context): MediaPlayer =
        MediaPlayer.create(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
            ?: MediaPlayer.create(context, R.raw.gartara_ringtone)

    fun provideNotificationPlayer(context: Context): MediaPlayer =
        MediaPlayer.create(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            ?: MediaPlayer.create(context, R.raw.gartara_ringtone)

    fun provideRingtonePlayer(context: Context): MediaPlayer =
        MediaPlayer.create(context, R.raw.gartara_ringtone)
}
