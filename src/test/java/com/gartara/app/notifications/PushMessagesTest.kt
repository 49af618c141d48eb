/*
 * Feeds Firebase messages straight into the app's messaging service and checks where each kind
 * ends up: a system notification, a sheet over the home tab, or the ride screen started. Each
 * message names its kind in the message_name data field and carries a JSON payload. The first test
 * signs a driver in and waits for the push token at the server before sending anything. The second
 * sends with no one signed in; it checks that an unreadable dispatch and a ping start no ride
 * screen and leave only the dispatch's own notification.
 */
package com.gartara.app.notifications

import android.app.NotificationManager
import com.gartara.app.application.GartaRaApplication
import com.gartara.presentation.service.location.LocationService
import com.gartara.presentation.ui.main.contents.home.HomeFragment
import com.gartara.presentation.ui.ride.RideActivity
import com.google.firebase.messaging.RemoteMessage
import host.AppTest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Push messages as the messaging service gets them: a plain message becomes the app's notification,
 * a top-up status the home tab's top-up sheet, a dispatched ride the location service's incoming
 * request; the signed-in phone's push token is at the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushMessagesTest : AppTest() {

    @Test
    fun pushMessagesReachWhereTheAppRoutesThem() {
        val phone = "+256700300201"
        val app = RuntimeEnvironment.getApplication()
        val main = signedInMain(phone)
        awaitUntil("the home tab") { screen<HomeFragment>(main) != null }
        awaitUntil("the push token at the server") { backend.notificationToken(phone) != null }
        // The service is built and created directly, so onMessageReceived runs synchronously on
        // the test thread.
        val messaging = Robolectric.buildService(GartaRaNotificationService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // A plain message with a notification part shows as notification 702 with its title.
        messaging.onMessageReceived(message("communication", "{}", "Fuel discount", "10% off at the pump today"))
        settle()
        assertEquals("Fuel discount", shadowOf(notifications.getNotification(702)).contentTitle)

        // The sheet shows the status's own message field, so the wait looks for that exact string
        // among the latest dialog's texts, and the dialog must be showing.
        messaging.onMessageReceived(message("credit-purchase-status-changed", """{"status":"success","message":"Your top-up of UGX 5,000 went through"}"""))
        awaitUntil("the top-up sheet") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && "Your top-up of UGX 5,000 went through" in texts(it.window!!.decorView) } == true
        }
        assertTrue("Your top-up of UGX 5,000 went through" in picture(ShadowDialog.getLatestDialog().window!!.decorView, "push-top-up"))

        // Creates the location service before the dispatch arrives, since the incoming request is
        // handled there.
        Robolectric.buildService(LocationService::class.java).create()
        messaging.onMessageReceived(message("ride-dispatched", dispatch(tripId = "trip-41")))
        // The app is in the foreground, so the request opens the ride screen at once.
        awaitUntil("the ride screen") { shadowOf(app).nextStartedActivity?.component?.className == RideActivity::class.java.name }
        noCrash()
    }

    @Test
    fun anUnreadableDispatchIsDroppedAndPingsAreNotShown() {
        val app = RuntimeEnvironment.getApplication()
        val messaging = Robolectric.buildService(GartaRaNotificationService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // The payload has only an unknown service_type, so it cannot be read as a dispatch, yet
        // its notification title is still shown.
        messaging.onMessageReceived(message("ride-dispatched", """{"service_type":"hovercraft"}""", "New ride", "Pick up at Kampala Road"))
        // A well-formed dispatch sent under the ping name, which must become neither a
        // notification nor a ride screen.
        messaging.onMessageReceived(message("trackable_pinged", dispatch("trip-42"), "Ping", "A passenger nearby"))
        settle()

        assertEquals("New ride", shadowOf(notifications.getNotification(702)).contentTitle)
        // Exactly one notification: the unreadable dispatch's, and none from the ping.
        assertEquals(1, notifications.allNotifications.size)
        // Drains every started activity until the queue returns null, and checks that none of them
        // is the ride screen.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == RideActivity::class.java.name })
        noCrash()
    }

    /**
     * Builds a message as FCM delivers it: message_name and payload as data. When a title is
     * given, the gcm.n.e flag is added along with the title and body keys, which make
     * RemoteMessage expose a notification part.
     */
    private fun message(name: String, payload: String, title: String? = null, body: String? = null): RemoteMessage =
        RemoteMessage.Builder("driver@fcm.googleapis.com").apply {
            addData("message_name", name)
            addData("payload", payload)
            title?.let { addData("gcm.n.e", "1"); addData("gcm.n.title", it) }
            body?.let { addData("gcm.n.body", it) }
        }.build()

    /**
     * A readable dispatch for the given trip. It is dispatched now and expires 60,000 ms later,
     * matching seconds_remaining of 60. Both times are written in UTC with a literal Z.
     */
    private fun dispatch(tripId: String): String {
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
        val now = System.currentTimeMillis()
        return """{"id":41,"service_type":"ride","ride_id":9,"trip_id":"$tripId","dispatched_at":"${iso.format(Date(now))}",
            "expires_at":"${iso.format(Date(now + 60_000))}","seconds_remaining":60,
            "origin":{"lat":0.3476,"lon":32.5825,"address":"Kampala Road"},"destination":{"lat":0.3136,"lon":32.5811,"address":"Kabalagala"},
            "is_pair":false,"payment_method":"cash","vehicle_type":"bike","vehicle_subtype":"standard"}"""
    }
}
