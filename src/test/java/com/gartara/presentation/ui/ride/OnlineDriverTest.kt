package com.gartara.presentation.ui.ride

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.res.ViewIds
import app.ride3.RideTrackingFragment
import com.gartara.presentation.service.location.LocationService
import com.gartara.presentation.ui.customview.switchbutton.SwipeButton
import com.gartara.presentation.ui.main.contents.home.HomeFragment
import host.AppTest
import java.time.Duration
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import ride.request.RideRequestFragment

/** A driver who goes online and takes the trips the server pushes: the steps the SOS, chat and delivery tests share. */
abstract class OnlineDriverTest : AppTest() {

    /** The phone plays sounds: every media file opens as a one-second clip. */
    @Before
    fun playableMedia() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    protected fun shownView(activity: Activity, id: Int): View =
        views(activity.window.decorView).first { it.id == id && it.isShown }

    /** An online driver who accepted a pushed ride: home, the ride screen on its tracking page, and the trip. */
    protected fun accepted(phone: String, pin: String? = null): Triple<Activity, Activity, String> =
        acceptNext(online(phone, pin), phone)

    /** The next ride pushed to the online driver on [main], accepted: as [accepted] gives. */
    protected fun acceptNext(main: Activity, phone: String): Triple<Activity, Activity, String> {
        started.clear()
        val tripId = backend.dispatchTrip(phone)
        val ride = awaitStarted(main, RideActivity::class.java)
        awaitUntil("the request card") { screen<RideRequestFragment>(ride) != null }
        tap(shownView(ride, ViewIds.accept_button))
        awaitUntil("the tracking screen") { screen<RideTrackingFragment>(ride) != null && backend.tripStatus(tripId) == "accepted" }
        settle()
        return Triple(main, ride, tripId)
    }

    /** Swipes a tracking screen's slide button across. */
    protected fun slide(activity: Activity) {
        awaitUntil("the slide button") { views(activity.window.decorView).any { it.id == ViewIds.slideTouchArea && it.isShown && it.width > 0 } }
        val area = shownView(activity, ViewIds.slideTouchArea)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to area.width / 2f, MotionEvent.ACTION_MOVE to area.width * 0.9f, MotionEvent.ACTION_UP to area.width * 0.9f)
            .forEach { (action, x) -> area.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, area.height / 2f, 0)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Slides the button and waits for the trip's [status] at the server and, unless it ended, for the button's next step. */
    protected fun slideTo(activity: Activity, status: String, tripStatus: () -> String?) {
        val text = { views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.id == ViewIds.slideText && it.isShown }?.text?.toString() }
        awaitUntil("the slide button's text") { text() != null }
        val before = text()
        slide(activity)
        awaitUntil("the trip $status at the server") { tripStatus() == status }
        if (status != "ended") awaitUntil("the button past $before") { text().let { it != null && it != before } }
    }

    /** A signed-in driver who swiped the home switch: the location service runs and its socket is connected. */
    protected fun online(phone: String, pin: String? = null): Activity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.USE_FULL_SCREEN_INTENT)
        val main = signedInMain(phone, pin = pin)
        awaitUntil("the home tab's switch") { switchOf(main) != null }
        val button = switchOf(main)!!
        val thumb = button.findViewById<LinearLayout>(ViewIds.swipeThumb)
        val track = button.findViewById<LinearLayout>(ViewIds.swipeTrack)
        val from = thumb.x + thumb.width / 2f
        val to = track.width - thumb.width / 2f - 1
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to (from + to) / 2, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)
            .forEach { (action, x) -> button.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, button.height / 2f, 0)) }
        settle()
        var intent: Intent? = null
        awaitUntil("the location service started") {
            while (intent?.component?.className != LocationService::class.java.name) intent = shadowOf(app).nextStartedService ?: break
            intent?.component?.className == LocationService::class.java.name
        }
        Robolectric.buildService(LocationService::class.java, intent).create().startCommand(0, 1)
        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, LocationService::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        awaitUntil("the driver online at the server") { backend.trackedDriver(phone)?.available == true }
        return main
    }

    private fun switchOf(main: Activity): SwipeButton? =
        screen<HomeFragment>(main)?.view?.let { views(it).filterIsInstance<SwipeButton>().firstOrNull { b -> b.isShown && b.width > 0 } }
}
