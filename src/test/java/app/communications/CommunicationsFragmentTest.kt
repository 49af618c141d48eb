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

    private fun badgeShown(main: Activity): Boolean =
        main.findViewById<View>(R.id.messagesItem)?.findViewWithTag<View>("BADGE_VIEW")?.findViewById<View>(R.id.idVertical31)?.isShown == true

    @Test
    fun inboxListsMessagesAndReadingOneDropsTheBadge() {
        val phone = "+256700000801"
        backend.addDriver(phone, "Ruth", "Nakato", vehicleType = "CAR")
        backend.addVehicle(phone, "Toyota", "Wish", "White", "UBC 789C")
        backend.addInboxMessage(phone, "Road closure", "Jinja road is closed on Sunday.")
        val start = launchStart()
        signIn(start, phone, car = true)
        enterCode(start, backend.lastOtp(phone)!!)
        val main = awaitStarted(start, MainActivity::class.java)
        awaitUntil("the unread badge") { badgeShown(main) }

        main.findViewById<BottomNavigationView>(R.id.idHorizontal3).selectedItemId = R.id.messagesItem
        awaitUntil("the message") { screen<CommunicationsFragment>(main) != null && texts(main.window.decorView).contains("Road closure") }
        picture(main.window.decorView, "inbox")
        generateSequence(viewWithText(main.window.decorView, "Road closure")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        awaitUntil("the message detail") { screen<MessageDetailFragment>(main) != null }
        val drawn = picture(screen<MessageDetailFragment>(main)!!.requireView(), "inbox-message")
        assertTrue(drawn.toString(), drawn.contains("Jinja road is closed on Sunday."))
        awaitUntil("the badge gone") { !badgeShown(main) }
    }

    @Test
    fun moreOpensTheInboxOfAMotorbikeDriverAndAMessage() {
        val phone = "+256700000802"
        val main = signedInMain(phone)
        backend.addInboxMessage(phone, "Fuel prices", "Fuel is cheaper from Monday.")
        main.findViewById<BottomNavigationView>(R.id.idHorizontal3).selectedItemId = R.id.moreFragment
        awaitUntil("the More tab") { main.findViewById<View>(R.id.messages)?.isShown == true }
        tap(main.findViewById(R.id.messages))

        val inbox = awaitStarted(main, MessagesActivity::class.java)
        awaitUntil("the message") { texts(inbox.window.decorView).contains("Fuel prices") }
        generateSequence(viewWithText(inbox.window.decorView, "Fuel prices")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        awaitUntil("the message detail") { screen<MessageDetailFragment>(inbox) != null }
        assertTrue(picture(inbox.window.decorView, "inbox-more-message").contains("Fuel is cheaper from Monday."))
    }
}
