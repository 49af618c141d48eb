/*
 * Drives the buy-data screens end to end on Robolectric, against the backend that AppTest
 * provides, and reads wallet balances back from that backend. openBuyData taps the tile and
 * returns the started activity. pickBundle walks through provider, category and bundle to the
 * recipient screen. buy carries on through the invoice, the PIN and the result, then finishes the
 * activity. Each step waits on a visible condition with awaitUntil before it taps, and nested
 * finds a resumed fragment of a given type anywhere in the activity's fragment tree. Each test
 * uses its own phone number, so backend accounts do not mix.
 */
package com.gartara.buydata.presentation

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.pin.PinConfirmDialog
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem
import com.gartara.app.application.GartaRaApplication
import com.gartara.buydata.LibManager
import com.gartara.buydata.R
import com.gartara.buydata.presentation.confirmation.PaymentConfirmationFragment
import com.gartara.buydata.presentation.entry.BuyDataActivity
import com.gartara.buydata.presentation.recipient.RecipientFragment
import com.gartara.buydata.presentation.result.ResultFragment
import com.gartara.buydata.presentation.selectbundle.SelectBundleFragment
import host.AppTest
import app.res.ViewIds
import com.gartara.buydata.presentation.confirmation.InsufficientWalletBalanceDialogFragment
import com.gartara.buydata.presentation.details.BillDetailsActivity
import com.gartara.buydata.presentation.details.DataBillDetailsFragment
import com.gartara.presentation.ui.wallet.virtualwalletbalance.DorraLioBalanceActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Buy data from the wallet grid: provider, category and bundle, the recipient number (kept or
 * changed and saved), the invoice with fee and cashback, the PIN, the purchase and its result;
 * the purchase's receipt from the transaction list and buying it again; the refusals.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BuyDataFlowTest : AppTest() {

    /** The module's graph lives as long as the process; the next test's app starts it afresh. */
    @After
    fun freshModule() = LibManager.destroy()

    @Test
    fun driverBuysABundleForAnotherNumberWithThePin() {
        val phone = "+256700140101"
        val main = signedInMain(phone, pin = "1234", balance = 50_000.0)
        // The 3GB weekly Airtel bundle costs UGX 12,000 plus a UGX 240 fee, so the wallet drops
        // from 50,000 to 37,760. The 1% cashback shown on the invoice is not part of the asserted
        // balance.
        buy(openBuyData(main), "Airtel", "Weekly", "3GB", "+256772123456", save = true, pictures = true)
        assertEquals(50_000.0 - 12_240.0, backend.mainWalletBalance(phone), 0.0)

        // The saved number is the one offered next time.
        val again = openBuyData(main)
        pickBundle(again, "MTN Uganda", "Daily", "250MB")
        val number = nested<RecipientFragment>(again)!!.requireView().findViewById<BodaPhoneNumberEditTextItem>(R.id.recipientNumberEditText)
        // The saved number can arrive after the recipient screen appears, so it is waited for
        // rather than read once.
        awaitUntil("the saved number") { number.getFullNumberWithPlus() == "+256772123456" }
    }

    @Test
    fun purchaseOpensFromTheTransactionListAsAReceiptAndBuysAgain() {
        val phone = "+256700140102"
        val main = signedInMain(phone, pin = "1234", balance = 20_000.0)
        // With save = false, this number is not kept for the next purchase.
        buy(openBuyData(main), "MTN Uganda", "Daily", "1GB", "+256772000222", save = false)

        // The wallet tab is selected on whichever bottom navigation bar is shown. Its item id
        // comes from the driver app's resources, not this module's R.
        views(main.window.decorView).filterIsInstance<BottomNavigationView>().first { it.isShown }.selectedItemId = com.gartara.driver.R.id.walletFragment
        awaitUntil("the balance button") { main.findViewById<View>(ViewIds.walletBalanceButton)?.isShown == true }
        // started is emptied before the tap, so awaitStarted then finds the balance activity that
        // this tap opened.
        started.clear()
        tap(main.findViewById(ViewIds.walletBalanceButton))
        val balance = awaitStarted(main, DorraLioBalanceActivity::class.java)
        val list = views(balance.window.decorView).filterIsInstance<RecyclerView>().single()
        // This is a lambda, not a value, so the list's children are read afresh on each check;
        // rows appear only once the transactions have loaded. The purchase is the first child that
        // has a click listener.
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.hasOnClickListeners() } }
        awaitUntil("the purchase listed") { row() != null }
        started.clear()
        tap(row()!!)
        val receipt = awaitStarted(balance, BillDetailsActivity::class.java)
        // The receipt shows the 1GB bundle, its recipient, the price of 2,500, the fee of 50 and
        // the total of 2,550 (2,500 + 50).
        val paid = listOf("1GB", "+256772000222", "UGX 2,500", "UGX 50", "UGX 2,550")
        awaitUntil("the receipt") { nested<DataBillDetailsFragment>(receipt)?.view?.let { texts(it).containsAll(paid) } == true }
        settle()
        val shown = picture(nested<DataBillDetailsFragment>(receipt)!!.requireView(), "buydata-receipt")
        // The drawn picture must hold the same texts that the view tree held when the wait above
        // ended.
        assertTrue(shown.toString(), shown.containsAll(paid))

        // The positive button buys again: it opens the recipient screen for the same 1GB bundle
        // inside the receipt activity.
        tap(receipt.findViewById(R.id.btnPositive))
        awaitUntil("the recipient screen again") { nested<RecipientFragment>(receipt)?.view?.let { "1GB" in texts(it) } == true }
    }

    @Test
    fun anInvalidNumberAndATooLowBalanceAreRefused() {
        val phone = "+256700140103"
        val main = signedInMain(phone, pin = "1234", balance = 5_000.0)
        val buyData = openBuyData(main)
        pickBundle(buyData, "Airtel", "Weekly", "3GB")
        val recipient = nested<RecipientFragment>(buyData)!!.requireView()
        // This number is refused as a recipient: the error shows, and the confirmation never
        // opens.
        recipient.findViewById<BodaPhoneNumberEditTextItem>(R.id.recipientNumberEditText).setPhoneWithCountry("+256312345678")
        tap(recipient.findViewById(R.id.continueButton))
        awaitUntil("the invalid-number error") { recipient.findViewById<View>(R.id.errorTextView).isShown }
        assertTrue(nested<PaymentConfirmationFragment>(buyData) == null)

        recipient.findViewById<BodaPhoneNumberEditTextItem>(R.id.recipientNumberEditText).setPhoneWithCountry("+256772123456")
        tap(recipient.findViewById(R.id.continueButton))
        // The confirmation ignores the tap until the wallet's balance has loaded.
        awaitUntil("the invoice and the balance") { nested<PaymentConfirmationFragment>(buyData)?.view?.let { "UGX 12,240" in texts(it).joinToString() && "UGX 5,000" in texts(it) } == true }
        settle()
        // 5,000 is below the 12,240 total, so the tap opens the insufficient-balance dialog
        // instead of the PIN sheet, and nothing is debited.
        tap(buyData.findViewById(R.id.btnPositive))
        awaitUntil("the insufficient-balance dialog") { nested<InsufficientWalletBalanceDialogFragment>(buyData) != null }
        assertTrue(nested<PinConfirmDialog>(buyData) == null)
        assertEquals(5_000.0, backend.mainWalletBalance(phone), 0.0)
    }

    /** Picks the bundle, keeps the shown number or types [number], and pays with the PIN. */
    private fun buy(buyData: Activity, provider: String, category: String, bundle: String, number: String?, save: Boolean, pictures: Boolean = false) {
        // pictures is passed on, so the bundle list is pictured as well.
        pickBundle(buyData, provider, category, bundle, pictures)
        val recipient = nested<RecipientFragment>(buyData)!!.requireView()
        // The screen's own number must be valid first. Only then is [number], when given, typed
        // over it; a null number keeps the prefilled one.
        awaitUntil("the default number") { recipient.findViewById<BodaPhoneNumberEditTextItem>(R.id.recipientNumberEditText).isValid() }
        if (pictures) picture(recipient, "buydata-recipient")
        number?.let { recipient.findViewById<BodaPhoneNumberEditTextItem>(R.id.recipientNumberEditText).setPhoneWithCountry(it) }
        recipient.findViewById<CheckBox>(R.id.saveAsNewMobileCheckBox).isChecked = save
        tap(recipient.findViewById(R.id.continueButton))

        // More than three texts in the bill details means the invoice rows have been filled, not
        // just the layout shown.
        awaitUntil("the invoice") { nested<PaymentConfirmationFragment>(buyData)?.view?.findViewById<View>(R.id.layoutBillDetails)?.let { texts(it).size > 3 } == true }
        // The balance view shows a "UGX " amount once the wallet has loaded.
        awaitUntil("the balance") { texts(buyData.findViewById(R.id.viewBalance)).any { it.startsWith("UGX ") } }
        settle()
        if (pictures) {
            // The invoice of the 3GB bundle: price, fee, the 1% cashback and the total.
            val shown = picture(nested<PaymentConfirmationFragment>(buyData)!!.requireView(), "buydata-invoice")
            assertTrue(shown.toString(), shown.containsAll(listOf("UGX 12,000", "UGX 240", "1% cashback", "UGX 12,240")))
        }
        tap(buyData.findViewById(R.id.btnPositive))
        awaitUntil("the PIN sheet") { nested<PinConfirmDialog>(buyData) != null }
        // The PIN sheet is a dialog, so its views are searched in the dialog's window, not the
        // activity's.
        val sheet = nested<PinConfirmDialog>(buyData)!!.requireDialog().window!!.decorView
        // The PIN matches the one given to signedInMain. The ids belong to the driver app.
        sheet.findViewById<EditText>(com.gartara.driver.R.id.pinInput).setText("1234")
        val confirm = sheet.findViewById<View>(com.gartara.driver.R.id.confirmButton)
        // The confirm button is tapped only once it is both enabled and shown after the PIN is
        // typed.
        awaitUntil("confirm enabled") { confirm.isEnabled && confirm.isShown }
        tap(confirm)

        awaitUntil("the result") { nested<ResultFragment>(buyData) != null }
        settle()
        if (pictures) picture(nested<ResultFragment>(buyData)!!.requireView(), "buydata-result")
        // Finishing here lets the next openBuyData start a new BuyDataActivity from the main
        // screen.
        buyData.finish()
    }


    private fun openBuyData(main: Activity): Activity {
        // viewWithText is wrapped in runCatching because the tile may not exist yet, and the
        // predicate must then return false instead of throwing.
        awaitUntil("the Buy data tile") { runCatching { viewWithText(main.window.decorView, "Buy data") }.isSuccess }
        started.clear()
        tap(viewWithText(main.window.decorView, "Buy data"))
        val buyData = awaitStarted(main, BuyDataActivity::class.java)
        // Provider names on screen show that the provider list has loaded; Airtel is the one
        // checked.
        awaitUntil("the providers") { texts(buyData.window.decorView).contains("Airtel") }
        return buyData
    }

    private fun pickBundle(buyData: Activity, provider: String, category: String, bundle: String, pictures: Boolean = false) {
        tap(viewWithText(buyData.window.decorView, provider))
        // Each level is tapped only after its text appears: the category after the provider, the
        // bundle after the category.
        awaitUntil("the $category category") { runCatching { viewWithText(buyData.window.decorView, category) }.isSuccess }
        tap(viewWithText(buyData.window.decorView, category))
        awaitUntil("the $bundle bundle") { runCatching { viewWithText(buyData.window.decorView, bundle) }.isSuccess }
        settle()
        if (pictures) picture(nested<SelectBundleFragment>(buyData)!!.requireView(), "buydata-select-bundle")
        tap(viewWithText(buyData.window.decorView, bundle))
        awaitUntil("the recipient screen") { nested<RecipientFragment>(buyData) != null }
        settle()
    }

    /**
     * Searches the whole fragment tree, child fragments included, and returns the first resumed
     * fragment of type T, or null. Requiring the resumed state keeps a paused or replaced fragment
     * from matching.
     */
    private inline fun <reified T : Fragment> nested(activity: Activity): T? =
        all((activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed }

    /**
     * Depth first: each fragment comes before its own children, so a parent is found before a
     * nested fragment of the same type.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
}
