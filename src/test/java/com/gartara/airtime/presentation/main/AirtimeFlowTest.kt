/*
 * Runs the airtime purchase screens end to end against the fake backend. The first test goes
 * through the intro, buys a suggested amount and saves the number, then buys a typed amount for
 * another number. The second checks the refusals: an invalid number, an amount above the balance,
 * and a repeat purchase for the same number. Backend balances after each payment prove what was
 * charged. The helpers find screens by walking the fragment tree for the first resumed fragment of
 * a type whose dialog, if any, is showing.
 */
package com.gartara.airtime.presentation.main

import airtime.amount.AirtimeSelectFragment
import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.airtime.onboarding.AirtimeOnboardingFragment
import app.core.AppDelegate
import app.dialog2.BottomSheetScreen
import app.error.ErrorDialogFragment
import app.otheramount.OtherAmountFragment
import app.pin.PinConfirmDialog
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem
import com.gartara.app.application.GartaRaApplication
import com.gartara.driver.R
import host.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import result.ResultScreen
import widget.AmountView

/**
 * Airtime from the wallet grid: the intro, a suggested amount and another amount bought for a
 * number with the PIN; amounts beyond the balance, a number bought for too recently and an invalid
 * number refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AirtimeFlowTest : AppTest() {

    /**
     * The airtime host and its store live as long as the process: the store is cleared as a logout
     * does, and the next test's app builds the host afresh.
     */
    @After
    fun freshModule() {
        // Nuke clears what the airtime module kept, so the next test sees the intro again and no
        // saved number.
        runBlocking { AppDelegate.getInstance().appComponent.get().nuke() }
        // isAccessible lets the field be written even if it is not public, and the null receiver
        // works because the field is static.
        AppDelegate::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun driverBuysASuggestedAndAnotherAmountAfterTheIntro() {
        val phone = "+256700150101"
        // With a balance of 3,000, UGX 1,000 is affordable and UGX 5,000 is not. The two
        // purchases, 1,000 then 1,500, leave 3,000 − 1,000 − 1,500 = 500.
        val main = signedInMain(phone, pin = "1234", balance = 3_000.0)
        val airtime = openAirtime(main)
        awaitUntil("the intro") { nested<AirtimeOnboardingFragment>(airtime) != null }
        settle()
        picture(nested<AirtimeOnboardingFragment>(airtime)!!.requireView(), "airtime-intro")
        tap(airtime.findViewById(R.id.nextButton))

        val select = amounts(airtime)
        // isActivated is what marks a suggested amount the balance covers.
        assertFalse("5,000 is above the balance", cell(select, "UGX 5,000").isActivated)
        assertTrue(cell(select, "UGX 1,000").isActivated)
        select.findViewById<BodaPhoneNumberEditTextItem>(R.id.phoneNumberInput).setPhoneWithCountry("+256772123456")
        val save = select.findViewById<CheckBox>(R.id.savePhoneCheckBox)
        // The wait for the save box comes after the number is set and before it is checked.
        awaitUntil("the save box") { save.isShown }
        save.isChecked = true
        settle()
        picture(select, "airtime-select")
        tap(cell(select, "UGX 1,000"))
        pay(airtime, pictures = true)
        assertEquals(2_000.0, backend.mainWalletBalance(phone), 0.0)

        // No intro the second time; the saved number is offered; another amount for another number.
        val again = openAirtime(main)
        val second = amounts(again)
        val number = second.findViewById<BodaPhoneNumberEditTextItem>(R.id.phoneNumberInput)
        // The number is filled in asynchronously; seeing it proves the checked save box took
        // effect in the first purchase.
        awaitUntil("the saved number") { number.getFullNumberWithPlus() == "+256772123456" }
        number.setPhoneWithCountry("+256701234567")
        settle()
        tap(cell(second, "Other amount"))
        awaitUntil("the other-amount sheet") { nested<OtherAmountFragment>(again)?.view?.let { "Between 500 and 200,000" in texts(it) } == true }
        val sheet = nested<OtherAmountFragment>(again)!!.requireView()
        val submit = sheet.findViewById<View>(R.id.submitButton)
        // With 2,000 left, 2,500 is above the balance and 400 under the stated 500 minimum, so
        // only 1,500 enables submit.
        sheet.findViewById<EditText>(R.id.amountInput).setText("2500")
        assertFalse("2,500 is above the balance", submit.isEnabled)
        sheet.findViewById<EditText>(R.id.amountInput).setText("400")
        assertFalse("400 is below the minimum", submit.isEnabled)
        sheet.findViewById<EditText>(R.id.amountInput).setText("1500")
        assertTrue(submit.isEnabled)
        settle()
        picture(nested<OtherAmountFragment>(again)!!.requireDialog().window!!.decorView, "airtime-other-amount")
        tap(submit)
        pay(again)
        assertEquals(500.0, backend.mainWalletBalance(phone), 0.0)
    }

    @Test
    fun anAmountBeyondTheBalanceATooRecentPurchaseAndAnInvalidNumberAreRefused() {
        val phone = "+256700150102"
        // A balance of 2,500 puts UGX 5,000 beyond reach. One UGX 1,000 purchase then leaves
        // 1,500, which the refused repeat must not change.
        val main = signedInMain(phone, pin = "1234", balance = 2_500.0)
        val airtime = openAirtime(main)
        awaitUntil("the intro") { nested<AirtimeOnboardingFragment>(airtime) != null }
        tap(airtime.findViewById(R.id.nextButton))
        val select = amounts(airtime)
        val number = select.findViewById<BodaPhoneNumberEditTextItem>(R.id.phoneNumberInput)

        // Five digits set as plain text rather than through setPhoneWithCountry produce the
        // invalid-number message.
        number.setText("77212")
        settle()
        tap(cell(select, "UGX 1,000"))
        awaitUntil("the invalid-number message") { "Enter a valid phone number" in texts(airtime.window.decorView) }
        assertTrue("no PIN for an invalid number", nested<PinConfirmDialog>(airtime) == null)

        number.setPhoneWithCountry("+256772000111")
        settle()
        tap(cell(select, "UGX 5,000"))
        awaitUntil("the unavailable-amount sheet") { nested<BottomSheetScreen>(airtime) != null }
        settle()
        picture(nested<BottomSheetScreen>(airtime)!!.requireDialog().window!!.decorView, "airtime-unavailable")
        assertTrue("no PIN for an amount beyond the balance", nested<PinConfirmDialog>(airtime) == null)
        nested<BottomSheetScreen>(airtime)!!.dismiss()

        tap(cell(select, "UGX 1,000"))
        pay(airtime)
        val again = openAirtime(main)
        val second = amounts(again)
        second.findViewById<BodaPhoneNumberEditTextItem>(R.id.phoneNumberInput).setPhoneWithCountry("+256772000111")
        settle()
        tap(cell(second, "UGX 1,000"))
        // The PIN is entered before the error appears, so the time limit is enforced after
        // confirmation, not before the sheet opens.
        pin(again)
        awaitUntil("the time-limit error") { nested<ErrorDialogFragment>(again) != null }
        settle()
        val shown = picture(nested<ErrorDialogFragment>(again)!!.requireDialog().window!!.decorView, "airtime-time-limit")
        assertTrue(shown.toString(), shown.any { it.startsWith("You can send airtime to +256772000111 again") })
        // Still 1,500: the refused purchase charged nothing.
        assertEquals(1_500.0, backend.mainWalletBalance(phone), 0.0)

        nested<ErrorDialogFragment>(again)!!.dismiss()
        second.findViewById<BodaPhoneNumberEditTextItem>(R.id.phoneNumberInput).setPhoneWithCountry("+256772000222")
        settle()
        // Entering a different number must not bring the dismissed error back.
        assertTrue("the time-limit error stays closed once another number is entered", nested<ErrorDialogFragment>(again) == null)
    }

    /** Confirms with the PIN, waits for the success screen and closes it. */
    private fun pay(airtime: Activity, pictures: Boolean = false) {
        pin(airtime)
        awaitUntil("the result") { nested<ResultScreen>(airtime)?.view?.let { "Airtime bought" in texts(it) } == true }
        settle()
        if (pictures) picture(nested<ResultScreen>(airtime)!!.requireView(), "airtime-result")
        tap(airtime.findViewById(R.id.resultDoneButton))
        // Done on the result screen finishes the airtime activity, so every further purchase
        // reopens it through openAirtime.
        assertTrue(airtime.isFinishing)
    }

    private fun pin(airtime: Activity) {
        awaitUntil("the PIN sheet") { nested<PinConfirmDialog>(airtime) != null }
        val sheet = nested<PinConfirmDialog>(airtime)!!.requireDialog().window!!.decorView
        sheet.findViewById<EditText>(R.id.pinInput).setText("1234")
        val confirm = sheet.findViewById<View>(R.id.confirmButton)
        awaitUntil("confirm enabled") { confirm.isEnabled && confirm.isShown }
        tap(confirm)
    }

    /** The amounts screen once its suggestions and wallet are in. */
    private fun amounts(airtime: Activity): View {
        awaitUntil("the amounts and the wallet") {
            // Waits for both a suggested amount and a wallet balance starting with "UGX ", so cell
            // lookups and balance-based activation are ready.
            nested<AirtimeSelectFragment>(airtime)?.view?.let { "UGX 1,000" in texts(it) && texts(it.findViewById(R.id.walletBalanceView)).any { t -> t.startsWith("UGX ") } } == true
        }
        return nested<AirtimeSelectFragment>(airtime)!!.requireView()
    }

    /**
     * Throws NoSuchElementException if no AmountView shows exactly that text, for example "UGX
     * 1,000".
     */
    private fun cell(select: View, text: String): AmountView =
        views(select).filterIsInstance<AmountView>().first { it.text.toString() == text }


    private fun openAirtime(main: Activity): Activity {
        awaitUntil("the Airtime tile") { runCatching { viewWithText(main.window.decorView, "Airtime") }.isSuccess }
        // started is cleared before the tap, so what it holds afterwards comes from this tap and
        // not an earlier purchase.
        started.clear()
        tap(viewWithText(main.window.decorView, "Airtime"))
        return awaitStarted(main, AirtimeActivity::class.java)
    }

    /**
     * A DialogFragment counts only while its dialog is showing, so a sheet that is dismissed but
     * still resumed is skipped.
     */
    private inline fun <reified T : Fragment> nested(activity: Activity): T? =
        all((activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<T>()
            .firstOrNull { it.isResumed && (it !is DialogFragment || it.dialog?.isShowing == true) }

    /**
     * Depth first: each fragment is followed by everything under its child manager, recursively.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
}
