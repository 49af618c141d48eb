/*
 * Each test grants or denies the notification permissions, signs a driver in through AppTest and
 * swipes the home switch with synthetic touch events. Robolectric does not run started services
 * itself. awaitService therefore drains the application's started or stopped intents to find the
 * LocationService one. runService then creates and starts the service through a ServiceController
 * and lists it as running with ActivityManager. The backend shows the tracked position, and the
 * shown texts and pictures tell which state the switch is in.
 */
package com.gartara.presentation.ui.main.contents.home

import android.Manifest
import android.app.ActivityManager
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.LinearLayout
import app.res.ViewIds
import com.gartara.app.application.GartaRaApplication
import com.gartara.presentation.service.location.LocationService
import com.gartara.presentation.ui.customview.switchbutton.SwipeButton
import host.AppTest
import host.ShadowFullScreenIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The driver home: the switch takes the driver online, which starts the foreground location
 * service, whose socket sends the phone's position to the server; swiping back takes them offline
 * and stops the service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class, shadows = [ShadowFullScreenIntent::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GoOnlineTest : AppTest() {

    @Test
    fun driverGoesOnlineAndOfflineWithTheSwitch() {
        val phone = "+256700300101"
        val app = RuntimeEnvironment.getApplication()
        // Both notification permissions are granted, so neither one can stop the driver from going
        // online.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.USE_FULL_SCREEN_INTENT)
        val main = signedInMain(phone)
        awaitUntil("the home tab's switch") { switchOf(main) != null }
        assertTrue("Swipe to go online" in picture(main.window.decorView, "home-offline"))

        swipe(switchOf(main)!!, toEnd = true)

        // The intent the switch sent is handed to a ServiceController, which creates the service
        // and runs onStartCommand with that intent.
        val service = runService(Robolectric.buildService(LocationService::class.java, awaitService { shadowOf(app).nextStartedService }))
        awaitUntil("the driver's position at the server") { backend.trackedDriver(phone) != null }
        val tracked = backend.trackedDriver(phone)!!
        // Only the latitude is checked, to within 1e-6.
        assertEquals(0.3476, tracked.latitude, 1e-6)
        assertTrue(tracked.available)
        // The title extra of the foreground notification shows that the service posted its online
        // notice.
        awaitUntil("the online notice") { shadowOf(service.get()).lastForegroundNotification?.extras?.getString("android.title") == "You are online" }
        assertTrue("Swipe back to go offline" in picture(main.window.decorView, "home-online"))

        swipe(switchOf(main)!!, toEnd = false)

        // Swiping back must stop the service; the controller then destroys it, as the system
        // would.
        awaitService { shadowOf(app).nextStoppedService }
        service.destroy()
        noCrash()
    }

    @Test
    fun withoutFullScreenAccessTheSwitchAsksForItAndTheDriverStaysOffline() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Without USE_FULL_SCREEN_INTENT, the switch asks for that permission instead of going
        // online.
        shadowOf(app).denyPermissions(Manifest.permission.USE_FULL_SCREEN_INTENT)
        val main = signedInMain("+256700300102")
        awaitUntil("the home tab's switch") { switchOf(main) != null }

        swipe(switchOf(main)!!, toEnd = true)

        awaitUntil("the full-screen permission dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        picture(ShadowDialog.getLatestDialog().window!!.decorView, "home-full-screen-permission")
        // generateSequence calls nextStartedService until it returns null, so every intent started
        // so far is checked, and none may be the location service.
        val services = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertTrue(services.none { it.component?.className == LocationService::class.java.name })
        assertTrue("Swipe to go online" in texts(main.window.decorView))
        noCrash()
    }

    /** Waits until the app starts (or stops) the location service: the intent it sent. */
    private fun awaitService(next: () -> Intent?): Intent {
        // intent lives outside the predicate, so an intent that has been found is kept across
        // repeated checks.
        var intent: Intent? = null
        awaitUntil("the location service's intent") {
            // Takes intents until one targets LocationService. break ends the loop when none are
            // left, keeping the last one taken; the check below then returns false, and the next
            // round keeps draining.
            while (intent?.component?.className != LocationService::class.java.name) intent = next() ?: break
            intent?.component?.className == LocationService::class.java.name
        }
        return intent!!
    }

    /**
     * Returns the shown SwipeButton that has a width, meaning its thumb and track have been laid
     * out; returns null until then.
     */
    private fun switchOf(main: android.app.Activity): SwipeButton? =
        screen<HomeFragment>(main)?.view?.let { views(it).filterIsInstance<SwipeButton>().firstOrNull { b -> b.isShown && b.width > 0 } }

    /** Android runs the started service; here it is created and started, and the system lists it as running. */
    private fun runService(controller: ServiceController<LocationService>): ServiceController<LocationService> {
        controller.create().startCommand(0, 1)
        // Lists the service among the running ones in the ActivityManager shadow, as the system
        // would once the service has started.
        val running = ActivityManager.RunningServiceInfo().apply { service = android.content.ComponentName(RuntimeEnvironment.getApplication(), LocationService::class.java) }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        return controller
    }

    /** Drags the switch's thumb to the end of its track (on) or back to its start (off). */
    private fun swipe(button: SwipeButton, toEnd: Boolean) {
        val thumb = button.findViewById<LinearLayout>(ViewIds.swipeThumb)
        val track = button.findViewById<LinearLayout>(ViewIds.swipeTrack)
        // The swipe starts at the thumb's centre and ends 1 px inside the track. With a 300 px
        // track and a 60 px thumb, on goes to 300 - 30 - 1 = 269, and off goes to 1.
        val from = thumb.x + thumb.width / 2f
        val to = if (toEnd) track.width - thumb.width / 2f - 1 else 1f
        val time = SystemClock.uptimeMillis()
        // Sends down, a move to the midpoint, a move to the end, then up, all with the same time
        // and at half the button's height.
        listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to (from + to) / 2, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)
            .forEach { (action, x) -> button.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, button.height / 2f, 0)) }
        settle()
    }
}
