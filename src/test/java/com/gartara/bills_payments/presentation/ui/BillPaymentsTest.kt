/*
 * Walks a signed-in driver through the wallet's Pay bills and Bike loans tiles, which both open
 * BillPaymentsActivity, and checks each payment against the backend wallet balance. Each test
 * funds a fresh driver and signs in through the start screen and its OTP. It then steers the
 * screens by tapping texts and view ids looked up by name, taking screenshots with picture along
 * the way. The helpers share one model of the host: screens are fragments stacked in the activity,
 * top finds the visible one, dialog finds resumed dialog fragments by class name, and fragments
 * walks the whole tree. Each completed payment goes through the PIN dialog and waits for a Payment
 * successful screen.
 */
package com.gartara.bills_payments.presentation.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gartara.app.application.GartaRaApplication
import host.AppTest
import org.junit.After
import org.junit.Test
import backend.setBillCashback
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Paying a bill from the wallet's Pay bills tile, against the stand-in's billers and bills. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BillPaymentsTest : AppTest() {

    /** The feature's graph lives as long as the process; the next test's app builds it afresh. */
    @After
    fun freshFeature() = session.AppInjector.destroy()

    @Test
    fun aBillIsPaid() {
        val phone = "+256700700101"
        val main = driverWithMoney(phone)
        var bills = openTile(main, "Pay bills")
        awaitUntil("the billers") { "Umeme Yaka" in texts(bills.window.decorView) }
        settle()
        picture(bills.window.decorView, "bills-merchants")
        reference(bills, "Umeme Yaka", "04212345678")
        customAmount(bills, "bills-custom-amount")
        // The stand-in checks the reference with the biller (the customer and the fee come back); the
        // bill is paid from the wallet, amount and fee, and its receipt opens the paid bill.
        pay(bills, phone, listOf("Peter Ssali", "7,500", "500", "8,000"), 192_000.0)
        settle()
        picture(top(bills), "bills-receipt")
        // The receipt's action button opens the paid bill, which repeats biller, amount, fee and
        // total with the UGX prefix.
        tap(view<View>(bills, "actionButton")!!)
        awaitUntil("the paid bill") { texts(bills.window.decorView).containsAll(listOf("Umeme Yaka", "UGX 7,500", "UGX 500", "UGX 8,000")) }
        settle()
        picture(top(bills), "bills-paid-bill")
        bills.finish()

        // A TV card lists the packages that the biller serves for it, and the one picked is paid.
        bills = openTile(main, "Pay bills")
        awaitUntil("the billers") { "DStv" in texts(bills.window.decorView) }
        reference(bills, "DStv", "7023456789")
        awaitUntil("the packages") { texts(top(bills)).containsAll(listOf("Compact", "Family")) }
        settle()
        picture(top(bills), "bills-tv-packages")
        // Picking a package is what makes the continue button visible, as the assertion below
        // checks.
        tap(viewWithText(top(bills), "Family"))
        settle()
        org.junit.Assert.assertEquals("Continue after a package is picked", View.VISIBLE, view<View>(bills, "continueButton")!!.visibility)
        // The picked package costs 40,000 plus the 500 fee, 40,500 in all, so 192,000 falls to
        // 151,500.
        pay(bills, phone, listOf("Grace Achieng", "40,000", "500", "40,500"), 151_500.0)
    }

    @Test
    fun aWaterBillNeedsItsAreaAndThenShowsInRecentBillsAndTheTransactionList() {
        val phone = "+256700700102"
        val main = driverWithMoney(phone)
        var bills = openTile(main, "Pay bills")
        awaitUntil("the billers") { "National Water" in texts(bills.window.decorView) }
        tap(viewWithText(bills.window.decorView, "National Water"))
        awaitUntil("the customer reference screen") { view<View>(bills, "amountInput")?.isShown == true }
        // The reference goes into the field with the id amountInput, as it does for the other
        // billers in reference.
        view<android.widget.EditText>(bills, "amountInput")!!.setText("2001234567")
        settle()
        // Water asks for the area first.
        org.junit.Assert.assertFalse(view<View>(bills, "submitButton")!!.isEnabled)
        // Opens AreasDialogFragment, and the wait needs its area list loaded before one is tapped.
        tap(view<View>(bills, "servicePicker")!!)
        awaitUntil("the areas") { dialog(bills, "AreasDialogFragment")?.let { "Entebbe" in texts(it) } == true }
        settle()
        picture(dialog(bills, "AreasDialogFragment")!!, "bills-areas")
        tap(viewWithText(dialog(bills, "AreasDialogFragment")!!, "Entebbe"))
        awaitUntil("the area picked") { view<View>(bills, "submitButton")!!.isEnabled }
        tap(view<View>(bills, "submitButton")!!)
        // Waits for PaymentOptionsFragment to be resumed and not just added, so the amount grid is
        // on screen before it is pictured.
        awaitUntil("the amount grid") { fragments(bills).any { it.javaClass.simpleName == "PaymentOptionsFragment" && it.isResumed } }
        settle()
        picture(top(bills), "bills-amounts")
        // A preset amount shows the continue button. Unlike pay, the summary here is matched by
        // the customer alone, and the balance is not checked.
        tap(viewWithText(bills.window.decorView, "20,000"))
        settle()
        org.junit.Assert.assertEquals("Continue after an amount is picked", View.VISIBLE, view<View>(bills, "continueButton")!!.visibility)
        tap(view<View>(bills, "continueButton")!!)
        awaitUntil("the bill's summary") { "Sarah Namutebi" in texts(bills.window.decorView) }
        settle()
        picture(top(bills), "bills-summary")
        tap(view<View>(bills, "payButton")!!)
        confirmPin(bills)
        awaitUntil("the receipt") { "Payment successful" in texts(bills.window.decorView) }
        bills.finish()

        // The reference is offered again under the biller's recent bills.
        bills = openTile(main, "Pay bills")
        awaitUntil("the billers") { "National Water" in texts(bills.window.decorView) }
        tap(viewWithText(bills.window.decorView, "National Water"))
        // Opening the biller again lists the reference paid above.
        awaitUntil("the recent bill") { "2001234567" in texts(bills.window.decorView) }
        settle()
        picture(top(bills), "bills-recent")
        bills.finish()

        // In the wallet's transaction list the bill opens as a past bill.
        val (balance, list) = transactionList(main)
        awaitUntil("the bill in the history") { "Bill" in texts(list) }
        tap(viewWithText(list, "Bill"))
        // The past bill opens in BillPaymentsActivity started from the balance screen, not from
        // main.
        val bill = awaitStarted(balance, BillPaymentsActivity::class.java)
        awaitUntil("the past bill") { texts(bill.window.decorView).containsAll(listOf("National Water", "UGX 20,000", "UGX 500")) }
        settle()
        picture(bill.window.decorView, "bills-past-bill")
    }

    @Test
    fun anUnknownReferenceIsRefusedAndAKnownOneShowsWhatIsDue() {
        // A reference the biller does not know is refused in place, and the screen stays open for
        // another try.
        val bills = openTile(driverWithMoney("+256700700103"), "Pay bills")
        awaitUntil("the billers") { "Uganda Revenue" in texts(bills.window.decorView) }
        tap(viewWithText(bills.window.decorView, "Uganda Revenue"))
        awaitUntil("the customer reference screen") { view<View>(bills, "amountInput")?.isShown == true }
        settle()
        view<android.widget.EditText>(bills, "amountInput")!!.setText("PRN0000000000")
        settle()
        tap(view<View>(bills, "submitButton")!!)
        awaitUntil("the refusal") { "The PRN number you have entered is incorrect" in texts(bills.window.decorView) }
        settle()
        picture(top(bills), "bills-unknown-reference")
        // The same field is edited, and a known reference moves on to show the payer and 150,000
        // due.
        view<android.widget.EditText>(bills, "amountInput")!!.setText("PRN1122334455")
        settle()
        tap(view<View>(bills, "submitButton")!!)
        awaitUntil("the amount due") { texts(bills.window.decorView).containsAll(listOf("Okello Transport Ltd", "150,000")) }
    }

    @Test
    fun aDisabledBillerAndABillBeyondTheBalanceAreNotPaid() {
        // Only 5,000 is on the wallet, so the 10,000 picked later is beyond the balance.
        val bills = openTile(driverWithMoney("+256700700107", money = 5_000.0), "Pay bills")
        awaitUntil("the billers") { "Gnl Power" in texts(bills.window.decorView) }
        tap(viewWithText(bills.window.decorView, "Gnl Power"))
        // A disabled biller opens BillsServiceUnavailableDialog instead of the reference screen;
        // the assertion below checks that no CustomerRefFragment was added.
        awaitUntil("the biller unavailable") { dialog(bills, "BillsServiceUnavailableDialog") != null }
        settle()
        picture(dialog(bills, "BillsServiceUnavailableDialog")!!, "bills-unavailable")
        org.junit.Assert.assertTrue(fragments(bills).none { it.javaClass.simpleName == "CustomerRefFragment" })
        (fragments(bills).first { it.javaClass.simpleName == "BillsServiceUnavailableDialog" } as androidx.fragment.app.DialogFragment).dismiss()
        settle()

        reference(bills, "Umeme Yaka", "04212345678")
        tap(viewWithText(top(bills), "10,000"))
        tap(view<View>(bills, "continueButton")!!)
        // Instead of a payment, a top-up prompt appears, and the backend balance stays exactly
        // 5,000.
        awaitUntil("the top-up prompt") { dialog(bills, "AccountTypeDialogFragment") != null }
        settle()
        picture(dialog(bills, "AccountTypeDialogFragment")!!, "bills-top-up-prompt")
        org.junit.Assert.assertEquals(5_000.0, backend.mainWalletBalance("+256700700107"), 0.0)
    }

    @Test
    fun bikeLoansAreRepaidForTheDriverAndForAThirdPartyAndOpenAsLoanDetails() {
        val phone = "+256700700104"
        val main = driverWithMoney(phone)
        var loans = openTile(main, "Bike loans")
        // The first provider is repaid for the driver's own phone and the second for another
        // phone. The third is covered by the courier test.
        awaitUntil("the loan providers") { texts(loans.window.decorView).containsAll(listOf("Watu Credit", "Tugende", "Courier loans")) }
        settle()
        picture(loans.window.decorView, "loans-providers")
        // For the driver: phone and reference, an amount, the confirmation and the PIN.
        tap(viewWithText(loans.window.decorView, "Watu Credit"))
        awaitUntil("the phone entry") { view<View>(loans, "referenceInput")?.isShown == true }
        // setPhoneWithCountry takes the full number with its country code, and the wait below
        // needs continue to be enabled after both fields are filled.
        view<com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem>(loans, "phoneNumberInput")!!.setPhoneWithCountry(phone)
        view<android.widget.EditText>(loans, "referenceInput")!!.setText("WT-1001")
        awaitUntil("continue enabled") { view<View>(loans, "continueButton")!!.isEnabled }
        settle()
        picture(top(loans), "loans-domestic-phone")
        tap(view<View>(loans, "continueButton")!!)
        // The custom amount is 7,500, and the confirmation header must read the 200,000 balance
        // before paying. Afterwards 200,000 less 7,500 leaves 192,500, so no fee is taken.
        payLoan(loans, null, "200,000", "loans-amount", "loans-confirmation")
        awaitUntil("the result") { "Payment successful" in texts(loans.window.decorView) }
        org.junit.Assert.assertEquals(192_500.0, backend.mainWalletBalance(phone), 0.0)
        settle()
        picture(top(loans), "loans-result")
        loans.finish()

        // For a third party: the provider checks the customer's reference first.
        loans = openTile(main, "Bike loans")
        awaitUntil("the loan providers") { "Tugende" in texts(loans.window.decorView) }
        tap(viewWithText(loans.window.decorView, "Tugende"))
        awaitUntil("the third party's entry") { view<View>(loans, "referenceInput")?.isShown == true }
        view<com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem>(loans, "phoneNumberInput")!!.setPhoneWithCountry("+256700700199")
        view<android.widget.EditText>(loans, "referenceInput")!!.setText("TG-2002")
        awaitUntil("continue enabled") { view<View>(loans, "continueButton")!!.isEnabled }
        settle()
        picture(top(loans), "loans-third-party")
        tap(view<View>(loans, "continueButton")!!)
        // A preset 10,000 with no balance or picture checks; 192,500 less 10,000 leaves 182,500.
        payLoan(loans, "10,000", null, null, null)
        awaitUntil("the result") { "Payment successful" in texts(loans.window.decorView) }
        org.junit.Assert.assertEquals(182_500.0, backend.mainWalletBalance(phone), 0.0)
        loans.finish()

        // The repayment opens from the transaction list as loan details: provider, reference, phone and status.
        val (balance, list) = transactionList(main)
        // Both repayments appear as negative amounts, and the 10,000 one, the third party's, is
        // opened.
        awaitUntil("the repayments in the history") { texts(list).containsAll(listOf("UGX -10,000", "UGX -7,500")) }
        tap(viewWithText(list, "UGX -10,000"))
        val details = awaitStarted(balance, BillPaymentsActivity::class.java)
        awaitUntil("the loan details") { texts(details.window.decorView).any { "10,000" in it } }
        settle()
        val shown = picture(details.window.decorView, "loans-details")
        // The third party's phone is matched as part of any shown text, and a failure prints every
        // shown text.
        org.junit.Assert.assertTrue(shown.toString(), shown.containsAll(listOf("Tugende", "TG-2002", "Successful")) && shown.any { "700700199" in it })
    }

    @Test
    fun aCourierLoanChecksTheCourierId() {
        val loans = openTile(driverWithMoney("+256700700105"), "Bike loans")
        awaitUntil("the loan providers") { "Courier loans" in texts(loans.window.decorView) }
        tap(viewWithText(loans.window.decorView, "Courier loans"))
        awaitUntil("the courier entry") { view<View>(loans, "referenceInput")?.isShown == true }
        // The driver's own phone with a courier id that the provider does not know.
        view<com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem>(loans, "phoneNumberInput")!!.setPhoneWithCountry("+256700700105")
        view<android.widget.EditText>(loans, "referenceInput")!!.setText("GL-999")
        awaitUntil("continue enabled") { view<View>(loans, "continueButton")!!.isEnabled }
        tap(view<View>(loans, "continueButton")!!)
        // Refused in place with the id in the message; the field is then edited and continue
        // tapped again.
        awaitUntil("the unknown courier refused") { "No courier GL-999" in texts(loans.window.decorView) }
        settle()
        picture(top(loans), "loans-courier")
        view<android.widget.EditText>(loans, "referenceInput")!!.setText("GL-501")
        awaitUntil("continue enabled") { view<View>(loans, "continueButton")!!.isEnabled }
        tap(view<View>(loans, "continueButton")!!)
        // A known courier id reaches the amount screen.
        awaitUntil("the amounts") { fragments(loans).any { it.javaClass.simpleName == "DomesticSelectAmountFragment" && it.isResumed } }
    }

    @Test
    fun theBillCashbackOfTheSettingsIsApplied() {
        // The lambda runs after the driver exists and before the app is launched, so the session's
        // amount reads 2.5 once signed in.
        driverWithMoney("+256700700106") { backend.setBillCashback("+256700700106", 2.5) }
        awaitUntil("the cashback applied") { session.UserSession.instance.amount == 2.5 }
    }

    /** Picks the amount (a custom one when null), confirms the loan (its header shows the wallet's balance, when given) and its PIN. */
    private fun payLoan(loans: Activity, amount: String?, balance: String?, amountPicture: String?, confirmationPicture: String?) {
        // Waits until the amount fragment is resumed and the amount to tap, or the Custom amount
        // entry when amount is null, is shown.
        awaitUntil("the amounts") { fragments(loans).any { it.javaClass.simpleName == "DomesticSelectAmountFragment" && it.isResumed } && (amount ?: "Custom amount") in texts(loans.window.decorView) }
        settle()
        amountPicture?.let { picture(top(loans), it) }
        if (amount == null) customAmount(loans, "loans-custom-amount") else tap(viewWithText(loans.window.decorView, amount))
        awaitUntil("continue enabled") { view<View>(loans, "continueButton")?.isEnabled == true }
        tap(view<View>(loans, "continueButton")!!)
        awaitUntil("the confirmation") { fragments(loans).any { it.javaClass.simpleName == "LoanConfirmationFragment" && it.isResumed } }
        // The header's BalanceView must be the only one on the top screen, or single fails. Its
        // text is compared with the UGX prefix, e.g. UGX 200,000.
        if (balance != null) awaitUntil("the wallet's balance") { views(top(loans)).filterIsInstance<com.gartara.android_core_ui.presentation.views.BalanceView>().single().binding.amount.text == "UGX $balance" }
        settle()
        confirmationPicture?.let { picture(top(loans), it) }
        tap(view<View>(loans, "confirmButton")!!)
        confirmPin(loans)
    }

    /** Continues to the bill's [summary], pays it with the PIN and waits for the receipt and the wallet's [balance]. */
    private fun pay(bills: Activity, phone: String, summary: List<String>, balance: Double) {
        awaitUntil("continue enabled") { view<View>(bills, "continueButton")!!.isEnabled }
        tap(view<View>(bills, "continueButton")!!)
        awaitUntil("the bill's summary") { texts(bills.window.decorView).containsAll(summary) }
        tap(view<View>(bills, "payButton")!!)
        confirmPin(bills)
        awaitUntil("the receipt") { "Payment successful" in texts(bills.window.decorView) }
        // Compared with no tolerance, so any difference in fee or amount fails the test.
        org.junit.Assert.assertEquals(balance, backend.mainWalletBalance(phone), 0.0)
    }

    /** Opens [biller], enters the [reference] and continues to the biller's amounts. */
    private fun reference(bills: Activity, biller: String, reference: String) {
        tap(viewWithText(bills.window.decorView, biller))
        awaitUntil("the customer reference screen") { view<View>(bills, "amountInput")?.isShown == true }
        settle()
        // On the customer reference screen, the id amountInput holds the reference.
        view<android.widget.EditText>(bills, "amountInput")!!.setText(reference)
        settle()
        tap(view<View>(bills, "submitButton")!!)
        // A resumed PaymentOptionsFragment marks the amounts screen.
        awaitUntil("the amounts") { fragments(bills).any { it.javaClass.simpleName == "PaymentOptionsFragment" && it.isResumed } }
        settle()
    }

    /** Custom amount: its sheet refuses an amount below the minimum, and 7,500 is taken. */
    private fun customAmount(activity: Activity, name: String) {
        tap(viewWithText(top(activity), "Custom amount"))
        // The sheet counts as ready once a text starting with Between shows its limits.
        awaitUntil("the custom amount's limits") { dialog(activity, "OtherAmountDialogFragment")?.let { sheet -> texts(sheet).any { it.startsWith("Between ") } } == true }
        val sheet = dialog(activity, "OtherAmountDialogFragment")!!
        // Ids are looked up inside the sheet's own window, since a dialog's views are not in the
        // activity's view tree.
        val input = sheet.findViewById<android.widget.EditText>(activity.resources.getIdentifier("amountInput", "id", activity.packageName))
        val confirm = sheet.findViewById<View>(activity.resources.getIdentifier("confirmButton", "id", activity.packageName))
        // 500 is below the minimum, so confirm stays disabled, while 7,500 enables it.
        input.setText("500")
        settle()
        org.junit.Assert.assertFalse("an amount below the minimum is taken", confirm.isEnabled)
        picture(sheet, name)
        input.setText("7500")
        awaitUntil("the amount taken") { confirm.isEnabled }
        tap(confirm)
        awaitUntil("the sheet closed") { dialog(activity, "OtherAmountDialogFragment") == null }
    }

    private fun confirmPin(activity: Activity) {
        awaitUntil("the PIN confirmation") { fragments(activity).any { it.javaClass.simpleName == "PinConfirmDialog" && it.isResumed } }
        // The PIN field lives in the dialog's window, so it is reached through requireDialog
        // rather than through the screen.
        val pin = (fragments(activity).first { it.javaClass.simpleName == "PinConfirmDialog" } as androidx.fragment.app.DialogFragment).requireDialog().window!!.decorView
        // driverWithMoney sets this PIN for every driver, so the dialog accepts it.
        pin.findViewById<android.widget.EditText>(activity.resources.getIdentifier("pinInput", "id", activity.packageName)).setText(PIN)
        settle()
        tap(pin.findViewById(activity.resources.getIdentifier("confirmButton", "id", activity.packageName)))
    }

    /** The screen on top: the host adds each screen over the one before. */
    private fun top(activity: Activity): View =
        (activity as FragmentActivity).supportFragmentManager.fragments.lastOrNull { it.isVisible }?.view ?: activity.window.decorView

    /**
     * Finds a resumed dialog fragment anywhere in the tree by simple class name and returns its
     * window's root view. Returns null when it is absent, not resumed, or has no dialog.
     */
    private fun dialog(activity: Activity, name: String): View? =
        fragments(activity).firstOrNull { it.javaClass.simpleName == name && it.isResumed }
            ?.let { (it as androidx.fragment.app.DialogFragment).dialog?.window?.decorView }

    /** A driver with a wallet PIN and the money (200,000) on the wallet, signed in (after the settings of the driver's country are set). */
    /** The wallet tab's balance button: the balance screen and its transaction list. */
    private fun transactionList(main: Activity): Pair<Activity, View> {
        settle()
        // Switches the first shown bottom navigation to the wallet item, waits for the balance
        // button and opens the balance screen. single requires exactly one RecyclerView there.
        views(main.window.decorView).filterIsInstance<com.google.android.material.bottomnavigation.BottomNavigationView>()
            .first { it.isShown }.selectedItemId = com.gartara.driver.R.id.walletFragment
        awaitUntil("the balance button") { main.findViewById<View>(app.res.ViewIds.walletBalanceButton).isShown }
        tap(main.findViewById(app.res.ViewIds.walletBalanceButton))
        val balance = awaitStarted(main, com.gartara.presentation.ui.wallet.virtualwalletbalance.DorraLioBalanceActivity::class.java)
        val list = views(balance.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().single()
        return balance to list
    }

    /**
     * All backend data (the driver, any settings, the PIN and the money) is in place before the
     * app is launched. The settings lambda runs only after the driver exists. The OTP is read back
     * as the backend's last code for the phone.
     */
    private fun driverWithMoney(phone: String, money: Double = 200_000.0, settings: () -> Unit = {}): Activity {
        backend.addDriver(phone, "Amos", "Okello")
        settings()
        backend.setPin(phone, PIN)
        backend.creditMainWallet(phone, money)
        val start = launchStart()
        signIn(start, phone)
        enterCode(start, backend.lastOtp(phone)!!)
        return awaitStarted(start, com.gartara.presentation.ui.main.MainActivity::class.java)
    }

    private companion object {
        /**
         * The wallet PIN set for every driver and typed into every PIN dialog.
         */
        const val PIN = "1234"
    }

    /**
     * Resolves the id by resource name in the app package and searches only the top screen, so a
     * view under a covering screen is not found.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <V : View> view(activity: Activity, name: String): V? =
        top(activity).findViewById<View>(activity.resources.getIdentifier(name, "id", activity.packageName)) as V?

    private fun openTile(main: Activity, title: String): Activity {
        // The features grid is found by fully qualified class name. A tile matches when any text
        // inside it contains the title, and both tiles used here open BillPaymentsActivity.
        val grid = { fragments(main).firstOrNull { it.javaClass.name == "app.wallet.features.WalletFeaturesFragment" }?.view }
        awaitUntil("the wallet features") { grid()?.let { tiles(it).isNotEmpty() } == true }
        tap(tiles(grid()!!).first { title in texts(it) })
        return awaitStarted(main, BillPaymentsActivity::class.java)
    }

    /**
     * A tile is any view in the grid whose class is simply named DorraLioView.
     */
    private fun tiles(grid: View): List<View> = views(grid).filter { it.javaClass.simpleName == "DorraLioView" }

    /**
     * Lists each fragment before its children, depth first, so lookups by class name reach nested
     * screens and dialogs.
     */
    private fun fragments(activity: Activity): List<Fragment> {
        fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { all(it) }
        return (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { all(it) }
    }
}
