/*
 * Drives the SOS and the passenger chat during an accepted ride. Both SOS screens are worked with
 * slideThumb, and each slide is checked against backend.sosStatus for the trip. One test sends an
 * SOS before the pickup, which the server refuses, and checks the retry screen. The chat test
 * opens ChatActivity from the notification's content intent, sends a reply, then waits past a
 * refresh to check that the reply is not marked missed.
 */
package com.gartara.presentation.ui.ride

import android.app.ActivityManager
import android.app.NotificationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.chat3.ChatMessageAdapter
import app.res.ViewIds
import app.sos.SosStatusFragment
import app.sos.ui.SosFragment
import app.sos2.SosConfirmationFragment
import com.gartara.app.application.GartaRaApplication
import com.gartara.driver.R
import com.gartara.presentation.ui.chat.ChatActivity
import com.gartara.presentation.ui.ride.fragments.sos.SoSActivity
import com.google.android.material.button.MaterialButton
import host.ShadowFullScreenIntent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAppTask

/** During a ride: the SOS raised and cancelled, and the chat with the passenger. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class, shadows = [ShadowFullScreenIntent::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SosChatTest : OnlineDriverTest() {

    @Test
    fun aDriverRaisesAnSosDuringTheRideAndCancelsIt() {
        val (main, ride, tripId) = accepted("+256700400205")
        // The SOS button is awaited only after the trip has been slid to arrived and then started.
        for (status in listOf("arrived", "started")) slideTo(ride, status) { backend.tripStatus(tripId) }
        awaitUntil("the SOS button") { views(ride.window.decorView).any { it.id == ViewIds.sosButton && it.isShown } }
        tap(shownView(ride, ViewIds.sosButton))

        val sos = awaitStarted(main, SoSActivity::class.java)
        awaitUntil("the SOS confirmation") { screen<SosConfirmationFragment>(sos) != null }
        assertTrue(picture(sos.window.decorView, "sos-confirm").containsAll(listOf("Slide right to send an SOS", "Slide left to go back")))
        // On the confirmation screen, sliderRight sends the SOS; the server status must then
        // become "open" and the status screen must replace the confirmation.
        slideThumb(screen<SosConfirmationFragment>(sos)!!.requireView().findViewById(R.id.sliderRight))
        awaitUntil("the SOS open at the server") { backend.sosStatus(tripId) == "open" }
        awaitUntil("the SOS status screen") { screen<SosStatusFragment>(sos) != null }
        assertTrue("Slide right to cancel the SOS" in picture(sos.window.decorView, "sos-status"))

        // On the status screen, this slider cancels the SOS; the server closes it and the SOS
        // activity finishes.
        slideThumb(screen<SosStatusFragment>(sos)!!.requireView().findViewById(R.id.slider))
        awaitUntil("the SOS closed at the server") { backend.sosStatus(tripId) == "closed" }
        awaitUntil("the SOS screen closed") { sos.isFinishing }
        noCrash()
    }

    @Test
    fun anSosTheServerRefusesOffersToTryAgain() {
        val (_, ride, tripId) = accepted("+256700400207")
        // Before the pickup the server takes no SOS for the trip.
        val sos = Robolectric.buildActivity(SoSActivity::class.java, SoSActivity.newIntent(ride, false)).setup().get()
        awaitUntil("the SOS confirmation") { screen<SosConfirmationFragment>(sos) != null }
        // The same slide as in the first test, but here the server refuses it. The retry screen
        // appears and the backend stores no SOS, so sosStatus is null.
        slideThumb(screen<SosConfirmationFragment>(sos)!!.requireView().findViewById(R.id.sliderRight))
        awaitUntil("the retry screen") { screen<SosFragment>(sos) != null }
        assertTrue(picture(sos.window.decorView, "sos-failed").containsAll(listOf("The SOS could not be sent", "Try again")))
        assertNull(backend.sosStatus(tripId))
        noCrash()
    }

    @Test
    fun aDriverAndThePassengerChatDuringTheRide() {
        val (_, ride, tripId) = accepted("+256700400206")
        val app = RuntimeEnvironment.getApplication()
        // The chat room is joined before the passenger speaks, so the message goes through the
        // joined room.
        awaitUntil("the chat room joined") { backend.chatJoined(tripId) }
        backend.passengerSays(tripId, "I am at the gate")

        // The chat is closed: the message comes as a notification, which opens the chat over the ride screen.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        awaitUntil("the chat notification") { notifications.allNotifications.any { shadowOf(it).contentText == "I am at the gate" } }
        // savedIntent is the intent wrapped in the notification's PendingIntent, the one a tap on
        // the notification would start.
        val intent = shadowOf(notifications.allNotifications.first { shadowOf(it).contentText == "I am at the gate" }.contentIntent).savedIntent
        // The app's task is set to report two activities, the chat and the ride screen under it,
        // before ChatActivity is built from that intent.
        val task = ShadowAppTask.newInstance().also { shadowOf(it).setTaskInfo(ActivityManager.RecentTaskInfo().apply { numActivities = 2 }) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get().also { shown = it }
        awaitUntil("the passenger's message shown") { "I am at the gate" in texts(chat.window.decorView) }
        // The server's chat is a list of "sender: text" paired with a flag; true is awaited here
        // for the passenger's message.
        awaitUntil("the passenger's message read") { backend.chat(tripId) == listOf("passenger: I am at the gate" to true) }

        views(chat.window.decorView).filterIsInstance<EditText>().first().setText("Coming in two minutes")
        // The send button is the last button of the screen.
        views(chat.window.decorView).last { it is MaterialButton && it.isShown }.performClick()
        // The driver's reply must be the last entry, with its flag also true.
        awaitUntil("the reply at the server") { backend.chat(tripId).last() == ("driver: Coming in two minutes" to true) }
        awaitUntil("the reply shown") { "Coming in two minutes" in texts(chat.window.decorView) }
        assertTrue(picture(chat.window.decorView, "ride-chat").containsAll(listOf("I am at the gate", "Coming in two minutes")))

        // The passenger's phone acknowledged the reply, so the screen's refresh more than five
        // seconds on does not take it as missed.
        val messages = views(chat.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is ChatMessageAdapter }.adapter as ChatMessageAdapter
        // Looks the reply up again on every call, because each refresh swaps the adapter's
        // currentList for a new list.
        fun reply() = messages.currentList.first { it.message == "Coming in two minutes" }
        // Waits until the reply's date is more than 5,000 ms in the past.
        awaitUntil("the reply five seconds old") { System.currentTimeMillis() - reply().date > 5_000 }
        val before = messages.currentList
        // Identity comparison: a refresh is detected only when a different list object has been
        // submitted, even if its contents are equal.
        awaitUntil("the messages refreshed") { messages.currentList !== before }
        // The reply's own toString is the failure message, so a failing run shows all of its
        // fields.
        assertFalse(reply().toString(), reply().isMissed)
        noCrash()
    }

    /** Drags a slider's thumb rightwards from its resting place at the start, past two thirds of the track, in two moves. */
    private fun slideThumb(slider: View) {
        // The touches go to the thumb inside the slider, not to the slider itself.
        val thumb = slider.findViewById<View>(R.id.thumb)
        val time = SystemClock.uptimeMillis()
        // All four events share one timestamp and y = 1. Down is at x 0, both moves at 0.4 of the
        // slider's width (a 500 px slider gives 200), and up is back at x 0, in the thumb's own
        // coordinates.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to slider.width * 0.4f, MotionEvent.ACTION_MOVE to slider.width * 0.4f, MotionEvent.ACTION_UP to 0f)
            .forEach { (action, x) -> thumb.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 1f, 0)) }
        // settle runs after the drag, once the touch events have been dispatched.
        settle()
    }
}
