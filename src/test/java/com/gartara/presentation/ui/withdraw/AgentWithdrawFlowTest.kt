/*
 * Runs the agent cash-out end to end through the real screens against the in-process backend,
 * checking the wallet balances the backend keeps. Each test seeds a driver, a PIN, agents and a
 * balance, then signs in and reaches the agent list through openAgentWithdraw. Every step waits
 * with awaitUntil for a screen or state, then types or taps. Screens inside SelectPartnerActivity
 * are looked up with nested, which searches fragments at every depth, because the search, amount,
 * confirmation and PIN screens sit below the activity's own fragments. Both tests share the
 * class-wide backend, so each uses its own phone numbers.
 */
package com.gartara.presentation.ui.withdraw

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.withdraw.AgentSearchFragment
import app.withdraw.WithdrawAmountFragment
import app.withdraw.WithdrawConfirmPinDialog
import app.withdraw.WithdrawConfirmationFragment
import app.withdraw.WithdrawPartnerListFragment
import app.withdraw2.WithdrawResultFragment
import com.gartara.app.application.GartaRaApplication
import com.gartara.driver.R
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the wallet's Withdraw tile the driver chooses agent cash-out, finds an agent nearby
 * and by name, enters an amount, sees the fee and tax, confirms with the PIN and gets the result;
 * the wallet pays the amount with the fee and tax.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AgentWithdrawFlowTest : AppTest() {

    @Test
    fun driverCashesOutAtAnAgentFoundNearbyAndByName() {
        val phone = "+256700601001"
        backend.addDriver(phone, "Amos", "Okello")
        backend.setPin(phone, "1234")
        // Against the phone's position of 0.3476, 32.5825, this agent is about 0.0004 and 0.0005
        // degrees off, while the next one is about 0.015 and 0.054 off, so this one must be listed
        // first.
        backend.addAgent("+256700601101", "Kato Cash Point", 0.3480, 32.5830, "T1101", "Wandegeya", "Bombo Road 12")
        backend.addAgent("+256700601102", "Nansana Money Hub", 0.3630, 32.5290, "T1102", "Nansana", "Hoima Road 40")
        // 100,000 covers the 20,000 withdrawn plus the 500 fee and 100 tax checked later.
        backend.creditMainWallet(phone, 100_000.0)
        val main = signIn(phone)

        val select = openAgentWithdraw(main)
        // The nearest agent comes first. (An empty next page drops the list's last row, meant to be
        // its loading row, which a server as quick as the stand-in may not leave time to draw.)
        awaitUntil("the nearest agent first") { texts(select.window.decorView).firstOrNull { " • T" in it } == "Wandegeya • T1101" && "Bombo Road 12" in texts(select.window.decorView) }
        picture(select.window.decorView, "d2-agents-nearby")

        // Tapping the search field brings up AgentSearchFragment inside the same activity;
        // setQuery with submit true runs the search at once.
        tap(select.findViewById(R.id.searchInput))
        awaitUntil("the agent search") { nested<AgentSearchFragment>(select)?.view != null }
        select.findViewById<SearchView>(R.id.agentSearchView).setQuery("nansana", true)
        // The query must also drop Bombo Road 12, so a list that merely still holds the match does
        // not pass.
        awaitUntil("the agent found by name") { texts(nested<AgentSearchFragment>(select)!!.requireView()).let { "Hoima Road 40" in it && "Bombo Road 12" !in it } }
        picture(select.window.decorView, "d2-agent-search")
        tap(viewWithText(nested<AgentSearchFragment>(select)!!.requireView(), "Hoima Road 40"))

        awaitUntil("the amount screen") { nested<WithdrawAmountFragment>(select) != null }
        val amount = nested<WithdrawAmountFragment>(select)!!.requireView()
        awaitUntil("the limits") { "Withdraw between 1,000 and 2,000,000 UGX" in texts(amount) }
        amount.findViewById<EditText>(R.id.amountInput).setText("20000")
        // Continue is enabled only once the fee and tax for 20,000 have arrived, so both are
        // awaited together.
        awaitUntil("the fee and tax") { texts(amount).containsAll(listOf("UGX fee: 500", "UGX tax: 100")) && amount.findViewById<View>(R.id.continueButton).isEnabled }
        picture(select.window.decorView, "d2-amount")
        tap(amount.findViewById(R.id.continueButton))

        awaitUntil("the confirmation") { nested<WithdrawConfirmationFragment>(select) != null }
        picture(select.window.decorView, "d2-confirm")
        tap(nested<WithdrawConfirmationFragment>(select)!!.requireView().findViewById(R.id.withdraw_btn))
        awaitUntil("the PIN dialog") { nested<WithdrawConfirmPinDialog>(select)?.view != null }
        val pinDialog = nested<WithdrawConfirmPinDialog>(select)!!.requireView()
        // The PIN view holds its EditText somewhere inside; the whole PIN is typed into the first
        // one found.
        views(pinDialog.findViewById(R.id.bodaPinView)).filterIsInstance<EditText>().first().setText("1234")
        awaitUntil("confirm enabled") { pinDialog.findViewById<View>(R.id.confirmButton).isEnabled }
        tap(pinDialog.findViewById(R.id.confirmButton))

        awaitUntil("the result") { nested<WithdrawResultFragment>(select) != null }
        picture(select.window.decorView, "d2-result")
        // 100,000 − 20,000 − 500 − 100 = 79,400, compared exactly with a delta of 0.
        assertEquals(100_000.0 - 20_000 - 500 - 100, backend.mainWalletBalance(phone), 0.0)
        // The agent's wallet, keyed by its phone, gains only the amount, not the fee or tax.
        assertEquals(20_000.0, backend.mainWalletBalance("+256700601102"), 0.0)
    }

    @Test
    fun amountsOverTheLimitOrTheBalanceAndAWrongPinAreRefused() {
        val phone = "+256700601002"
        backend.addDriver(phone, "Amos", "Okello")
        backend.setPin(phone, "1234")
        backend.addAgent("+256700601103", "Kato Cash Point", 0.3480, 32.5830, "T1103", "Wandegeya", "Bombo Road 12")
        backend.creditMainWallet(phone, 100_000.0)
        val select = openAgentWithdraw(signIn(phone))
        // viewWithText throws while the row is missing, so runCatching turns that into a false
        // poll.
        awaitUntil("the nearby agent") { runCatching { viewWithText(select.window.decorView, "Bombo Road 12") }.isSuccess }
        tap(viewWithText(select.window.decorView, "Bombo Road 12"))
        awaitUntil("the amount screen") { nested<WithdrawAmountFragment>(select) != null }
        val amount = nested<WithdrawAmountFragment>(select)!!.requireView()
        val input = amount.findViewById<EditText>(R.id.amountInput)
        val limits = amount.findViewById<TextView>(R.id.limitsLabel)
        val next = amount.findViewById<View>(R.id.continueButton)
        awaitUntil("the limits") { "Withdraw between 1,000 and 2,000,000 UGX" in texts(amount) }

        input.setText("3000000")
        // 3,000,000 is above the 2,000,000 limit, so the limits label turns to the error colour
        // and Continue is disabled.
        awaitUntil("over the limit refused") { !next.isEnabled && limits.currentTextColor == select.getColor(R.color.errorTextColor) }
        // Fees load in parallel and the last one to arrive is shown; the balance check counts the
        // fee on screen, so the amounts are chosen to hold with any of the fees loaded here.
        input.setText("150000")
        // 150,000 lies within the limits, so the label keeps its normal colour; it is refused only
        // because it exceeds the 100,000 balance, which tells the two refusals apart.
        awaitUntil("over the balance refused") { !next.isEnabled && limits.currentTextColor != select.getColor(R.color.errorTextColor) }

        input.setText("20000")
        // Any fee line is accepted, since which of the parallel fees ends up shown is not fixed.
        awaitUntil("a valid amount with a fee") { next.isEnabled && texts(amount).any { it.startsWith("UGX fee: ") } }
        tap(next)
        awaitUntil("the confirmation") { nested<WithdrawConfirmationFragment>(select) != null }
        tap(nested<WithdrawConfirmationFragment>(select)!!.requireView().findViewById(R.id.withdraw_btn))
        awaitUntil("the PIN dialog") { nested<WithdrawConfirmPinDialog>(select)?.view != null }
        val pinDialog = nested<WithdrawConfirmPinDialog>(select)!!.requireView()
        views(pinDialog.findViewById(R.id.bodaPinView)).filterIsInstance<EditText>().first().setText("9999")
        awaitUntil("confirm enabled") { pinDialog.findViewById<View>(R.id.confirmButton).isEnabled }
        tap(pinDialog.findViewById(R.id.confirmButton))
        // A wrong PIN keeps the dialog open with its message, and the balance stays at 100,000.
        awaitUntil("the wrong PIN message") { pinDialog.findViewById<View>(R.id.wrongPinText).isShown }
        assertEquals(100_000.0, backend.mainWalletBalance(phone), 0.0)
    }

    /**
     * Signs in as a bike driver with the OTP the backend last issued, and returns the MainActivity
     * built from the intent the start screen emitted.
     */
    private fun signIn(phone: String): Activity {
        val start = launchStart()
        signIn(start, phone)
        enterCode(start, backend.lastOtp(phone)!!)
        return awaitStarted(start, com.gartara.presentation.ui.main.MainActivity::class.java)
    }

    /** The Withdraw tile, the agent option, the onboarding's continue: the agent list. */
    private fun openAgentWithdraw(main: Activity): Activity {
        awaitUntil("the withdraw tile") { runCatching { viewWithText(main.window.decorView, "Withdraw") }.isSuccess }
        tap(viewWithText(main.window.decorView, "Withdraw"))
        val options = awaitStarted(main, WithdrawActivity::class.java)
        val agent = options.getString(R.string.agent_withdraw)
        awaitUntil("the withdraw options") { agent in texts(options.window.decorView) }
        // picture also asserts that both option labels are actually drawn on the 480x800 image.
        assertTrue(picture(options.window.decorView, "d1-withdraw-options").containsAll(listOf(agent, options.getString(R.string.mobile_money_withdraw))))
        tap(viewWithText(options.window.decorView, agent))
        // Empties the intent list, so later waits match only intents collected from this point on.
        started.clear()
        val onboarding = awaitStarted(options, AgentWithdrawActivity::class.java)
        awaitUntil("the onboarding") { onboarding.findViewById<View>(R.id.continue_btn)?.isShown == true }
        picture(onboarding.window.decorView, "d2-onboarding")
        tap(onboarding.findViewById(R.id.continue_btn))
        val select = awaitStarted(onboarding, SelectPartnerActivity::class.java)
        awaitUntil("the agent list") { nested<WithdrawPartnerListFragment>(select) != null }
        return select
    }

    /**
     * Returns the first resumed fragment of type T at any depth, or null until one resumes, which
     * lets awaitUntil poll on it.
     */
    private inline fun <reified T : Fragment> nested(activity: Activity): T? =
        all((activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed }

    /**
     * Flattens parent before children, recursing into each child fragment manager; the recursion
     * ends at fragments whose child manager holds none.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
}
