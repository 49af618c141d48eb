/*
 * Signs a driver in after the backend holds their trips, opens the performance tab and checks the
 * completion rate, rating and bonus points it shows. A second test opens the points guide from the
 * tab. driverWithTrips adds the trips before launching the start screen, so the main screen reads
 * them from the first load. Sign-in uses the OTP that the backend last sent to the phone.
 */
package com.gartara.presentation.ui.performance

import android.app.Activity
import android.view.View
import app.points.PointsFragment
import app.res.ViewIds
import com.gartara.app.application.GartaRaApplication
import com.gartara.driver.R
import com.gartara.presentation.ui.main.MainActivity
import com.gartara.presentation.ui.performance.howtogetpoints.HowToGetPointsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PerformanceFragmentTest : AppTest() {

    /** A motorbike driver with today's trips, signed in. */
    private fun driverWithTrips(phone: String, trips: () -> Unit): Activity {
        backend.addDriver(phone, "Amos", "Okello")
        trips()
        val start = launchStart()
        signIn(start, phone)
        enterCode(start, backend.lastOtp(phone)!!)
        // Returns the main activity that the code screen starts.
        return awaitStarted(start, MainActivity::class.java)
    }

    private fun openPerformance(main: Activity) {
        main.findViewById<BottomNavigationView>(R.id.idHorizontal3).selectedItemId = R.id.performanceFragment
        awaitUntil("the performance tab") { screen<PerformanceFragment>(main) != null }
    }

    @Test
    fun tabShowsCompletionRateRatingAndBonusPointsOfTodaysTrips() {
        val phone = "+256700000401"
        val main = driverWithTrips(phone) {
            backend.addTrip(phone, completed = true, paymentMethod = "cash", rating = 5)
            backend.addTrip(phone, completed = true, paymentMethod = "mobile_money", rating = 4)
            backend.addTrip(phone, completed = true, paymentMethod = "cash")
            backend.addTrip(phone, completed = false)
            // This trip is two days old, so it is not among today's trips.
            backend.addTrip(phone, completed = true, daysAgo = 2)
        }
        openPerformance(main)
        // Today there are four trips, three of them completed: 3/4 gives 75. Only two trips have
        // ratings: (5 + 4) / 2 = 4.5.
        val expected = listOf("3 of 4 rides completed", "Completion rate 75", "4.5", "4 of 10")
        awaitUntil("the rate, rating and bonus points") { texts(main.window.decorView).containsAll(expected) }
        // settle runs before the picture, so the drawn texts can be checked against the same
        // expected list.
        settle()
        val drawn = picture(main.window.decorView, "performance-tab")
        assertTrue(drawn.toString(), drawn.containsAll(expected))
    }

    @Test
    fun howToEarnPointsListsTheServicesAndThePaymentMethods() {
        // No trips are needed to open the guide.
        val main = driverWithTrips("+256700000402") {}
        openPerformance(main)
        tap(main.findViewById<View>(ViewIds.cl_how_to_get_point))

        val points = awaitStarted(main, HowToGetPointsActivity::class.java)
        // The guide's section heading shows that the points rows have loaded.
        awaitUntil("the points rows") { screen<PointsFragment>(points) != null && texts(points.window.decorView).contains("Rewards by payment method") }
        val drawn = picture(points.window.decorView, "how-to-earn-points")
        assertTrue(drawn.toString(), drawn.contains("How to earn points"))
    }
}
