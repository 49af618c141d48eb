/*
 * Signs in a driver with a PIN, credits the wallet on the backend and walks the transfer screen
 * twice from the main activity. openTransfer taps the tile and waits until the form and the wallet
 * show. send types the amount, waits for the confirmation fragment, types the PIN, confirms and
 * waits for the result fragment. After each send the test polls the backend until the payee is
 * credited, then checks the sender's balance. Fragments are found through nested, which also
 * searches child fragment managers.
 */
package transfer

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.transfer.viewmodel.TransferMoneyFragment
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem
import com.gartara.app.application.GartaRaApplication
import com.gartara.driver.R
import com.gartara.presentation.ui.transfer.TransferActivity
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import transferresult.TransferResultFragment

/**
 * The wallet grid's transfer tile opens the transfer screen; a driver with a PIN sends money
 * to another driver by their number and to a customer by phone, confirming with the PIN, and
 * both wallets change on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransferFlowTest : AppTest() {

    @Test
    fun driverSendsMoneyToAnotherDriverAndToACustomer() {
        val phone = "+256700100801"
        val driver = "+256700100802"
        val customer = "+256700100803"
        backend.addDriver(driver, "Peter", "Ssali")
        backend.addCustomer(customer, "Grace", "Auma")
        // The wallet is credited after sign-in; 100,000 covers both sends.
        val main = signedInMain(phone, pin = "1234")
        backend.creditMainWallet(phone, 100_000.0)

        val toDriver = openTransfer(main)
        picture(toDriver.window.decorView, "w8-transfer-money")
        // The driver radio is chosen first, since the number field is filled with the driver's
        // number from the backend, not their phone.
        toDriver.findViewById<View>(R.id.gartaRaDriverRadioButton).performClick()
        toDriver.findViewById<View>(R.id.customerEditTextItem).findViewById<EditText>(R.id.inputEditText)
            .setText(backend.driverNumber(driver).toString())
        send(toDriver, "5000", "1234")
        // The transfer completes asynchronously, so the payee's balance is polled rather than read
        // once.
        awaitUntil("the driver's wallet credited") { backend.mainWalletBalance(driver) == 5_000.0 }
        // 100,000 − 5,000 = 95,000, so the sender lost exactly the amount sent.
        assertEquals(95_000.0, backend.mainWalletBalance(phone), 0.0)

        // Each transfer opens a new TransferActivity from the main screen.
        val toCustomer = openTransfer(main)
        toCustomer.findViewById<View>(R.id.customerRadioButton).performClick()
        // The customer is addressed by full phone number with its country code.
        toCustomer.findViewById<BodaPhoneNumberEditTextItem>(R.id.phoneEditTextItem).setPhoneWithCountry(customer)
        send(toCustomer, "2000", "1234")
        awaitUntil("the customer's wallet credited") { backend.mainWalletBalance(customer) == 2_000.0 }
        // 95,000 − 2,000 = 93,000 after the second send.
        assertEquals(93_000.0, backend.mainWalletBalance(phone), 0.0)
    }


    private fun openTransfer(main: Activity): Activity {
        val title = main.getString(R.string.cashToGartaRa)
        // A failed viewWithText counts as "not yet shown", so the wait polls until the tile
        // exists.
        awaitUntil("the transfer tile") { runCatching { viewWithText(main.window.decorView, title) }.isSuccess }
        // The tap goes to the title's parent, the tile, not to the text view.
        tap(viewWithText(main.window.decorView, title).parent as View)
        started.clear()
        val transfer = awaitStarted(main, TransferActivity::class.java)
        // Only a resumed TransferMoneyFragment with its scroll view shown counts as the form.
        awaitUntil("the transfer form") { nested<TransferMoneyFragment>(transfer)?.view?.findViewById<View>(R.id.scrollView)?.isShown == true }
        // The amount is checked against the wallet's balance, so it is typed once the wallet shows.
        awaitUntil("the wallet") { transfer.findViewById<TextView>(R.id.walletNameTextView).text.isNotEmpty() }
        return transfer
    }

    /**
     * Types the amount, then waits until the submit button is both enabled and shown before
     * tapping it.
     */
    private fun submit(transfer: Activity, amount: String) {
        transfer.findViewById<View>(R.id.amountEditTextItem).findViewById<EditText>(R.id.inputEditText).setText(amount)
        val submit = transfer.findViewById<View>(R.id.submitButton)
        awaitUntil("send enabled") { submit.isEnabled && submit.isShown }
        tap(submit)
    }

    /**
     * Each step waits for the screen it needs: submit, the confirmation fragment, the PIN, the
     * confirm button and then the result fragment.
     */
    private fun send(transfer: Activity, amount: String, pin: String) {
        submit(transfer, amount)
        awaitUntil("the confirmation") { nested<TransferConfirmFragment>(transfer) != null }
        picture(transfer.window.decorView, "w8-transfer-confirm")
        // The PIN goes into the pin_view inside the confirmation's transferPin field.
        transfer.findViewById<View>(R.id.transferPin).findViewById<EditText>(R.id.pin_view).setText(pin)
        val confirm = transfer.findViewById<View>(R.id.confirmTransferButton)
        awaitUntil("confirm enabled") { confirm.isEnabled }
        tap(confirm)
        awaitUntil("the result") { nested<TransferResultFragment>(transfer) != null }
        picture(transfer.window.decorView, "w8-transfer-result")
    }

    /**
     * Returns the first resumed fragment of type T at any depth, or null. Callers wait on null, so
     * a fragment still being added or resumed is polled again.
     */
    private inline fun <reified T : Fragment> nested(activity: Activity): T? =
        all((activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed }

    /**
     * Flattens depth-first: each fragment comes before the fragments of its child manager.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
}
