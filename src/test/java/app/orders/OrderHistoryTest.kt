package app.orders

import android.widget.TextView
import com.gartara.app.application.GartaRaApplication
import com.gartara.driver.R
import com.gartara.presentation.ui.orders.info.OrderInfoActivity
import host.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Order history: the driver's ended trips are listed on the orders tab, with no error, and one opens its detail and receipt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderHistoryTest : AppTest() {

    @Test
    fun anEndedTripShowsInTheHistoryAndOpensItsDetail() {
        val phone = "+256700400201"
        val main = signedInMain(phone)
        backend.addEndedTrip(phone, customerName = "Grace Achieng")
        backend.addEndedTrip(phone, customerName = "John Mukasa")
        tap(main.findViewById(R.id.serviceHistoryFragment))

        awaitUntil("the ended trips in the history") { texts(main.window.decorView).map { it.trim() }.containsAll(listOf("Grace Achieng", "John Mukasa")) }
        settle()
        val shown = picture(main.window.decorView, "order-history")
        assertFalse(shown.toString(), main.getString(R.string.genericError) in shown)
        tap(views(main.window.decorView).first { it is TextView && it.isShown && it.text.trim() == "Grace Achieng" })

        val detail = awaitStarted(main, OrderInfoActivity::class.java)
        awaitUntil("the order detail") { "Total fee: UGX 6,700" in texts(detail.window.decorView) }
        assertTrue(picture(detail.window.decorView, "order-detail").isNotEmpty())
        noCrash()
    }
}
