package app.orders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartara.app.application.GartaRaApplication
import com.gartara.driver.R
import com.gartara.presentation.ui.orders.info.OrderInfoActivity
import host.AppTest
import java.util.Calendar
import java.util.GregorianCalendar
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
        // Two older trips on the 5th of two months, one after the other in the list; the March one
        // ends (a minute before at) at 12:00:00.999, which the server writes with microseconds.
        backend.addEndedTrip(phone, at = GregorianCalendar(2024, Calendar.FEBRUARY, 5, 12, 0).timeInMillis)
        backend.addEndedTrip(phone, at = GregorianCalendar(2024, Calendar.MARCH, 5, 12, 1).timeInMillis + 999)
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

        // Down the list, the two trips on the 5th each come under their own day's header.
        val list = views(main.window.decorView).filterIsInstance<RecyclerView>().first { list -> texts(list).any { it.trim() == "John Mukasa" } }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        awaitUntil("the headers of 5 March and 5 February") { texts(list).containsAll(listOf("05/03/2024", "05/02/2024")) }
        // The March trip shows the minute it ended, not one moved on by its microseconds.
        val march = texts(list).dropWhile { it != "05/03/2024" }.takeWhile { it != "05/02/2024" }
        assertTrue(march.toString(), march.any { it.startsWith("12:00PM") })
        noCrash()
    }
}
