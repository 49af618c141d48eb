/*
 * Signs in a driver named Grace Akello, opens the More tab and checks what it draws, then follows
 * its log out and help entries. openMore waits for the 5.0 rating so the profile has loaded before
 * any check. dialog finds the showing dialog fragment one level down the fragment tree. Started
 * intents are gathered by AppTest helpers and checked by their data and action.
 */
package com.gartara.presentation.ui.more

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.configuration5.HelpFragment
import app.res.ViewIds
import com.gartara.app.application.GartaRaApplication
import com.gartara.driver.R
import com.gartara.presentation.ui.help.HelpActivity
import com.gartara.presentation.ui.start.StartActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import welcome.WelcomeFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoreFragmentTest : AppTest() {

    private fun openMore(phone: String): Activity {
        val main = signedInMain(phone, "Grace", "Akello")
        // Setting selectedItemId switches to the More tab, as a tap would.
        main.findViewById<BottomNavigationView>(R.id.idHorizontal3).selectedItemId = R.id.moreFragment
        awaitUntil("the More tab") { screen<MoreFragment>(main) != null && texts(main.window.decorView).contains("5.0") }
        return main
    }

    /**
     * Looks only in the child fragment managers of the activity's top-level fragments, neither the
     * top level itself nor deeper, and returns the first fragment whose dialog is showing.
     */
    private fun dialog(activity: Activity): DialogFragment? =
        (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true }

    @Test
    fun moreShowsTheProfileAndRatingAndLogsOut() {
        val main = openMore("+256700000501")
        val drawn = picture(main.window.decorView, "more-tab")
        // The name is matched by prefix, since its text may carry more after it; the rating and
        // the version must match whole texts.
        assertTrue(drawn.toString(), drawn.any { it.startsWith("Grace Akello") } && drawn.contains("5.0") && drawn.contains("Version 6.3.4"))

        tap(viewWithText(main.window.decorView, "Log out"))
        awaitUntil("the logout question") { dialog(main) != null }
        // Confirming the question must lead to StartActivity on its welcome screen.
        tap(dialog(main)!!.requireView().findViewById(ViewIds.positiveButton))

        val start = awaitStarted(main, StartActivity::class.java)
        awaitUntil("the welcome screen") { screen<WelcomeFragment>(start) != null }
    }

    @Test
    fun helpOpensWithItsSupportChannels() {
        val main = openMore("+256700000502")
        tap(main.findViewById(R.id.help))

        val help = awaitStarted(main, HelpActivity::class.java)
        awaitUntil("the help screen") { screen<HelpFragment>(help) != null }
        val drawn = picture(help.window.decorView, "help")
        assertTrue(drawn.toString(), drawn.containsAll(listOf("WhatsApp", "Email us", "Call us")))

        // CALL_PHONE is granted before the tap, so calling goes straight to the dialler intent,
        // which is checked below by its tel: number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        tap(help.findViewById(ViewIds.call_support))
        tap(help.findViewById(ViewIds.email_support))
        awaitUntil("the dialler and the mail") {
            // collectStarted runs inside the predicate, so intents started between checks are
            // added on each round.
            collectStarted(help)
            started.any { it.data?.toString() == "tel:+256200900900" } && started.any { it.action == Intent.ACTION_CHOOSER }
        }
        // The email intent is wrapped in a chooser; the mailto intent is its EXTRA_INTENT.
        val mail = started.last { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(mail.data.toString(), mail.data.toString().startsWith("mailto:support.ug@gartara.example"))
    }
}
