/*
 * Drives the app from sign-in to the transfer screen, then taps the balance view to open
 * PinConfirmDialog. A wrong PIN is entered first, then the one set on the fake backend. The wrong
 * one must show errorText while the sheet stays resumed. The right one must close the sheet, and
 * no started activity's class name may end in BlockedUserActivity. Fragments are found by walking
 * the whole fragment tree, because the sheet and the transfer form sit in nested fragment
 * managers.
 */
package app.pin

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.transfer.viewmodel.TransferMoneyFragment
import com.gartara.app.application.GartaRaApplication
import com.gartara.driver.R
import com.gartara.presentation.ui.main.MainActivity
import com.gartara.presentation.ui.transfer.TransferActivity
import host.AppTest
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The balance of the transfer screen asks for the PIN through the legacy bridge's PIN sheet;
 * a wrong PIN keeps the sheet open with its error, the right one closes it and confirms.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PinConfirmDialogTest : AppTest() {

    @Test
    fun sheetRefusesAWrongPinAndAcceptsTheRightOne() {
        val phone = "+256700100701"
        backend.addDriver(phone, "Amos", "Okello")
        backend.setPin(phone, "2468")
        val start = launchStart()
        signIn(start, phone)
        enterCode(start, backend.lastOtp(phone)!!)
        val main = awaitStarted(start, MainActivity::class.java)
        val title = main.getString(R.string.cashToGartaRa)
        // viewWithText throws until the tile exists, so runCatching turns that into false for the
        // wait.
        awaitUntil("the transfer tile") { runCatching { viewWithText(main.window.decorView, title) }.isSuccess }
        // The tap goes to the tile's parent, not to the text view itself.
        tap(viewWithText(main.window.decorView, title).parent as View)
        val transfer = awaitStarted(main, TransferActivity::class.java)
        awaitUntil("the transfer form") { nested<TransferMoneyFragment>(transfer)?.view?.findViewById<View>(R.id.scrollView)?.isShown == true }

        tap(transfer.findViewById<View>(R.id.balanceView).findViewById(R.id.textView2))
        awaitUntil("the PIN sheet") { nested<PinConfirmDialog>(transfer) != null }
        // The decor view is taken once and reused for both attempts, since a wrong PIN keeps the
        // same sheet open.
        val sheet = nested<PinConfirmDialog>(transfer)!!.requireDialog().window!!.decorView
        picture(sheet, "w7-pin-confirm")
        enter(sheet, "1357")
        awaitUntil("the wrong PIN refused") { sheet.findViewById<View>(R.id.errorText).isShown }
        assertTrue(nested<PinConfirmDialog>(transfer) != null)

        settle()
        enter(sheet, "2468")
        awaitUntil("the sheet closed") { nested<PinConfirmDialog>(transfer) == null }
        collectStarted(transfer)
        assertNull(started.firstOrNull { it.component?.className?.endsWith("BlockedUserActivity") == true })
    }

    private fun enter(sheet: View, pin: String) {
        sheet.findViewById<EditText>(R.id.pinInput).setText(pin)
        val confirm = sheet.findViewById<View>(R.id.confirmButton)
        // The tap waits until confirm is both enabled and shown after the text is set.
        awaitUntil("confirm enabled") { confirm.isEnabled && confirm.isShown }
        tap(confirm)
    }

    /**
     * Returns the first resumed fragment of type T anywhere in the tree, or null. The sheet counts
     * as closed once it is no longer resumed.
     */
    private inline fun <reified T : Fragment> nested(activity: Activity): T? =
        all((activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed }

    /**
     * Depth first: each fragment is followed by everything under its child manager, recursively;
     * an empty list gives an empty result.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
}
