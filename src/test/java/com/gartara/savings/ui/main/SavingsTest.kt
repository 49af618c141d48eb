package com.gartara.savings.ui.main

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gartara.app.application.GartaRaApplication
import host.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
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

    @Test
    fun withNoAccountTheTileOpensTheOnboardingWithTheOpeningBalance() {
        val savings = openSavings("+256700900101")
        awaitUntil("the onboarding") { fragments(savings).any { it.javaClass.simpleName == "SavingsOnboardingFragment" && it.isResumed } }
        awaitUntil("the opening balance") { texts(savings.window.decorView).any { "5,000" in it } }
        settle()
        picture(savings.window.decorView, "savings-onboarding")
    }

    @Test
    fun interestBadgeOpensTheEarningsSheet() {
        val phone = "+256700900102"
        val main = signedInMain(phone)
        backend.creditMainWallet(phone, 120_000.0)
        val grid = featuresGrid(main)
        val badge = views(grid.rootView).first { it.id == com.gartara.driver.R.id.bodaBadge }
        awaitUntil("the interest badge") { badge.isShown }
        tap(badge)
        awaitUntil("the earnings sheet") { fragments(main).any { it.javaClass.simpleName == "EarningsBottomDialogFragment" && it.isResumed } }
        val sheet = fragments(main).first { it.javaClass.simpleName == "EarningsBottomDialogFragment" } as DialogFragment
        val root = sheet.requireDialog().window!!.decorView
        awaitUntil("the rate and the minimum balance") { texts(root).any { "5" in it && "%" in it } && texts(root).any { "50,000" in it } }
        settle()
        picture(root, "wallet-interest-earnings")
    }

    private fun openSavings(phone: String, balance: Double = 0.0): Activity {
        val main = signedInMain(phone)
        if (balance > 0) backend.creditMainWallet(phone, balance)
        tap(tiles(featuresGrid(main)).first { "Wallet interest" in texts(it) })
        return awaitStarted(main, SavingsMainActivity::class.java)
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
