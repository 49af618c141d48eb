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
import app.res.ViewIds
import com.gartara.driver.R
import app.ride3.RideTrackingFragment
import app.sos.SosStatusFragment
import app.sos2.SosConfirmationFragment
import billing.TripFareFragment
import com.gartara.presentation.ui.ride.fragments.sos.SoSActivity
import java.time.Duration
import com.gartara.app.application.GartaRaApplication
import com.gartara.presentation.service.location.LocationService
import com.gartara.presentation.ui.customview.switchbutton.SwipeButton
import com.gartara.presentation.ui.main.contents.home.HomeFragment
import host.AppTest
import host.ShadowFullScreenIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import ride.request.RideRequestFragment

/**
 * Rides: an online driver gets a trip request pushed over the socket by the server and answers it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class, shadows = [ShadowFullScreenIntent::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RideFlowTest : AppTest() {

    /** The phone plays sounds: every media file opens as a one-second clip. */
    @Before
    fun playableMedia() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @Test
    fun anOnlineDriverAcceptsAPushedRideRequest() {
        val phone = "+256700400101"
        val main = online(phone)
        val tripId = backend.dispatchTrip(phone)

        val ride = awaitStarted(main, RideActivity::class.java)
        awaitUntil("the request card") { screen<RideRequestFragment>(ride) != null }
        assertTrue(picture(ride.window.decorView, "ride-request").containsAll(listOf("Kampala Road", "Kabalagala", "0.8 away")))
        tap(shownView(ride, ViewIds.accept_button))

        awaitUntil("the trip accepted at the server") { backend.tripStatus(tripId) == "accepted" }
        awaitUntil("the tracking screen") { screen<RideTrackingFragment>(ride) != null }
        picture(ride.window.decorView, "ride-accepted")
        noCrash()
    }

    private fun shownView(activity: Activity, id: Int): View =
        views(activity.window.decorView).first { it.id == id && it.isShown }

    /** A signed-in driver who swiped the home switch: the location service runs and its socket is connected. */
    private fun online(phone: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.USE_FULL_SCREEN_INTENT)
        val main = signedInMain(phone)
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
