/*
 * Tests the savings screens and the wallet-interest badge through the UI, checking both the
 * screens and the backend's records. Each test seeds a driver, savings accounts and a main-wallet
 * balance through the backend helpers, then signs in. It taps the "Wallet interest" tile on the
 * wallet features grid and walks the fragments of SavingsMainActivity. Screens are found by
 * fragment simple name across nested child managers, and sheets through their own dialog windows.
 * Every action waits with awaitUntil first. The before-hook and after-hook reset the savings
 * DataStore, the cached graph and LibManager, so tests don't depend on their order.
 */
package com.gartara.savings.ui.main

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.pin.PinConfirmDialog
import backend.addSavingsAccount
import backend.closeSavingsAccount
import backend.savingsAccounts
import com.gartara.presentation.ui.main.MainActivity
import com.gartara.driver.R
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.runDailySavings
import backend.savingsPausedPayload
import backend.payWalletInterest
import com.gartara.app.notifications.GartaRaNotificationService
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import java.io.File
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import app.res.ViewIds
import com.gartara.presentation.ui.start.StartActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gartara.app.application.GartaRaApplication
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import app.di6.CoreApplication
import com.gartara.wallet_interest.LibManager
import org.junit.Test
import app.datastore.DataStoreManagerImpl
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Savings as the driver reaches them from the wallet home's grid, and the wallet-interest badge,
 * against the stand-in's savings accounts and the driver's main wallet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavingsTest : AppTest() {

    /** Each test is a new phone: the savings flag that an earlier test's driver left is cleared. */
    @Before
    fun clearSavingsFlag() = runBlocking {
        // The store name matches the one the logout test reads, so has_saving_wallets starts false
        // whichever test ran before.
        DataStoreManagerImpl(RuntimeEnvironment.getApplication(), "savings_datastore").clear()
    }

    /**
     * The savings graph and the wallet-interest graph are built once a process; the next test's
     * Application builds its own, for its driver (its stores' reset re-initializes LibManager).
     */
    @After
    fun dropSavingsGraph() {
        // The field is looked up by name through reflection, so a rename of component in
        // CoreApplication makes this hook fail at run time with NoSuchFieldException.
        CoreApplication::class.java.getDeclaredField("component").apply { isAccessible = true }.set(CoreApplication.getInstance(), null)
        LibManager.destroy()
    }

    @Test
    fun withNoAccountTheTileOpensTheOnboardingWithTheOpeningBalance() {
        // No account is seeded, and added is false, so openSavings signs in through signedInMain;
        // with no account, the tile routes to onboarding.
        val savings = openSavings("+256700900101")
        awaitUntil("the onboarding") { fragments(savings).any { it.javaClass.simpleName == "SavingsOnboardingFragment" && it.isResumed } }
        // The onboarding shows the required opening balance as 5,000; the later creation tests
        // move exactly this amount.
        awaitUntil("the opening balance") { texts(savings.window.decorView).any { "5,000" in it } }
        settle()
        picture(top(savings), "savings-onboarding")
    }


    @Test
    fun withAnAccountTheTileOpensMyAccountsWithTheTotal() {
        val phone = "+256700900104"
        backend.addDriver(phone, "Amos", "Okello")
        backend.addSavingsAccount(phone, "regular_savings", 12_000.0)
        // The two balances add up to the 15,000 total that the next wait looks for: 12,000 +
        // 3,000.
        backend.addSavingsAccount(phone, "daily_savings", 3_000.0, dailyAmount = 1_000)
        // added is true because addDriver already ran, so openSavings uses the plain OTP sign-in
        // in signedIn.
        val savings = openSavings(phone, added = true)
        awaitUntil("my accounts") { fragments(savings).any { it.javaClass.simpleName == "MyAccountsFragment" && it.isResumed } && texts(savings.window.decorView).any { "15,000" in it } }
        settle()
        val drawn = picture(top(savings), "savings-my-accounts")
        // Each expected string must appear in some drawn text. The string is also the assertion
        // message, so a failure names the one that is missing.
        listOf("12,000", "3,000", "Daily saving on").forEach { shown -> assertTrue(shown, drawn.any { shown in it }) }
    }

    @Test
    fun aRegularAccountIsCreatedWithItsOpeningDepositAfterThePin() {
        val phone = "+256700900103"
        val savings = openSavings(phone, balance = 20_000.0, pin = "2468")
        awaitUntil("the start button") { runCatching { viewWithText(savings.window.decorView, "Start saving") }.isSuccess }
        tap(viewWithText(savings.window.decorView, "Start saving"))
        awaitUntil("the account types") { runCatching { viewWithText(savings.window.decorView, "Regular savings") }.isSuccess }
        settle()
        picture(top(savings), "savings-create-account")
        tap(viewWithText(savings.window.decorView, "Regular savings"))
        awaitUntil("the opening deposit") { fragments(savings).any { it.javaClass.simpleName == "InitialDepositFragment" && it.isResumed } && texts(savings.window.decorView).any { "5,000" in it } }
        settle()
        picture(top(savings), "savings-initial-deposit")
        confirmWithPin(savings, "2468")
        awaitUntil("the account created") { fragments(savings).any { it.javaClass.simpleName == "SavingsDialog" && it.isResumed } }
        // 20,000 credited minus the 5,000 opening deposit leaves 15,000, and the new account holds
        // just that deposit.
        assertEquals(15_000.0, backend.mainWalletBalance(phone), 0.0)
        assertEquals(listOf("regular_savings" to 5_000.0), backend.savingsAccounts(phone).map { it["type"] to it["balance"] })
        // SavingsDialog draws in its own window, so the picture comes from the dialog's decor view
        // and not from the activity's.
        val dialog = (fragments(savings).first { it.javaClass.simpleName == "SavingsDialog" } as DialogFragment).requireDialog().window!!.decorView
        settle()
        picture(dialog, "savings-account-created")
    }

    @Test
    fun aWalletBelowTheOpeningBalanceCreatesNoAccount() {
        val phone = "+256700900112"
        // The credited 3,000 is below the 5,000 opening deposit, so the PIN step ends on a refusal
        // sheet.
        val savings = openSavings(phone, balance = 3_000.0, pin = "2468")
        tap(viewWithText(awaitText(savings, "Start saving"), "Start saving"))
        tap(viewWithText(awaitText(savings, "Regular savings"), "Regular savings"))
        awaitUntil("the opening deposit") { fragments(savings).any { it.javaClass.simpleName == "InitialDepositFragment" && it.isResumed } && texts(savings.window.decorView).any { "5,000" in it } }
        confirmWithPin(savings, "2468")
        picture(awaitSheet(savings, "TransferDialog"), "savings-create-low-balance")
        // No account exists and the wallet still holds its 3,000, so the refusal moved no money.
        assertEquals(emptyList<Any>(), backend.savingsAccounts(phone))
        assertEquals(3_000.0, backend.mainWalletBalance(phone), 0.0)
    }

    @Test
    fun aDailyAccountIsAddedFromMyAccountsWithItsDailyAmount() {
        val phone = "+256700900105"
        backend.addDriver(phone, "Amos", "Okello")
        backend.addSavingsAccount(phone, "regular_savings", 12_000.0)
        // One existing account makes the tile open My accounts, where the Add account button
        // starts the creation flow.
        val savings = openSavings(phone, balance = 20_000.0, pin = "2468", added = true)
        awaitUntil("the add button") { runCatching { viewWithText(savings.window.decorView, "Add account") }.isSuccess }
        tap(viewWithText(savings.window.decorView, "Add account"))
        awaitUntil("the account types") { runCatching { viewWithText(savings.window.decorView, "Daily savings") }.isSuccess }
        tap(viewWithText(savings.window.decorView, "Daily savings"))
        awaitUntil("the daily amount keypad") { runCatching { viewWithText(savings.window.decorView, "1,000") }.isSuccess }
        // Tapping the 1,000 preset on the keypad sets the daily amount before Continue.
        tap(viewWithText(savings.window.decorView, "1,000"))
        settle()
        picture(top(savings), "savings-daily-amount")
        tap(viewWithText(savings.window.decorView, "Continue"))
        awaitUntil("the opening deposit") { fragments(savings).any { it.javaClass.simpleName == "InitialDepositFragment" && it.isResumed } && texts(savings.window.decorView).any { "5,000" in it } }
        confirmWithPin(savings, "2468")
        awaitUntil("the account created") { fragments(savings).any { it.javaClass.simpleName == "SavingsDialog" && it.isResumed } }
        assertEquals(15_000.0, backend.mainWalletBalance(phone), 0.0)
        val daily = backend.savingsAccounts(phone).single { it["type"] == "daily_savings" }
        // The list holds a Double balance, an Int amount and a Boolean. Equality compares the
        // boxed types, so the 1_000 here must stay an Int to match autoAmount.
        assertEquals(listOf(5_000.0, 1_000, true), listOf(daily["balance"], daily["autoAmount"], daily["autoActive"]))
    }

    @Test
    fun accountDetailsShowTheBalanceAndThePagedHistory() {
        val phone = "+256700900106"
        backend.addDriver(phone, "Amos", "Okello")
        backend.addSavingsAccount(phone, "daily_savings", 3_000.0, dailyAmount = 1_000)
        backend.creditMainWallet(phone, 20_000.0)
        // Twelve runs of 1,000 move 12,000 from the 20,000 main wallet into the 3,000 account. The
        // account then holds the 15,000 checked below and has at least twelve history rows for the
        // paging checks.
        repeat(12) { backend.runDailySavings(phone) }
        val savings = openSavings(phone, added = true)
        val details = openDetails(savings)
        awaitUntil("the balance") { texts(details).any { "15,000" in it } && texts(details).any { "Daily auto credit: UGX 1,000" in it } }
        val list = details.findViewById<RecyclerView>(R.id.recycler_view)
        // A first page of at least 10 rows is awaited. The scroll to the last row then has to load
        // more until all 12 are listed.
        awaitUntil("the first page") { list.adapter!!.itemCount >= 10 }
        settle()
        picture(top(savings), "savings-account-details")
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        awaitUntil("the second page") { list.adapter!!.itemCount >= 12 }
    }

    @Test
    fun anAccountIsRenamedThenClosedAndItsBalanceGoesBack() {
        val phone = "+256700900107"
        backend.addDriver(phone, "Amos", "Okello")
        // The id is kept to find this account in the backend after it is closed.
        val oid = backend.addSavingsAccount(phone, "regular_savings", 7_000.0)
        val savings = openSavings(phone, added = true)
        // On the details screen, Close account opens an options sheet that offers both Customize
        // account and Close account.
        tap(viewWithText(openDetails(savings), "Close account"))
        val options = awaitSheet(savings, "ActionDialogFragment")
        picture(options, "savings-account-options")
        tap(viewWithText(options, "Customize account"))
        awaitUntil("the customize screen") { fragments(savings).any { it.javaClass.simpleName == "CustomizeFragment" && it.isResumed } }
        val customize = fragments(savings).first { it.javaClass.simpleName == "CustomizeFragment" }.requireView()
        // The first EditText on the customize screen is filled as the account's name.
        views(customize).filterIsInstance<EditText>().first().setText("School fees")
        val logo = File(savings.cacheDir, "wallets/logo.png").apply { parentFile!!.mkdirs() }
        // A 160 by 90 solid blue PNG is written so that the picked URI has real image bytes to
        // decode.
        logo.outputStream().use { Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        tap(viewWithText(customize, "Add logo"))
        // The picked file comes back under a content address with the file's path: the host can't
        // decode a file address into the preview (its file descriptors are closed by reflection).
        val picked = Uri.parse("content://picker" + logo.absolutePath)
        // The shadow content resolver serves the file's bytes for this content URI, so the preview
        // reads through the resolver.
        shadowOf(savings.contentResolver).registerInputStreamSupplier(picked) { logo.inputStream() }
        // Answers the activity-for-result that Add logo started with RESULT_OK and the picked URI,
        // as a picker app would.
        shadowOf(savings).receiveResult(shadowOf(savings).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        settle()
        picture(top(savings), "savings-customize")
        tap(viewWithText(customize, "Save"))
        // Save is complete only when the backend holds both the new name and an image URL.
        awaitUntil("the name and the logo saved") { backend.savingsAccounts(phone).single().let { it["name"] == "School fees" && it["imageUrl"] != null } }
        awaitUntil("my accounts with the new name") { fragments(savings).any { it.javaClass.simpleName == "MyAccountsFragment" && it.isResumed } && texts(savings.window.decorView).any { "School fees" in it } }
        tap(viewWithText(openDetails(savings), "Close account"))
        // The second Close account, inside the options sheet, leads to the warning; the warning's
        // own button does the close.
        tap(viewWithText(awaitSheet(savings, "ActionDialogFragment"), "Close account"))
        val warning = awaitSheet(savings, "CloseAccountWarningDialog")
        picture(warning, "savings-close-warning")
        tap(viewWithText(warning, "Close account"))
        awaitUntil("the account closed") { backend.savingsAccounts(phone).single { it["oid"] == oid }["status"] == "closed" }
        // The main wallet was never credited, so the full 7,000 seen here is the closed account's
        // balance coming back.
        assertEquals(7_000.0, backend.mainWalletBalance(phone), 0.0)
    }

    @Test
    fun moneyIsDepositedAndWithdrawnWithThePinAndSmallAmountsAreRefused() {
        val phone = "+256700900108"
        backend.addDriver(phone, "Amos", "Okello")
        backend.addSavingsAccount(phone, "regular_savings", 5_000.0)
        // var, because the Done step finishes this activity and a new one is opened from the tile
        // later in the test.
        var savings = openSavings(phone, balance = 10_000.0, pin = "2468", added = true)
        // openSavings stored the main screen; it is kept to reach the features grid again after
        // the savings screen closes.
        val main = mainActivity!!
        tap(viewWithText(awaitText(savings, "Deposit"), "Deposit"))
        transfer(savings, "2000", "2468", "savings-deposit")
        // clockOn runs inside the condition, so every poll moves the main looper on by 100 ms for
        // the transfer's delayed check. 10,000 - 2,000 gives 8,000.
        awaitUntil("the deposit") { clockOn(); backend.mainWalletBalance(phone) == 8_000.0 }
        val result = awaitSheet(savings, "ResultFragment2")
        picture(result, "savings-deposit-result")
        tap(viewWithText(result, "Done"))
        awaitUntil("the savings screen closed") { savings.isFinishing }
        tap(tiles(featuresGrid(main)).first { "Wallet interest" in texts(it) })
        savings = awaitStarted(main, SavingsMainActivity::class.java)
        tap(viewWithText(openDetails(savings), "Withdraw"))
        transfer(savings, "1500", "2468", "savings-withdraw")
        // The main wallet goes back up by 1,500 to 9,500. The savings account holds 5,000 + 2,000
        // - 1,500 = 5,500.
        awaitUntil("the withdrawal") { clockOn(); backend.mainWalletBalance(phone) == 9_500.0 }
        assertEquals(5_500.0, backend.savingsAccounts(phone).single()["balance"])
        awaitSheet(savings, "ResultFragment2")
    }

    @Test
    fun aWithdrawalAboveTheSavingsBalanceMovesNothing() {
        val phone = "+256700900113"
        backend.addDriver(phone, "Amos", "Okello")
        backend.addSavingsAccount(phone, "regular_savings", 1_000.0)
        val savings = openSavings(phone, balance = 10_000.0, pin = "2468", added = true)
        tap(viewWithText(openDetails(savings), "Withdraw"))
        // 2,000 is more than the account's 1,000, so the PIN step ends on the TransferDialog.
        transfer(savings, "2000", "2468", "savings-withdraw-too-much")
        awaitUntil("the insufficient balance sheet") { clockOn(); fragments(savings).any { it.javaClass.simpleName == "TransferDialog" && it.isResumed } }
        picture(awaitSheet(savings, "TransferDialog"), "savings-withdraw-insufficient")
        // Both balances are unchanged from the seeded values.
        assertEquals(1_000.0, backend.savingsAccounts(phone).single()["balance"])
        assertEquals(10_000.0, backend.mainWalletBalance(phone), 0.0)
    }

    @Test
    fun theDailyDeductionIsPausedResumedAndChanged() {
        val phone = "+256700900109"
        backend.addDriver(phone, "Amos", "Okello")
        backend.addSavingsAccount(phone, "daily_savings", 3_000.0, dailyAmount = 1_000)
        val savings = openSavings(phone, added = true)
        tap(viewWithText(openDetails(savings), "Pause"))
        val pause = awaitSheet(savings, "PauseDeductionFragment")
        picture(pause, "savings-pause")
        tap(viewWithText(pause, "Pause"))
        // The pause counts as done only once the backend record shows autoActive false, not just
        // when the UI changes.
        awaitUntil("the deduction paused") { backend.savingsAccounts(phone).single()["autoActive"] == false }
        tap(viewWithText(awaitText(savings, "Resume"), "Resume"))
        val resume = awaitSheet(savings, "ResumeDeductionFragment")
        picture(resume, "savings-resume")
        tap(viewWithText(resume, "Resume"))
        awaitUntil("the deduction resumed") { backend.savingsAccounts(phone).single()["autoActive"] == true }
        tap(viewWithText(awaitText(savings, "Change daily amount"), "Change daily amount"))
        awaitUntil("the amount keypad") { fragments(savings).any { it.javaClass.simpleName == "TelvoTecFragment" && it.isResumed } }
        tap(viewWithText(savings.window.decorView, "2,000"))
        settle()
        picture(top(savings), "savings-change-daily-amount")
        tap(viewWithText(savings.window.decorView, "Save"))
        // autoAmount is compared with an Int, as in the daily-account creation test.
        awaitUntil("the amount changed") { backend.savingsAccounts(phone).single()["autoAmount"] == 2_000 }
        awaitUntil("the details again") { texts(savings.window.decorView).any { "Daily auto credit: UGX 2,000" in it } }
    }

    /** After a resume the server refuses (the account was closed from another phone), the sheet shows its content again, not left hidden. */
    @Test
    fun aRefusedResumeLeavesTheSheetWithItsContent() {
        val phone = "+256700900114"
        backend.addDriver(phone, "Amos", "Okello")
        val oid = backend.addSavingsAccount(phone, "daily_savings", 3_000.0, dailyAmount = 1_000)
        // The main wallet is empty, so the daily job pauses the account.
        assertEquals(listOf(oid), backend.runDailySavings(phone))
        val savings = openSavings(phone, added = true)
        tap(viewWithText(openDetails(savings), "Resume"))
        val resume = awaitSheet(savings, "ResumeDeductionFragment")
        // The account is closed in the backend after the sheet is open, so the Resume tap below is
        // refused.
        backend.closeSavingsAccount(phone, oid)
        tap(viewWithText(resume, "Resume"))
        awaitUntil("the refusal") { texts(savings.window.decorView).any { "closed" in it } }
        settle()
        // The sheet's texts serve as the failure message, so a hidden content_layout shows what
        // the sheet held.
        assertTrue(texts(resume).toString(), resume.findViewById<View>(R.id.content_layout).isShown)
    }

    @Test
    fun thePausedSavingsPushShowsItsWarningSheet() {
        val phone = "+256700900110"
        val main = signedInMain(phone)
        settle()
        // The account is added after sign-in and the wallet is never credited, so the daily run
        // pauses it. 1,500 is the amount the warning must show.
        val oid = backend.addSavingsAccount(phone, "daily_savings", 3_000.0, dailyAmount = 1_500)
        assertEquals(listOf(oid), backend.runDailySavings(phone))
        val messaging = Robolectric.buildService(GartaRaNotificationService::class.java).create().get()
        messaging.onMessageReceived(RemoteMessage.Builder("driver@fcm.googleapis.com")
            .addData("message_name", "daily_savings_paused").addData("payload", backend.savingsPausedPayload(phone, oid)).build())
        val warning = awaitSheet(main, "WarningPausedDialog")
        val drawn = picture(warning, "savings-paused-warning")
        assertTrue(drawn.toString(), drawn.any { "1,500" in it })
    }

    @Test
    fun logoutForgetsThatTheDriverHasSavings() {
        val phone = "+256700900111"
        backend.addDriver(phone, "Amos", "Okello")
        backend.addSavingsAccount(phone, "regular_savings", 5_000.0)
        val savings = openSavings(phone, added = true)
        val flags = DataStoreManagerImpl(RuntimeEnvironment.getApplication(), "savings_datastore")
        // The flag is written after savings load. The poll reads the DataStore's first value each
        // time until it is true.
        awaitUntil("the savings flag") { runBlocking { flags.getBoolean("has_saving_wallets", false).first() } }
        savings.finish()
        val main = mainActivity!!
        // Selecting this item on the bottom navigation switches the main screen to the More tab,
        // where Log out is listed.
        main.findViewById<BottomNavigationView>(R.id.idHorizontal3).selectedItemId = R.id.moreFragment
        awaitUntil("the More tab") { runCatching { viewWithText(main.window.decorView, "Log out") }.isSuccess }
        tap(viewWithText(main.window.decorView, "Log out"))
        awaitUntil("the logout question") { fragments(main).any { it is DialogFragment && it.dialog?.isShowing == true } }
        // The logout question is whichever DialogFragment is now showing, and its positive button
        // confirms it.
        tap((fragments(main).first { it is DialogFragment && it.dialog?.isShowing == true }).requireView().findViewById(ViewIds.positiveButton))
        awaitStarted(main, StartActivity::class.java)
        // The flag must return to false once logout reaches the start screen.
        awaitUntil("the savings flag cleared") { !runBlocking { flags.getBoolean("has_saving_wallets", false).first() } }
    }

    @Test
    fun interestBadgeOpensTheEarningsSheet() {
        val phone = "+256700900102"
        backend.addDriver(phone, "Amos", "Okello")
        backend.creditMainWallet(phone, 120_000.0)
        // payWalletInterest returns the amount paid. The 16 here is the "UGX 16" that the earnings
        // sheet must show.
        assertEquals(16.0, backend.payWalletInterest(phone), 0.0)
        val main = signedIn(phone)
        val grid = featuresGrid(main)
        // The badge is searched from the grid's root view, which is the whole window, and not only
        // inside the features fragment's view.
        val badge = views(grid.rootView).first { it.id == R.id.bodaBadge }
        awaitUntil("the interest badge") { badge.isShown }
        tap(badge)
        awaitUntil("the earnings sheet") { fragments(main).any { it.javaClass.simpleName == "EarningsBottomDialogFragment" && it.isResumed } }
        val sheet = fragments(main).first { it.javaClass.simpleName == "EarningsBottomDialogFragment" } as DialogFragment
        val root = sheet.requireDialog().window!!.decorView
        // The rate line must contain both a 5 and a %. The minimum balance and the earned interest
        // are matched by their formatted amounts.
        awaitUntil("the rate, the minimum balance and the interest earned") { texts(root).any { "5" in it && "%" in it } && texts(root).any { "50,000" in it } && texts(root).any { "UGX 16" in it } }
        settle()
        picture(root, "wallet-interest-earnings")
    }

    /**
     * Signs in, records the main screen, and optionally sets the PIN and credits the wallet, all
     * before the tile tap, so the savings screens read these values. added picks signedIn for a
     * driver already in the backend. A balance of 0 skips the credit.
     */
    private fun openSavings(phone: String, balance: Double = 0.0, pin: String? = null, added: Boolean = false): Activity {
        val main = if (added) signedIn(phone) else signedInMain(phone)
        mainActivity = main
        pin?.let { backend.setPin(phone, it) }
        if (balance > 0) backend.creditMainWallet(phone, balance)
        tap(tiles(featuresGrid(main)).first { "Wallet interest" in texts(it) })
        return awaitStarted(main, SavingsMainActivity::class.java)
    }

    /** Taps View on the first account card of My accounts and gives the details screen. */
    private fun openDetails(savings: Activity): View {
        awaitUntil("my accounts") { fragments(savings).any { it.javaClass.simpleName == "MyAccountsFragment" && it.isResumed } && runCatching { viewWithText(savings.window.decorView, "View") }.isSuccess }
        tap(viewWithText(savings.window.decorView, "View"))
        awaitUntil("the account details") { fragments(savings).any { it.javaClass.simpleName == "AccountDetailsFragment" && it.isResumed } }
        // last is used because a second visit can leave an earlier details fragment in the list,
        // and the newest one is on top.
        return fragments(savings).last { it.javaClass.simpleName == "AccountDetailsFragment" }.requireView()
    }

    /** The screen on top of the savings stack (the ones below stay added, under it). */
    private fun top(savings: Activity): View =
        (savings as FragmentActivity).supportFragmentManager.fragments.last { it !is DialogFragment && it.view != null }.requireView()

    /** Lets the main looper's clock run on, for the transfer's short wait before it checks the balance. */
    private fun clockOn() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    /**
     * Returns the decor view, not the matching view, so callers run viewWithText again on it to
     * get the target.
     */
    private fun awaitText(savings: Activity, text: String): View {
        awaitUntil(text) { runCatching { viewWithText(savings.window.decorView, text) }.isSuccess }
        return savings.window.decorView
    }

    private fun awaitSheet(savings: Activity, name: String): View {
        awaitUntil(name) { fragments(savings).any { it.javaClass.simpleName == name && it.isResumed } }
        settle()
        // last picks the newest sheet of that name, and the view returned is its dialog window's
        // decor view.
        return (fragments(savings).last { it.javaClass.simpleName == name } as DialogFragment).requireDialog().window!!.decorView
    }

    /** Types the amount on the transfer screen (a small one is refused first) and confirms it with the PIN. */
    private fun transfer(savings: Activity, amount: String, pin: String, picture: String) {
        // Every call starts on SavingsTransferFragment; the amount and PIN steps below assume this
        // form is resumed.
        awaitUntil("the transfer form") { fragments(savings).any { it.javaClass.simpleName == "SavingsTransferFragment" && it.isResumed } }
        val form = fragments(savings).first { it.javaClass.simpleName == "SavingsTransferFragment" }.requireView()
        val input = form.findViewById<EditText>(R.id.amount_input)
        val action = form.findViewById<View>(R.id.actionButton)
        // 10,000 and 8,000 are the main-wallet balances these tests have when the form opens:
        // before and after the 2,000 deposit.
        awaitUntil("the main wallet") { texts(form).any { "10,000" in it || "8,000" in it } }
        input.setText("400")
        settle()
        // 400 must leave the action button disabled before the real amount is typed.
        assertTrue("400 is refused", !action.isEnabled)
        input.setText(amount)
        settle()
        picture(top(savings), picture)
        assertTrue(action.isEnabled)
        tap(action)
        awaitUntil("the PIN sheet") { fragments(savings).any { it is PinConfirmDialog && it.isResumed } }
        val sheet = (fragments(savings).first { it is PinConfirmDialog } as DialogFragment).requireDialog().window!!.decorView
        sheet.findViewById<EditText>(R.id.pinInput).setText(pin)
        tap(sheet.findViewById(R.id.confirmButton))
    }

    private fun confirmWithPin(savings: Activity, pin: String) {
        // Confirm on the opening-deposit screen brings up the PIN sheet that the next lines fill
        // in.
        tap(viewWithText(awaitText(savings, "Confirm"), "Confirm"))
        awaitUntil("the PIN sheet") { fragments(savings).any { it is PinConfirmDialog && it.isResumed } }
        val sheet = (fragments(savings).first { it is PinConfirmDialog } as DialogFragment).requireDialog().window!!.decorView
        sheet.findViewById<EditText>(R.id.pinInput).setText(pin)
        tap(sheet.findViewById(R.id.confirmButton))
    }

    /**
     * Set by openSavings. Tests that need the main screen after the savings screen finishes read
     * it from here.
     */
    private var mainActivity: Activity? = null

    /**
     * Signs in through the start screen with the phone and the last OTP the backend issued for it.
     */
    private fun signedIn(phone: String): Activity {
        val start = launchStart()
        signIn(start, phone)
        enterCode(start, backend.lastOtp(phone)!!)
        return awaitStarted(start, MainActivity::class.java)
    }

    private fun fragments(activity: Activity): List<Fragment> {
        // Walks each fragment and then its children, depth first with the parent before its
        // children, so savings screens nested in child managers are found by name.
        fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { all(it) }
        return (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { all(it) }
    }

    private fun featuresGrid(main: Activity): View {
        awaitUntil("the wallet features") {
            // The features fragment is matched by its full class name and counts as ready only
            // when its view has at least one tile.
            fragments(main).firstOrNull { it.javaClass.name == FEATURES }?.view?.let { tiles(it).isNotEmpty() } == true
        }
        return fragments(main).first { it.javaClass.name == FEATURES }.requireView()
    }

    /**
     * Tiles are the views in the grid whose class simple name is DorraLioView.
     */
    private fun tiles(grid: View): List<View> = views(grid).filter { it.javaClass.simpleName == "DorraLioView" }

    private companion object {
        const val FEATURES = "app.wallet.features.WalletFeaturesFragment"
    }
}
