/*
 * Drives the withdraw-to-mobile-money screens through the whole app, on top of AppTest's signed-in
 * driver and in-process server. Each step finds the fragment that is currently resumed anywhere in
 * the activity's fragment tree, waits for its texts or enabled state, taps, and takes a picture.
 * The second test checks the refusals before it sends a transfer. Both tests then build the
 * notification service and pass it the push data the server returns when it settles the
 * withdrawal. The result must appear as a ResultDialog on the main activity, and the server's
 * wallet balance shows whether the money was taken or refunded.
 */
package com.gartara.wallet_to_mobile_money.ui.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.phone.input.PhoneInputFragment
import amount.otheramount.OtherAmountFragment
import app.pin.PinConfirmDialog
import app.transfer2.InfoDialogFragment
import app.transfer2.RentalState
import app.transfer2.MobileMoneyTransferFragment
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem
import com.gartara.app.application.GartaRaApplication
import com.gartara.app.notifications.GartaRaNotificationService
import com.gartara.driver.R
import com.gartara.presentation.ui.withdraw.WithdrawActivity
import com.google.firebase.messaging.RemoteMessage
import host.AppTest
import mobilemoney.ui.RecipientAmountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import result.ResultScreen
import wallet.result.ResultDialog
import java.time.Duration

/**
 * From the wallet's Withdraw tile the driver sends wallet money to a mobile-money number: the
 * number's holder, a preset amount, the fee, the PIN and the request's result; the network's
 * outcome, pushed by the server, shows as the result dialog on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MobileMoneyWithdrawFlowTest : AppTest() {

    @Test
    fun driverSendsAPresetAmountToAMobileMoneyNumber() {
        val phone = "+256700602001"
        // The PIN set here is the one confirmWithPin types, so the two must stay the same.
        val main = signedInMain(phone, pin = "1234", balance = 100_000.0)
        // Only numbers registered on the server have a holder to find; any other number gets the
        // "no account" message.
        backend.addMobileMoneyCustomer("+256772602001", "Sarah Nakato")
        val mobileMoney = openMobileMoney(main)

        enterNumber(mobileMoney, "+256772602001")
        val number = nested<PhoneInputFragment>(mobileMoney)!!.requireView()
        // Next is enabled only once the holder's name is shown, so the test waits for both.
        awaitUntil("the holder") { "Sarah Nakato found" in texts(number) && number.findViewById<View>(R.id.mobileMoneyPhoneNext).isEnabled }
        picture(mobileMoney.window.decorView, "d4-number")
        tap(number.findViewById(R.id.mobileMoneyPhoneNext))

        val amounts = awaitAmounts(mobileMoney)
        picture(amounts, "d4-amounts")
        // tap goes up from the label to the card's click listener; card() gives the card view
        // itself.
        tap(card(amounts, "10,000"))
        tap(amounts.findViewById(R.id.mobileMoneyAmountNext))

        // The fee line is read off the summary; the balance check below takes the same 500 off.
        awaitUntil("the summary") { nested<MobileMoneyTransferFragment>(mobileMoney)?.view?.let { texts(it).containsAll(listOf("UGX 10,000", "Fee: UGX 500")) } == true }
        val summary = nested<MobileMoneyTransferFragment>(mobileMoney)!!.requireView()
        // picture gives back only the texts it found drawn, so this checks that the recipient line
        // is actually drawn, not just present in the views.
        assertTrue("To Sarah Nakato 256772602001" in picture(summary, "d4-summary"))
        tap(summary.findViewById(R.id.mobileMoneyInfoButton))
        awaitUntil("the info sheet") { nested<InfoDialogFragment>(mobileMoney)?.view != null }
        val info = nested<InfoDialogFragment>(mobileMoney)!!
        picture(info.requireDialog().window!!.decorView, "d4-info")
        tap(info.requireView().findViewById(R.id.mobileMoneyInfoDismiss))
        // Dismissing the info sheet first lets the PIN sheet become the resumed PinConfirmDialog.
        confirmWithPin(mobileMoney, summary)

        awaitUntil("the result") { nested<ResultScreen>(mobileMoney) != null }
        assertTrue("Transfer successful" in picture(nested<ResultScreen>(mobileMoney)!!.requireView(), "d4-result"))
        // 100,000 − 10,000 − 500 = 89,500, so the amount and the fee are both debited as soon as
        // the request succeeds, before any settlement.
        assertEquals(100_000.0 - 10_000 - 500, backend.mainWalletBalance(phone), 0.0)
        tap(nested<ResultScreen>(mobileMoney)!!.requireView().findViewById(R.id.resultDoneButton))
        // Done finishes the withdraw activity; the later result is expected on the main activity,
        // not here.
        assertTrue(mobileMoney.isFinishing)

        val messaging = Robolectric.buildService(GartaRaNotificationService::class.java).create().get()
        // The server settles the driver's pending withdrawal and returns the push data, which
        // reaches the app as a delivered FCM message.
        messaging.onMessageReceived(push(backend.settleMobileMoneyWithdrawal(phone, succeeded = true)))
        val success = awaitResult(main)
        assertTrue("Success" in picture(success.requireDialog().window!!.decorView, "d4-pushed-success"))
    }

    @Test
    fun unknownNumbersAndAmountsOverTheLimitsOrTheBalanceAreRefusedAndAFailedWithdrawalIsRefunded() {
        val phone = "+256700602002"
        val main = signedInMain(phone, pin = "1234", balance = 8_000.0)
        backend.addMobileMoneyCustomer("+256772602002", "Peter Okot")
        val mobileMoney = openMobileMoney(main)
        // The same number screen is reused for both numbers, so this view stays valid after the
        // second entry.
        val number = nested<PhoneInputFragment>(mobileMoney)!!.requireView()
        // This number is not registered on the server, so no holder is found and Next stays
        // disabled.
        enterNumber(mobileMoney, "+256702602002")
        awaitUntil("no holder") { "No AIRTEL mobile-money account has this number" in texts(number) }
        assertTrue(!number.findViewById<View>(R.id.mobileMoneyPhoneNext).isEnabled)
        enterNumber(mobileMoney, "+256772602002")
        awaitUntil("the holder") { "Peter Okot found" in texts(number) && number.findViewById<View>(R.id.mobileMoneyPhoneNext).isEnabled }
        tap(number.findViewById(R.id.mobileMoneyPhoneNext))

        val amounts = awaitAmounts(mobileMoney)
        // With 8,000 in the wallet only the 5,000 card is enabled, because 10,000 and 20,000 are
        // over the balance.
        assertTrue(card(amounts, "5,000").isEnabled && !card(amounts, "10,000").isEnabled && !card(amounts, "20,000").isEnabled)
        val other = otherAmount(mobileMoney, amounts)
        val input = other.findViewById<EditText>(R.id.otherAmountInput)
        val limits = other.findViewById<android.widget.TextView>(R.id.otherAmountLimits)
        val continueButton = other.findViewById<View>(R.id.otherAmountContinue)
        awaitUntil("the limits") { "Between 1,000 and 1,000,000" in texts(other) }
        // 2,000,000 is over the 1,000,000 limit, so the limits line turns to the error colour.
        input.setText("2000000")
        awaitUntil("over the limit refused") { !continueButton.isEnabled && limits.currentTextColor == mobileMoney.getColor(R.color.text_error) }
        // 9,000 is within the limits but over the 8,000 balance: Continue is disabled, but the
        // limits line keeps its normal colour.
        input.setText("9000")
        awaitUntil("over the balance refused") { !continueButton.isEnabled && limits.currentTextColor == mobileMoney.getColor(R.color.text_primary) }
        // 7,800 is under the balance, so the sheet accepts it even though the fee is not counted
        // yet.
        input.setText("7800")
        awaitUntil("a valid amount") { continueButton.isEnabled }
        picture(nested<OtherAmountFragment>(mobileMoney)!!.requireDialog().window!!.decorView, "d4-other-amount")
        tap(continueButton)
        tap(amounts.findViewById(R.id.mobileMoneyAmountNext))
        // When Next is tapped, the amount plus its fee goes over 8,000, and the refusal comes as a
        // RentalState dialog.
        awaitUntil("the amount with its fee refused") { nested<RentalState>(mobileMoney)?.dialog?.isShowing == true }
        val refused = nested<RentalState>(mobileMoney)!!.requireDialog().window!!.decorView
        picture(refused, "d4-insufficient-balance")
        // After the refusal's action the amounts screen is used again, so the other-amount sheet
        // is opened a second time.
        tap(refused.findViewById(R.id.rentalStateAction))

        val second = otherAmount(mobileMoney, amounts)
        second.findViewById<EditText>(R.id.otherAmountInput).setText("7000")
        awaitUntil("a valid amount") { second.findViewById<View>(R.id.otherAmountContinue).isEnabled }
        tap(second.findViewById(R.id.otherAmountContinue))
        tap(amounts.findViewById(R.id.mobileMoneyAmountNext))
        awaitUntil("the summary") { nested<MobileMoneyTransferFragment>(mobileMoney)?.view?.let { "UGX 7,000" in texts(it) } == true }
        confirmWithPin(mobileMoney, nested<MobileMoneyTransferFragment>(mobileMoney)!!.requireView())
        awaitUntil("the result") { nested<ResultScreen>(mobileMoney) != null }
        // 8,000 − 7,000 would leave 1,000, but 500 remains, so another 500 is taken with the
        // amount.
        assertEquals(500.0, backend.mainWalletBalance(phone), 0.0)

        val messaging = Robolectric.buildService(GartaRaNotificationService::class.java).create().get()
        messaging.onMessageReceived(push(backend.settleMobileMoneyWithdrawal(phone, succeeded = false)))
        val failure = awaitResult(main)
        assertTrue("The transaction failed" in picture(failure.requireDialog().window!!.decorView, "d4-pushed-failure"))
        // A failed settlement brings the balance back to the full 8,000, so both the 7,000 and the
        // 500 are returned.
        assertEquals(8_000.0, backend.mainWalletBalance(phone), 0.0)
    }

    /**
     * Goes from the amount's label up two parents to the card, which is what carries the enabled
     * state and the click listener.
     */
    private fun card(amounts: View, amount: String): View = viewWithText(amounts, amount).parent.parent as View

    private fun otherAmount(mobileMoney: Activity, amounts: View): View {
        tap(viewWithText(amounts, "Other"))
        awaitUntil("the other-amount sheet") { nested<OtherAmountFragment>(mobileMoney)?.view != null }
        // Returns the sheet's view; the test reads the input, the limits line and Continue from
        // it.
        return nested<OtherAmountFragment>(mobileMoney)!!.requireView()
    }

    private fun confirmWithPin(mobileMoney: Activity, summary: View) {
        tap(summary.findViewById(R.id.mobileMoneyTransferButton))
        awaitUntil("the PIN sheet") { nested<PinConfirmDialog>(mobileMoney) != null }
        val sheet = nested<PinConfirmDialog>(mobileMoney)!!.requireDialog().window!!.decorView
        // Types the same "1234" that signedInMain set as the PIN.
        sheet.findViewById<EditText>(R.id.pinInput).setText("1234")
        val confirm = sheet.findViewById<View>(R.id.confirmButton)
        // The test waits until Confirm is both enabled and on screen, because tap calls
        // performClick without checking either.
        awaitUntil("confirm enabled") { confirm.isEnabled && confirm.isShown }
        tap(confirm)
    }


    /** The Withdraw tile, the mobile-money option: the number screen, with the driver's own number. */
    private fun openMobileMoney(main: Activity): Activity {
        // viewWithText throws when nothing matches, so runCatching makes it a check that can be
        // polled.
        awaitUntil("the withdraw tile") { runCatching { viewWithText(main.window.decorView, "Withdraw") }.isSuccess }
        tap(viewWithText(main.window.decorView, "Withdraw"))
        val options = awaitStarted(main, WithdrawActivity::class.java)
        val option = options.getString(R.string.mobile_money_withdraw)
        awaitUntil("the withdraw options") { option in texts(options.window.decorView) }
        // Emptying the list makes the next awaitStarted look only at what the options screen
        // starts.
        started.clear()
        tap(viewWithText(options.window.decorView, option))
        val mobileMoney = awaitStarted(options, WalletToMobileMoneyActivity::class.java)
        // The number screen opens already filled with the driver's own number, and the test waits
        // until that number is valid.
        awaitUntil("the own number") { nested<PhoneInputFragment>(mobileMoney)?.view?.findViewById<BodaPhoneNumberEditTextItem>(R.id.mobileMoneyPhoneInput)?.isValid() == true }
        return mobileMoney
    }

    /** Types the number and lets the 2 s before its holder is checked pass. */
    private fun enterNumber(mobileMoney: Activity, number: String) {
        nested<PhoneInputFragment>(mobileMoney)!!.requireView().findViewById<BodaPhoneNumberEditTextItem>(R.id.mobileMoneyPhoneInput).setPhoneWithCountry(number)
        // step lets the app handle the new text before the clock moves, so the 2 s delay is
        // measured from the change.
        step()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun awaitAmounts(mobileMoney: Activity): View {
        awaitUntil("the amounts") {
            // The amounts screen counts as ready only when all three preset cards and "Other" are
            // shown.
            nested<RecipientAmountFragment>(mobileMoney)?.view?.let { texts(it).containsAll(listOf("5,000", "10,000", "20,000", "Other")) } == true
        }
        return nested<RecipientAmountFragment>(mobileMoney)!!.requireView()
    }

    private fun awaitResult(main: Activity): ResultDialog {
        // Only a resumed ResultDialog counts, so a dialog that is already closed or still starting
        // is not returned.
        awaitUntil("the result dialog") { (main as FragmentActivity).supportFragmentManager.fragments.any { it is ResultDialog && it.isResumed } }
        return (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ResultDialog>().first { it.isResumed }
    }

    /**
     * A message that carries only the data map the server returned, like a data-only FCM push.
     */
    private fun push(data: Map<String, String>): RemoteMessage = RemoteMessage.Builder("driver@fcm.googleapis.com").setData(data).build()

    /**
     * Searches every fragment nested at any depth and returns the first of type T that is resumed,
     * or null if there is none.
     */
    private inline fun <reified T : Fragment> nested(activity: Activity): T? =
        all((activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed }

    /**
     * Depth-first: each fragment comes before its children, so an outer match wins over an inner
     * one.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
}
