package com.gartara.presentation.ui.wallet

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.addEarning
import backend.addLoan
import backend.repayLoan
import com.gartara.app.application.GartaRaApplication
import com.gartara.driver.R
import com.gartara.presentation.ui.wallet.earningdetails.EarningsActivity
import com.gartara.presentation.ui.wallet.loan.LoanActivity
import com.gartara.presentation.ui.wallet.virtualwalletbalance.DorraLioBalanceActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletTabTest : AppTest() {

    private fun attempt(what: String, block: () -> Unit) {
        try { block() } catch (e: Throwable) { System.out.println("FAILED $what: $e"); e.printStackTrace(System.out) }
    }

    @Test
    fun explore() {
        val phone = "+256700500101"
        backend.addDriver(phone, "Amos", "Okello", approved = true, acceptedTerms = true, acceptedPrivacy = true)
        backend.addEarning(phone, "cash", 12000.0)
        backend.addEarning(phone, "cashless", 3500.0)
        backend.addLoan(phone, 200000.0)
        backend.repayLoan(phone, 50000.0)
        val start = launchStart()
        signIn(start, phone)
        enterCode(start, backend.lastOtp(phone)!!)
        val main = awaitStarted(start, com.gartara.presentation.ui.main.MainActivity::class.java)
        settle()
        attempt("home") {
            val all = (main as FragmentActivity).supportFragmentManager.fragments.flatMap { f -> listOf(f) + f.childFragmentManager.fragments + f.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments } }
            println("FRAGS: " + all.map { it.javaClass.name })
            val features: Fragment? = all.firstOrNull { it.javaClass.name == "app.wallet.features.WalletFeaturesFragment" }
            println("FEATURES: $features " + features?.view?.let { texts(it) })
            features?.view?.let { println("HOMEPIC " + picture(it, "wallet-features")) }
        }
        val navigation = views(main.window.decorView).filterIsInstance<BottomNavigationView>().first { it.isShown }
        navigation.selectedItemId = R.id.walletFragment
        settle(); settle()
        println("TEXTS: " + texts(main.window.decorView))
        attempt("tabpic") { println("TABPIC " + picture(main.window.decorView, "wallet-tab")) }
        attempt("earnings") {
            tap(main.findViewById<View>(app.res.ViewIds.earningsCard))
            val a = awaitStarted(main, EarningsActivity::class.java)
            settle(); settle()
            println("EARN: " + texts(a.window.decorView))
            println("EARNPIC " + picture(a.window.decorView, "wallet-earnings"))
        }
        attempt("balance") {
            tap(main.findViewById<View>(app.res.ViewIds.walletBalanceButton))
            val a = awaitStarted(main, DorraLioBalanceActivity::class.java)
            settle(); settle()
            println("BAL: " + texts(a.window.decorView))
            println("BALPIC " + picture(a.window.decorView, "wallet-balance"))
        }
        attempt("loan") {
            tap(main.findViewById<View>(app.res.ViewIds.loanCard))
            val a = awaitStarted(main, LoanActivity::class.java)
            settle(); settle()
            println("LOAN: " + texts(a.window.decorView))
            println("LOANPIC " + picture(a.window.decorView, "wallet-loan"))
        }
    }
}
