/*
 * Signs in a driver without a PIN and opens the PIN screen twice from the main activity's wallet
 * tile. The tile reads "Create PIN" first and "Change PIN" once a PIN exists. The create step
 * fills the new and confirm fields and polls the backend for the stored PIN. The change step is
 * tried three times: with the old PIN as the new one, with a wrong current PIN, and with the right
 * one. The backend's PIN is checked after each refusal and after the success.
 */
package wallet4

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.wallet.pin.PinChangeFragment
import com.gartara.app.application.GartaRaApplication
import com.gartara.driver.R
import com.gartara.presentation.ui.dorraLio.createorchangepin.DorraLioCreateOrChangePinActivity
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The Manage PIN tile of the home tab's wallet grid opens the PIN screen; a driver without a
 * PIN creates one, then changes it; the old PIN as the new one and a wrong current PIN are refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletPinFlowTest : AppTest() {

    @Test
    fun driverCreatesPinThenChangesItAndAWrongCurrentPinIsRefused() {
        val phone = "+256700100601"
        // Signed in with no PIN, so the tile offers "Create PIN".
        val main = signedInMain(phone)

        val create = openManagePin(main, "Create PIN")
        awaitUntil("the create-PIN screen") { nested<WalletPinFragment>(create) != null }
        picture(create.window.decorView, "w6-create-pin")
        // The create screen's fields keep their input in a pin_view, reached through pin().
        pin(create, R.id.new_pin).setText("1234")
        pin(create, R.id.confirm_pin).setText("1234")
        tap(create.findViewById(R.id.button))
        // Stored means the backend holds the PIN, so its value is polled.
        awaitUntil("the PIN stored") { backend.pin(phone) == "1234" }

        // With a PIN stored, the same tile now reads "Change PIN".
        val change = openManagePin(main, "Change PIN")
        awaitUntil("the change-PIN screen") { nested<PinChangeFragment>(change) != null }
        picture(change.window.decorView, "w6-change-pin")
        // Only typed, not submitted: the same-as-old message shows from the input, and the submit
        // button stays disabled.
        enterChange(change, "1234", "1234")
        awaitUntil("the old PIN refused as the new one") { change.getString(R.string.sameAsOldPin) in texts(change.window.decorView) }
        assertFalse(change.findViewById<View>(R.id.submitButton).isEnabled)
        // 9999 is not the current PIN; the refusal leaves the stored PIN at 1234.
        fillChange(change, "9999", "5678")
        awaitUntil("the wrong PIN refused") { change.getString(R.string.pinNotMatch) in texts(change.window.decorView) }
        assertEquals("1234", backend.pin(phone))

        settle()
        // The right current PIN with a new one, so the backend's PIN becomes 5678.
        fillChange(change, "1234", "5678")
        awaitUntil("the success dialog") { backend.pin(phone) == "5678" }
    }

    /**
     * Finds the tile by its literal title, taps its parent and returns the activity started by
     * that tap.
     */
    private fun openManagePin(main: Activity, title: String): Activity {
        awaitUntil("the $title tile") { runCatching { viewWithText(main.window.decorView, title) }.isSuccess }
        tap(viewWithText(main.window.decorView, title).parent as View)
        return awaitStarted(main, DorraLioCreateOrChangePinActivity::class.java)
    }

    /**
     * Fills the current, new and confirm fields; confirm gets the same text as new, so a mismatch
     * between them is never what is tested.
     */
    private fun enterChange(activity: Activity, current: String, new: String) =
        listOf(R.id.currentPinView to current, R.id.newPinView to new, R.id.confirmPinView to new).forEach { (field, text) ->
            activity.findViewById<View>(field).findViewById<EditText>(R.id.pinView).setText(text)
        }

    /**
     * Waits for submit to become enabled after typing, then taps it.
     */
    private fun fillChange(activity: Activity, current: String, new: String) {
        enterChange(activity, current, new)
        val submit = activity.findViewById<View>(R.id.submitButton)
        awaitUntil("submit enabled") { submit.isEnabled }
        tap(submit)
    }

    /**
     * Create-screen fields use pin_view, while the change screen's fields use pinView.
     */
    private fun pin(activity: Activity, field: Int): EditText =
        activity.findViewById<View>(field).findViewById(R.id.pin_view)

    /**
     * Returns the first resumed fragment of type T at any depth, or null while it is not yet
     * there.
     */
    private inline fun <reified T : Fragment> nested(activity: Activity): T? =
        all((activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed }

    /**
     * Flattens depth-first, each fragment before its children.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
}
