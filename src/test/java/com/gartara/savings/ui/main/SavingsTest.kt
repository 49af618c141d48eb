package com.gartara.savings.ui.main

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.pin.PinConfirmDialog
import backend.addSavingsAccount
import backend.savingsAccounts
import com.gartara.presentation.ui.main.MainActivity
import com.gartara.driver.R
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gartara.app.application.GartaRaApplication
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import app.di6.CoreApplication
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
        DataStoreManagerImpl(RuntimeEnvironment.getApplication(), "savings_datastore").clear()
    }

    /** The savings graph is built once a process; the next test's Application builds its own, for its driver. */
    @After
    fun dropSavingsGraph() {
        CoreApplication::class.java.getDeclaredField("component").apply { isAccessible = true }.set(CoreApplication.getInstance(), null)
    }

    @Test
    fun withNoAccountTheTileOpensTheOnboardingWithTheOpeningBalance() {
        val savings = openSavings("+256700900101")
        awaitUntil("the onboarding") { fragments(savings).any { it.javaClass.simpleName == "SavingsOnboardingFragment" && it.isResumed } }
        awaitUntil("the opening balance") { texts(savings.window.decorView).any { "5,000" in it } }
        settle()
        picture(savings.window.decorView, "savings-onboarding")
    }


    @Test
    fun withAnAccountTheTileOpensMyAccountsWithTheTotal() {
        val phone = "+256700900104"
        backend.addDriver(phone, "Amos", "Okello")
        backend.addSavingsAccount(phone, "regular_savings", 12_000.0)
        backend.addSavingsAccount(phone, "daily_savings", 3_000.0, dailyAmount = 1_000)
        val savings = openSavings(phone, added = true)
        awaitUntil("my accounts") { fragments(savings).any { it.javaClass.simpleName == "MyAccountsFragment" && it.isResumed } && texts(savings.window.decorView).any { "15,000" in it } }
        settle()
        val drawn = picture(savings.window.decorView, "savings-my-accounts")
        listOf("12,000", "3,000", "Daily saving on").forEach { shown -> assertTrue(shown, drawn.any { shown in it }) }
    }

    @Test
    fun interestBadgeOpensTheEarningsSheet() {
        val phone = "+256700900102"
        val main = signedInMain(phone)
        backend.creditMainWallet(phone, 120_000.0)
        val grid = featuresGrid(main)
        val badge = views(grid.rootView).first { it.id == R.id.bodaBadge }
        awaitUntil("the interest badge") { badge.isShown }
        tap(badge)
        awaitUntil("the earnings sheet") { fragments(main).any { it.javaClass.simpleName == "EarningsBottomDialogFragment" && it.isResumed } }
        val sheet = fragments(main).first { it.javaClass.simpleName == "EarningsBottomDialogFragment" } as DialogFragment
        val root = sheet.requireDialog().window!!.decorView
        awaitUntil("the rate and the minimum balance") { texts(root).any { "5" in it && "%" in it } && texts(root).any { "50,000" in it } }
        settle()
        picture(root, "wallet-interest-earnings")
    }

    private fun openSavings(phone: String, balance: Double = 0.0, pin: String? = null, added: Boolean = false): Activity {
        val main = if (added) signedIn(phone) else signedInMain(phone)
        pin?.let { backend.setPin(phone, it) }
        if (balance > 0) backend.creditMainWallet(phone, balance)
        tap(tiles(featuresGrid(main)).first { "Wallet interest" in texts(it) })
        return awaitStarted(main, SavingsMainActivity::class.java)
    }

    private fun signedIn(phone: String): Activity {
        val start = launchStart()
        signIn(start, phone)
        enterCode(start, backend.lastOtp(phone)!!)
        return awaitStarted(start, MainActivity::class.java)
    }

    private fun fragments(activity: Activity): List<Fragment> {
        fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { all(it) }
        return (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { all(it) }
    }

    private fun featuresGrid(main: Activity): View {
        awaitUntil("the wallet features") {
            fragments(main).firstOrNull { it.javaClass.name == FEATURES }?.view?.let { tiles(it).isNotEmpty() } == true
        }
        return fragments(main).first { it.javaClass.name == FEATURES }.requireView()
    }

    private fun tiles(grid: View): List<View> = views(grid).filter { it.javaClass.simpleName == "DorraLioView" }

    private companion object {
        const val FEATURES = "app.wallet.features.WalletFeaturesFragment"
    }
}
