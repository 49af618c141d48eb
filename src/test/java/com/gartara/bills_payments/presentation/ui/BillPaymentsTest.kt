package com.gartara.bills_payments.presentation.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gartara.app.application.GartaRaApplication
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Paying a bill from the wallet's Pay bills tile, against the stand-in's billers and bills. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BillPaymentsTest : AppTest() {

    @Test
    fun aBillIsPaid() {
        val bills = openTile(driverWithMoney("+256700700101"), "Pay bills")
        awaitUntil("the billers") { "Umeme Yaka" in texts(bills.window.decorView) }
        settle()
        picture(bills.window.decorView, "bills-merchants")
        tap(viewWithText(bills.window.decorView, "Umeme Yaka"))
        awaitUntil("the customer reference screen") { view<View>(bills, "amountInput")?.isShown == true }
        settle()
        view<android.widget.EditText>(bills, "amountInput")!!.setText("04212345678")
        settle()
        tap(view<View>(bills, "submitButton")!!)
        awaitUntil("the amount grid") { fragments(bills).any { it.javaClass.simpleName == "PaymentOptionsFragment" && it.isResumed } }
        settle()
        tap(viewWithText(bills.window.decorView, "10,000"))
        tap(view<View>(bills, "continueButton")!!)
        // The stand-in checks the reference with the biller: the customer and the fee come back.
        awaitUntil("the bill's summary") { texts(bills.window.decorView).containsAll(listOf("Peter Ssali", "10,000", "500", "10,500")) }
        tap(view<View>(bills, "payButton")!!)
        awaitUntil("the PIN confirmation") { fragments(bills).any { it.javaClass.simpleName == "PinConfirmDialog" && it.isResumed } }
        val pin = (fragments(bills).first { it.javaClass.simpleName == "PinConfirmDialog" } as androidx.fragment.app.DialogFragment).requireDialog().window!!.decorView
        pin.findViewById<android.widget.EditText>(bills.resources.getIdentifier("pinInput", "id", bills.packageName)).setText(PIN)
        settle()
        tap(pin.findViewById(bills.resources.getIdentifier("confirmButton", "id", bills.packageName)))
        // Paid from the wallet, amount and fee, and the receipt shown.
        awaitUntil("the receipt") { "Payment successful" in texts(bills.window.decorView) }
        org.junit.Assert.assertEquals(189_500.0, backend.mainWalletBalance("+256700700101"), 0.0)
    }

    /** A driver with a wallet PIN and 200,000 on the wallet, signed in. */
    private fun driverWithMoney(phone: String): Activity {
        backend.addDriver(phone, "Amos", "Okello")
        backend.setPin(phone, PIN)
        backend.creditMainWallet(phone, 200_000.0)
        val start = launchStart()
        signIn(start, phone)
        enterCode(start, backend.lastOtp(phone)!!)
        return awaitStarted(start, com.gartara.presentation.ui.main.MainActivity::class.java)
    }

    private companion object {
        const val PIN = "1234"
    }

    @Suppress("UNCHECKED_CAST")
    private fun <V : View> view(activity: Activity, name: String): V? =
        activity.window.decorView.findViewById<View>(activity.resources.getIdentifier(name, "id", activity.packageName)) as V?

    private fun openTile(main: Activity, title: String): Activity {
        val grid = { fragments(main).firstOrNull { it.javaClass.name == "app.wallet.features.WalletFeaturesFragment" }?.view }
        awaitUntil("the wallet features") { grid()?.let { tiles(it).isNotEmpty() } == true }
        tap(tiles(grid()!!).first { title in texts(it) })
        return awaitStarted(main, BillPaymentsActivity::class.java)
    }

    private fun tiles(grid: View): List<View> = views(grid).filter { it.javaClass.simpleName == "DorraLioView" }

    private fun fragments(activity: Activity): List<Fragment> {
        fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { all(it) }
        return (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { all(it) }
    }
}
