package com.gartara.presentation.ui.ride

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.food.ordering.RideFragment as FoodRideFragment
import app.model2.SendDetailsFragment
import app.res.ViewIds
import app.sendorder.SendOrderFragment
import app.sendorder.ServiceViewModel
import app.views.SendOrderItemView
import androidx.lifecycle.ViewModelProvider
import billing.TripFareFragment
import com.gartara.app.application.GartaRaApplication
import com.gartara.domain.entity.ride.DropOffState
import com.gartara.domain.entity.ride.Service
import com.gartara.driver.R
import com.gartara.app.notifications.GartaRaNotificationService
import com.gartara.presentation.ui.food.FoodActivity
import com.gartara.presentation.ui.orders.info.OrderInfoActivity
import com.gartara.presentation.ui.send.SendActivity
import com.google.firebase.messaging.RemoteMessage
import food.received.FoodReceivedFragment
import host.ShadowFullScreenIntent
import java.time.Duration
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import sendorder.SendOrderFragment as SendRequestFragment

/** Deliveries: a parcel order with two drops, and a food order, each from the request to the fare. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class, shadows = [ShadowFullScreenIntent::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeliveryFlowTest : OnlineDriverTest() {

    @Test
    fun aSendOrderWithTwoDropsIsDeliveredWithOneDropFailed() {
        val (main, send, tripId) = acceptedSend("+256700400301", pictures = true)
        for (status in listOf("arrived", "started")) slideTo(send, status) { backend.tripStatus(tripId) }

        // Completing with drops not yet marked asks to review them first.
        slide(send)
        awaitUntil("the review prompt") { ShadowDialog.getLatestDialog()?.let { it.isShowing && REVIEW in texts(it.window!!.decorView) } == true }
        val prompt = ShadowDialog.getLatestDialog().window!!.decorView
        picture(prompt, "send-review-drops")
        tap(viewWithText(prompt, REVIEW))
        awaitUntil("the drops") { screen<SendDetailsFragment>(send) != null && "Nakasero" in texts(send.window.decorView) }
        assertTrue(picture(send.window.decorView, "send-drops").containsAll(listOf("Pickup: Kampala Road", "2 orders", "Kabalagala", "Nakasero")))
        mark(send, "Kabalagala", "Mark as delivered")
        awaitUntil("the first drop delivered") { backend.dropStatuses(tripId)["Peter Mukasa"] == "delivered" }
        mark(send, "Nakasero", "Mark as failed")
        awaitUntil("the second drop failed") { backend.dropStatuses(tripId)["Ann Nabirye"] == "failed" }

        send.onBackPressed()
        // The slide reads the tracking screen's order, so it waits until that order has both drops marked.
        awaitUntil("the tracking screen with both drops marked") {
            screen<SendOrderFragment>(send)?.let { tracking ->
                (ViewModelProvider(tracking)[ServiceViewModel::class.java].service.value as Service.Send?)?.orderItems?.none { it.deliveryStatus == DropOffState.UNDELIVERED }
            } == true
        }
        assertTrue(picture(send.window.decorView, "send-drops-marked").containsAll(listOf("Kabalagala", "Nakasero")))
        slide(send)
        awaitUntil("the trip ended at the server") { backend.tripStatus(tripId) == "ended" }
        awaitUntil("the fare") { screen<TripFareFragment>(send)?.view?.let { texts(it).any { t -> "4,700" in t } } == true }
        picture(send.window.decorView, "send-fare")
        assertEquals(mapOf("Peter Mukasa" to "delivered", "Ann Nabirye" to "failed"), backend.dropStatuses(tripId))

        // The order's activity in the history lists each drop with its place first and its number last.
        tap(main.findViewById(R.id.serviceHistoryFragment))
        awaitUntil("the order in the history") { texts(main.window.decorView).any { it.trim() == "Grace Achieng" } }
        tap(views(main.window.decorView).first { it is TextView && it.isShown && it.text.trim() == "Grace Achieng" })
        val detail = awaitStarted(main, OrderInfoActivity::class.java)
        awaitUntil("the order's tabs") { detail.getString(R.string.activity_info) in texts(detail.window.decorView) }
        (viewWithText(detail.window.decorView, detail.getString(R.string.activity_info)).parent as View).performClick()
        awaitUntil("the drops") { views(detail.window.decorView).filterIsInstance<SendOrderItemView>().size == 2 }
        val drops = views(detail.window.decorView).filterIsInstance<SendOrderItemView>().map { texts(it) }
        assertEquals(listOf("Kabalagala" to "1", "Nakasero" to "2"), drops.map { it.first() to it.last() })
        picture(detail.window.decorView, "send-order-activity")
        noCrash()
    }

    @Test
    fun holdingCancelForASecondCancelsAnAcceptedSend() {
        val (_, send, tripId) = acceptedSend("+256700400303")
        tap(shownView(send, R.id.trackServiceButton))

        awaitUntil("the hold-to-cancel screen") { screen<app.ride.RideFragment>(send) != null }
        picture(send.window.decorView, "send-hold-to-cancel")
        val time = SystemClock.uptimeMillis()
        shownView(send, R.id.cancelButton).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        awaitUntil("the trip cancelled at the server") { backend.tripStatus(tripId) == "cancelled" }
        assertEquals("N/A", backend.tripCancelReason(tripId))
        noCrash()
    }

    @Test
    fun aFoodOrderIsPickedUpAndDelivered() {
        val (food, tripId) = foodRequest("+256700400302")
        assertTrue(picture(food.window.decorView, "food-request").containsAll(listOf("Cafe Pap, Kampala Road", "Cash to pay: UGX 18,000", "Accept order")))
        tap(shownView(food, ViewIds.accept_button))
        awaitUntil("the order screen") { screen<FoodRideFragment>(food) != null && backend.foodStatus(tripId) == "accepted" }
        awaitUntil("the order's meals") { texts(food.window.decorView).any { "Rolex" in it } }
        assertTrue(picture(food.window.decorView, "food-accepted").containsAll(listOf("Cafe Pap, Kampala Road", "Sarah Nakato", "2x Rolex")))
        for (status in listOf("arrived", "started", "ended")) slideTo(food, status) { backend.foodStatus(tripId) }
        // 18,000 of meals and a delivery fee of 5,500 for the 3 km from Cafe Pap to Kabalagala.
        awaitUntil("the fare") { screen<TripFareFragment>(food)?.view?.let { texts(it).any { t -> "23,500" in t } } == true }
        assertTrue(picture(food.window.decorView, "food-fare").any { "23,500" in it })
        noCrash()
    }

    /** On a phone in Kampala (UTC+3) a food request's expiry, a UTC time from the server, is 30 s ahead, not 3 hours past: the card counts down. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun aFoodRequestCountsDownOnAPhoneInKampala() {
        val (food, _) = foodRequest("+256700400304")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse("the card closed at once", food.isFinishing)
        val left = (shownView(food, ViewIds.countdown_text) as TextView).text.toString()
        assertTrue("$left seconds left", left.toIntOrNull() in 1..25)
    }

    /**
     * The phone's zone: Kampala's (UTC+3) in a test whose name ends "InKampala", set before its app
     * starts, as the app's date reader takes the zone then (the test asks for its app lazily), and
     * the JVM's again after.
     */
    @get:Rule
    val phoneZone = TestRule { base, description ->
        object : Statement() {
            override fun evaluate() {
                val jvm = TimeZone.getDefault()
                if (description.methodName.endsWith("InKampala")) TimeZone.setDefault(TimeZone.getTimeZone("Africa/Kampala"))
                try {
                    base.evaluate()
                } finally {
                    TimeZone.setDefault(jvm)
                }
            }
        }
    }

    private companion object {
        const val REVIEW = "Review drop-offs"
    }

    /** An online driver's food request card, from the push service's ride-dispatched message: the food screen and the trip. */
    private fun foodRequest(phone: String): Pair<Activity, String> {
        val main = online(phone)
        val (tripId, payload) = backend.dispatchFood(phone)
        Robolectric.buildService(GartaRaNotificationService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("driver@fcm.googleapis.com").addData("message_name", "ride-dispatched").addData("payload", payload).build())
        val food = awaitStarted(main, FoodActivity::class.java)
        awaitUntil("the request card") { screen<FoodReceivedFragment>(food) != null }
        return food to tripId
    }

    /** An online driver who accepted a pushed send order with two drops: home, the send screen on its tracking page, and the trip. */
    private fun acceptedSend(phone: String, pictures: Boolean = false): Triple<Activity, Activity, String> {
        val main = online(phone)
        val tripId = backend.dispatchSend(phone, "Peter Mukasa", "Ann Nabirye")
        val send = awaitStarted(main, SendActivity::class.java)
        awaitUntil("the request card") { screen<SendRequestFragment>(send) != null }
        if (pictures) assertTrue(picture(send.window.decorView, "send-request").containsAll(listOf("Kampala Road", "Accept order")))
        tap(shownView(send, ViewIds.accept_button))
        awaitUntil("the tracking screen") { screen<SendOrderFragment>(send) != null && backend.tripStatus(tripId) == "accepted" }
        if (pictures) picture(send.window.decorView, "send-accepted")
        return Triple(main, send, tripId)
    }

    /** Opens the "mark as" sheet from the row of the drop at [address] and picks delivered or failed. */
    private fun mark(activity: Activity, address: String, choice: String) {
        val row = generateSequence(viewWithText(activity.window.decorView, address)) { it.parent as? View }
            .first { "Mark as" in texts(it) }
        tap(viewWithText(row, "Mark as"))
        awaitUntil("the mark-as sheet") { ShadowDialog.getLatestDialog()?.let { it.isShowing && choice in texts(it.window!!.decorView) } == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        picture(sheet, "send-mark-as")
        tap(viewWithText(sheet, choice))
        settle()
    }
}
