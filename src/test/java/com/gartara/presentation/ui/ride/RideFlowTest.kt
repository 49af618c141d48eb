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

    @Test
    fun aDriverTakesTheRideThroughArrivedStartedAndEndedAndSeesTheFare() {
        val (_, ride, tripId) = accepted("+256700400102")

        for (status in listOf("arrived", "started", "ended")) {
            slide(ride)
            awaitUntil("the trip $status at the server") { backend.tripStatus(tripId) == status }
            if (status != "ended") picture(ride.window.decorView, "ride-$status")
        }

        awaitUntil("the fare") { screen<TripFareFragment>(ride)?.view?.let { "6,700" in texts(it).joinToString() } == true }
        picture(ride.window.decorView, "ride-fare")
        noCrash()
    }

    @Test
    fun aDriverCancelsAnAcceptedRideWithAReason() {
        val (_, ride, tripId) = accepted("+256700400103")
        tap(shownView(ride, ViewIds.rideDialogButton))

        awaitUntil("the reasons sheet") { ShadowDialog.getLatestDialog()?.let { it.isShowing && "Traffic issue" in texts(it.window!!.decorView) } == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        picture(sheet, "ride-cancel-reasons")
        tap(viewWithText(sheet, "Traffic issue"))

        awaitUntil("the trip cancelled at the server") { backend.tripStatus(tripId) == "cancelled" }
        assertEquals("Traffic issue", backend.tripCancelReason(tripId))
        awaitUntil("the ride screen closed") { ride.isFinishing }
        noCrash()
    }

    @Test
    fun aRideThePassengerCancelsClosesWithTheNotice() {
        val (main, ride, tripId) = accepted("+256700400104")
        backend.cancelTripByCustomer(tripId)

        awaitUntil("the ride screen closed") { ride.isFinishing }
        val notice = awaitStarted(main, OrderCancelActivity::class.java)
        settle()
        picture(notice.window.decorView, "ride-passenger-cancelled")
        noCrash()
    }

    @Test
    fun aDriverRaisesAnSosDuringTheRideAndCancelsIt() {
        val (main, ride, tripId) = accepted("+256700400105")
        for (status in listOf("arrived", "started")) {
            slide(ride)
            awaitUntil("the trip $status at the server") { backend.tripStatus(tripId) == status }
        }
        awaitUntil("the SOS button") { views(ride.window.decorView).any { it.id == ViewIds.sosButton && it.isShown } }
        tap(shownView(ride, ViewIds.sosButton))

        val sos = awaitStarted(main, SoSActivity::class.java)
        awaitUntil("the SOS confirmation") { screen<SosConfirmationFragment>(sos) != null }
        picture(sos.window.decorView, "sos-confirm")
        slideThumb(screen<SosConfirmationFragment>(sos)!!.requireView().findViewById(R.id.sliderRight))
        awaitUntil("the SOS open at the server") { backend.sosStatus(tripId) == "open" }
        awaitUntil("the SOS status screen") { screen<SosStatusFragment>(sos) != null }
        picture(sos.window.decorView, "sos-status")

        slideThumb(screen<SosStatusFragment>(sos)!!.requireView().findViewById(R.id.slider))
        awaitUntil("the SOS closed at the server") { backend.sosStatus(tripId) == "closed" }
        awaitUntil("the SOS screen closed") { sos.isFinishing }
        noCrash()
    }

    /** Drags a slider's thumb from its start to the far end of its track. */
    private fun slideThumb(slider: View) {
        val thumb = slider.findViewById<View>(R.id.thumb)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to slider.width / 2f, MotionEvent.ACTION_MOVE to slider.width.toFloat(), MotionEvent.ACTION_UP to slider.width.toFloat())
            .forEach { (action, x) -> thumb.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 1f, 0)) }
        settle()
    }

    /** An online driver who accepted a pushed ride: home, the ride screen on its tracking page, and the trip. */
    private fun accepted(phone: String): Triple<Activity, Activity, String> {
        val main = online(phone)
        val tripId = backend.dispatchTrip(phone)
        val ride = awaitStarted(main, RideActivity::class.java)
        awaitUntil("the request card") { screen<RideRequestFragment>(ride) != null }
        tap(shownView(ride, ViewIds.accept_button))
        awaitUntil("the tracking screen") { screen<RideTrackingFragment>(ride) != null && backend.tripStatus(tripId) == "accepted" }
        return Triple(main, ride, tripId)
    }

    /** Swipes the tracking screen's slide button across. */
    private fun slide(activity: Activity) {
        val area = shownView(activity, ViewIds.slideTouchArea)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to area.width / 2f, MotionEvent.ACTION_UP to area.width * 0.9f)
            .forEach { (action, x) -> area.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, area.height / 2f, 0)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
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
