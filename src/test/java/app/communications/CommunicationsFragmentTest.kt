/*
 * Tests the inbox through the whole app: signing in with seeded messages, opening the messages tab
 * or the More entry, reading a message and going back. badgeShown reads the unread badge from the
 * bottom navigation, and openMessage taps a row by its title. Each test asserts on fragment types,
 * drawn texts, the selected navigation item and the badge.
 */
package app.communications

import android.app.Activity
import android.view.View
import app.message.MessageDetailFragment
import com.gartara.app.application.GartaRaApplication
import com.gartara.driver.R
import com.gartara.presentation.ui.main.MainActivity
import com.gartara.presentation.ui.messages.MessagesActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunicationsFragmentTest : AppTest() {

    /**
     * True only if the whole chain exists (the messages item, a child tagged BADGE_VIEW and its
     * inner view) and that view is shown; a null anywhere gives false.
     */
    private fun badgeShown(main: Activity): Boolean =
        main.findViewById<View>(R.id.messagesItem)?.findViewWithTag<View>("BADGE_VIEW")?.findViewById<View>(R.id.idVertical31)?.isShown == true

    /** Taps the inbox row that shows [title]. */
    private fun openMessage(root: View, title: String) =
        generateSequence(viewWithText(root, title)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /**
     * Two unread messages show the badge; reading one keeps it because the other is still unread,
     * and reading the second removes it.
     */
    @Test
    fun inboxListsMessagesAndReadingOneDropsTheBadge() {
        val phone = "+256700000801"
        backend.addDriver(phone, "Ruth", "Nakato", vehicleType = "CAR")
        backend.addVehicle(phone, "Toyota", "Wish", "White", "UBC 789C")
        backend.addInboxMessage(phone, "Road closure", "Jinja road is closed on Sunday.")
        backend.addInboxMessage(phone, "Tyre clinic", "Free tyre checks at the depot.")
        val start = launchStart()
        signIn(start, phone, car = true)
        enterCode(start, backend.lastOtp(phone)!!)
        val main = awaitStarted(start, MainActivity::class.java)
        awaitUntil("the unread badge") { badgeShown(main) }

        // Selecting the item by id goes through the bottom navigation's own listener, as a tap
        // would.
        main.findViewById<BottomNavigationView>(R.id.idHorizontal3).selectedItemId = R.id.messagesItem
        awaitUntil("the messages") { screen<CommunicationsFragment>(main) != null && texts(main.window.decorView).containsAll(listOf("Road closure", "Tyre clinic")) }
        picture(main.window.decorView, "inbox")
        openMessage(main.window.decorView, "Tyre clinic")

        awaitUntil("the message detail") { screen<MessageDetailFragment>(main) != null }
        val drawn = picture(screen<MessageDetailFragment>(main)!!.requireView(), "inbox-message")
        assertTrue(drawn.toString(), drawn.contains("Free tyre checks at the depot."))

        // Back returns to the list, which still shows both messages.
        main.onBackPressed()
        awaitUntil("the list again") { screen<MessageDetailFragment>(main) == null }
        // Back must leave the messages tab selected.
        assertEquals(R.id.messagesItem, main.findViewById<BottomNavigationView>(R.id.idHorizontal3).selectedItemId)
        assertTrue(picture(main.window.decorView, "inbox-after-back").containsAll(listOf("Road closure", "Tyre clinic")))
        // The badge must still be shown while Road closure is unread; the string is only what
        // JUnit prints on failure.
        assertTrue("the badge is gone with a message unread", badgeShown(main))
        openMessage(main.window.decorView, "Road closure")
        awaitUntil("the other message") { screen<MessageDetailFragment>(main) != null }
        awaitUntil("the badge gone") { !badgeShown(main) }
    }

    /**
     * Messages added after sign-in must appear when the inbox is opened from More, which starts
     * MessagesActivity rather than switching tab.
     */
    @Test
    fun moreOpensTheInboxOfAMotorbikeDriverAndAMessage() {
        val phone = "+256700000802"
        val main = signedInMain(phone)
        backend.addInboxMessage(phone, "Fuel prices", "Fuel is cheaper from Monday.")
        backend.addInboxMessage(phone, "Road works", "Entebbe road has one lane open.")
        main.findViewById<BottomNavigationView>(R.id.idHorizontal3).selectedItemId = R.id.moreFragment
        awaitUntil("the More tab") { main.findViewById<View>(R.id.messages)?.isShown == true }
        tap(main.findViewById(R.id.messages))

        val inbox = awaitStarted(main, MessagesActivity::class.java)
        awaitUntil("the message") { texts(inbox.window.decorView).contains("Fuel prices") }
        openMessage(inbox.window.decorView, "Fuel prices")
        awaitUntil("the message detail") { screen<MessageDetailFragment>(inbox) != null }
        assertTrue(picture(inbox.window.decorView, "inbox-more-message").contains("Fuel is cheaper from Monday."))

        inbox.onBackPressed()
        // Back must return to the list with both titles, and settle lets it finish before the
        // picture.
        awaitUntil("the list again") { screen<MessageDetailFragment>(inbox) == null && texts(inbox.window.decorView).containsAll(listOf("Fuel prices", "Road works")) }
        settle()
        val list = picture(inbox.window.decorView, "inbox-more-after-back")
        assertTrue(list.toString(), list.containsAll(listOf("Fuel prices", "Road works")))
    }
}
