/*
 * Runs ride requests pushed to an online driver through the Robolectric app, mostly with the
 * OnlineDriverTest helpers. online swipes the home switch, backend.dispatchTrip pushes a trip, and
 * awaitStarted gives the RideActivity that opens. Each step then waits with awaitUntil, both for
 * the screen and for the trip's state at backend. The tests cover accepting, declining, letting a
 * request time out, a failed vehicle mappings load and its retry, a full ride to the fare and a
 * wallet transfer, cancelling with a picked or typed reason, and a passenger's cancel. Every test
 * ends with noCrash.
 */
package com.gartara.presentation.ui.ride

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gartara.presentation.ui.transfer.TransferActivity
import app.res.ViewIds
import com.gartara.driver.R
import app.ride3.RideTrackingFragment
import billing.TripFareFragment
import java.time.Duration
import com.gartara.app.application.GartaRaApplication
import host.ShadowFullScreenIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ride.request.RideRequestFragment

/**
 * Rides: an online driver gets a trip request pushed over the socket by the server and answers it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class, shadows = [ShadowFullScreenIntent::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RideFlowTest : OnlineDriverTest() {

    @Test
    fun anOnlineDriverAcceptsAPushedRideRequest() {
        // Each test in this class uses its own driver number, so one test's trips and history
        // cannot show up in another's screens.
        val phone = "+256700400101"
        val main = online(phone)
        // The trip is pushed only after online returns, which has already waited for the server to
        // see the driver as available.
        val tripId = backend.dispatchTrip(phone)

        val ride = awaitStarted(main, RideActivity::class.java)
        awaitUntil("the request card") { screen<RideRequestFragment>(ride) != null }
        // The request card must show the pickup, the drop-off and the distance text; picture's
        // result is checked as a collection of the screen's texts.
        assertTrue(picture(ride.window.decorView, "ride-request").containsAll(listOf("Kampala Road", "Kabalagala", "0.8 away")))
        tap(shownView(ride, ViewIds.accept_button))

        // The server status and the tracking screen are awaited one after the other, so it does
        // not matter which of them arrives first.
        awaitUntil("the trip accepted at the server") { backend.tripStatus(tripId) == "accepted" }
        awaitUntil("the tracking screen") { screen<RideTrackingFragment>(ride) != null }
        picture(ride.window.decorView, "ride-accepted")
        noCrash()
    }

    @Test
    fun aDeclinedRequestAndOneLeftToTimeOutCloseTheCard() {
        val phone = "+256700400106"
        val main = online(phone)
        val declined = backend.dispatchTrip(phone)
        val first = awaitStarted(main, RideActivity::class.java)
        awaitUntil("the request card") { screen<RideRequestFragment>(first) != null }
        // The card's cancel button only opens a prompt; the trip is rejected at the server only
        // after the prompt's positive button is tapped.
        tap(shownView(first, ViewIds.cancel_button))
        awaitUntil("the decline prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog().window!!.decorView
        picture(prompt, "ride-decline")
        tap(viewWithText(prompt, first.getString(app.res.ResourceIdsPrimary.cancel_ride_positive)))
        awaitUntil("the trip rejected at the server") { backend.tripStatus(declined) == "rejected" }
        awaitUntil("the card closed") { first.isFinishing }

        // Clears the recorded starts, as acceptNext does, so the first card's start is gone before
        // the second card is awaited.
        started.clear()
        // This request is never answered; with a 2,000 ms timeout it expires after two of the
        // one-second idles below.
        val ignored = backend.dispatchTrip(phone, timeoutMs = 2_000)
        val second = awaitStarted(main, RideActivity::class.java)
        awaitUntil("the request card") { screen<RideRequestFragment>(second) != null }
        // Each check moves the main looper's clock forward by one second, so the card's countdown
        // runs out without real waiting.
        awaitUntil("the card closed when its time ran out") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); second.isFinishing }
        // The closed card is destroyed, as the system does, and tells the server.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(second)
        // The server marks the trip ignored only after the card has been destroyed, which is why
        // the destroy call comes first.
        awaitUntil("the trip ignored at the server") { backend.tripStatus(ignored) == "ignored" }

        // The history has no orders yet, and no error, and lists both requests under trip requests.
        shown = main
        tap(main.findViewById(R.id.serviceHistoryFragment))
        awaitUntil("no orders yet") { "No orders yet" in texts(main.window.decorView) }
        settle()
        // The history screen must not show the generic error text, even though it has no orders to
        // list.
        assertFalse(main.getString(R.string.genericError) in picture(main.window.decorView, "history-no-orders"))
        (viewWithText(main.window.decorView, main.getString(R.string.tripRequestsTabTitle)).parent as View).performClick()
        // Each request row has a text starting with "ID ", in any case. Two rows are expected: the
        // rejected trip and the ignored one.
        awaitUntil("the two requests") { texts(main.window.decorView).count { it.startsWith("ID ", ignoreCase = true) } == 2 }
        picture(main.window.decorView, "history-trip-requests")
        noCrash()
    }

    /** A request card whose vehicle mappings fail to load warns of it, and its OK loads them again and binds the vehicle views. */
    @Test
    fun aRequestCardWarnsWhenItsVehicleMappingsFailAndItsRetryBindsThem() {
        val phone = "+256700400107"
        // The drop is set before the driver goes online, so the mappings call already fails when
        // the card loads them.
        backend.dropCalls("rides/vehicle-mappings")
        val main = online(phone)
        backend.dispatchTrip(phone)
        val ride = awaitStarted(main, RideActivity::class.java)
        awaitUntil("the warning") { ShadowDialog.getLatestDialog()?.let { it.isShowing && ride.getString(R.string.failureMessage) in texts(it.window!!.decorView) } == true }
        val warning = ShadowDialog.getLatestDialog().window!!.decorView
        picture(warning, "ride-request-mappings-failed")
        val vehicle = ride.findViewById<ImageView>(R.id.vehicle_status_iv)
        // With no mappings loaded, the vehicle image is still empty when the warning shows.
        assertNull(vehicle.drawable)

        // The backend answers again before OK is tapped, so the reload that OK starts succeeds and
        // fills the image.
        backend.dropCalls("rides/vehicle-mappings", dropping = false)
        tap(viewWithText(warning, ride.getString(R.string.warningPositiveButton)))
        awaitUntil("the vehicle views bound") { vehicle.drawable != null }
        noCrash()
    }

    @Test
    fun aDriverTakesTheRideThroughArrivedStartedAndEndedSeesTheFareAndSendsThePassengerMoney() {
        val passenger = "+256772100200"
        // The passenger is registered under this phone and name. The call intent later uses "tel:"
        // with the same number, and the history row shows "Sarah Nakato".
        backend.addCustomer(passenger, "Sarah", "Nakato")
        val (main, ride, tripId) = accepted("+256700400102", pin = "1234")
        // The driver's wallet holds 50,000, more than the 3,000 sent to the passenger at the end.
        backend.creditMainWallet("+256700400102", 50_000.0)

        // Maps opened towards the pickup; the driver adds a stop and calls the passenger.
        tap(shownView(ride, ViewIds.card_view))
        // The maps intent is an ACTION_VIEW. Its data string must contain the text searched for
        // here; collectStarted runs before every look.
        awaitUntil("maps towards the pickup") { collectStarted(ride); started.any { it.action == Intent.ACTION_VIEW && "0.348" in it.dataString.orEmpty() } }
        tap(shownView(ride, R.id.counterCard))
        // Tapping the counter card adds one stop. Both the server count (1) and the screen's "1 of
        // 5" label are awaited.
        awaitUntil("the stop added at the server") { backend.tripStops(tripId) == 1 }
        awaitUntil("the stop counted") { "1 of 5" in texts(ride.window.decorView) }
        // CALL_PHONE is granted before the panel is tapped, so confirming the prompt starts an
        // ACTION_CALL to "tel:" plus the passenger's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        tap(shownView(ride, R.id.customerPanel))
        awaitUntil("the call prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog().window!!.decorView
        picture(prompt, "ride-call")
        tap(prompt.findViewById(ViewIds.positiveButton))
        awaitUntil("the call placed") { collectStarted(ride); started.any { it.action == Intent.ACTION_CALL && it.dataString == "tel:$passenger" } }

        // Each pair is the status that one slide must reach and the string expected on screen
        // afterwards. "ended" has null because the screen moves on to the fare, so nothing is
        // checked or pictured for it.
        for ((status, shown) in listOf("arrived" to R.string.arrivedButtonText, "started" to R.string.pickedUpButtonText, "ended" to null)) {
            slide(ride)
            awaitUntil("the trip $status at the server") { backend.tripStatus(tripId) == status }
            if (shown != null) {
                awaitUntil("the $status screen") { ride.getString(shown) in texts(ride.window.decorView) }
                picture(ride.window.decorView, "ride-$status")
            }
        }

        // All of the fare screen's texts are joined, so "6,700" is found in whichever text holds
        // it.
        awaitUntil("the fare") { screen<TripFareFragment>(ride)?.view?.let { "6,700" in texts(it).joinToString() } == true }
        picture(ride.window.decorView, "ride-fare")

        // Done offers to send money to the passenger from the wallet.
        tap(shownView(ride, ViewIds.done_button))
        awaitUntil("the transfer sheet") { ShadowDialog.getLatestDialog()?.let { it.isShowing && ride.getString(R.string.send_money) in texts(it.window!!.decorView) } == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // The sheet's title fills in after the sheet shows; waiting for it keeps the picture from
        // catching an empty title.
        awaitUntil("the sheet's offer") { sheet.findViewById<TextView>(R.id.transfer_title).text.isNotEmpty() }
        picture(sheet, "ride-transfer-sheet")
        tap(viewWithText(sheet, ride.getString(R.string.send_money)))
        val transfer = awaitStarted(ride, TransferActivity::class.java)
        awaitUntil("the wallet") { transfer.findViewById<TextView>(R.id.walletNameTextView)?.text?.isNotEmpty() == true }
        // The amount field is an included layout, so its EditText is looked up inside it by the
        // shared inputEditText id.
        transfer.findViewById<View>(R.id.amountEditTextItem).findViewById<EditText>(R.id.inputEditText).setText("3000")
        val submit = transfer.findViewById<View>(R.id.submitButton)
        awaitUntil("send enabled") { submit.isEnabled && submit.isShown }
        tap(submit)
        awaitUntil("the PIN") { transfer.findViewById<View>(R.id.transferPin)?.isShown == true }
        // This is the same PIN that accepted passed to online when signing the driver in.
        transfer.findViewById<View>(R.id.transferPin).findViewById<EditText>(R.id.pin_view).setText("1234")
        val confirm = transfer.findViewById<View>(R.id.confirmTransferButton)
        awaitUntil("confirm enabled") { confirm.isEnabled }
        tap(confirm)
        // The transfer counts as done only when the passenger's main wallet balance at the server
        // is exactly 3,000.
        awaitUntil("the passenger's wallet credited") { backend.mainWalletBalance(passenger) == 3_000.0 }

        // The ride is in the driver's order history.
        tap(main.findViewById(R.id.serviceHistoryFragment))
        awaitUntil("the trip in the history") { texts(main.window.decorView).any { it.trim() == "Sarah Nakato" } }
        noCrash()
    }

    @Test
    fun aDriverCancelsAnAcceptedRideWithAReason() {
        val phone = "+256700400103"
        val (main, ride, tripId) = accepted(phone)
        // A listed reason cancels at once, and the reason's own text is stored at the server as
        // the cancel reason.
        tap(viewWithText(reasons(ride), "Traffic issue"))
        awaitUntil("the trip cancelled at the server") { backend.tripStatus(tripId) == "cancelled" }
        assertEquals("Traffic issue", backend.tripCancelReason(tripId))
        awaitUntil("the ride screen closed") { ride.isFinishing }

        // "Other" opens a sheet where the reason is typed.
        val (_, next, nextId) = acceptNext(main, phone)
        tap(viewWithText(reasons(next), "Other"))
        // Each check advances the main looper 100 ms, so posted work that shows the typed-reason
        // sheet can run.
        awaitUntil("the typed reason's sheet") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); ShadowDialog.getLatestDialog()?.let { it.isShowing && views(it.window!!.decorView).any { v -> v is EditText && v.isShown } } == true }
        val typed = ShadowDialog.getLatestDialog().window!!.decorView
        views(typed).filterIsInstance<EditText>().first { it.isShown }.setText("Flat tyre")
        settle()
        picture(typed, "ride-cancel-typed-reason")
        // The confirm button is taken to be the first shown and enabled MaterialButton on the
        // sheet; it is enabled only once the text is set.
        tap(views(typed).first { it is com.google.android.material.button.MaterialButton && it.isShown && it.isEnabled })
        awaitUntil("the trip cancelled with the typed reason") { backend.tripStatus(nextId) == "cancelled" }
        assertEquals("Flat tyre", backend.tripCancelReason(nextId))
        awaitUntil("the ride screen closed") { next.isFinishing }
        noCrash()
    }

    /** The ride screen's cancel button: its sheet of reasons. */
    private fun reasons(ride: android.app.Activity): View {
        // The tracking screen's dialog button opens the reasons sheet; "Traffic issue" in it shows
        // that the list has loaded.
        tap(shownView(ride, ViewIds.rideDialogButton))
        awaitUntil("the reasons sheet") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); ShadowDialog.getLatestDialog()?.let { it.isShowing && "Traffic issue" in texts(it.window!!.decorView) } == true }
        return ShadowDialog.getLatestDialog().window!!.decorView.also { picture(it, "ride-cancel-reasons") }
    }

    @Test
    fun aRideThePassengerCancelsClosesWithTheNotice() {
        val (main, ride, tripId) = accepted("+256700400104")
        // The cancel comes from the server's side. The ride screen closes, and a separate
        // OrderCancelActivity notice is started from main.
        backend.cancelTripByCustomer(tripId)

        awaitUntil("the ride screen closed") { ride.isFinishing }
        val notice = awaitStarted(main, OrderCancelActivity::class.java)
        settle()
        picture(notice.window.decorView, "ride-passenger-cancelled")
        noCrash()
    }
}
