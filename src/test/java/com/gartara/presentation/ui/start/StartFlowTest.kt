package com.gartara.presentation.ui.start

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import account.NewAccountFragment
import app.auth3.VerifyFragment
import app.di.feature.VehicleTypeFragment
import app.login.LoginFragment
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem
import com.gartara.driver.R
import com.gartara.presentation.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import com.gartara.app.application.GartaRaApplication
import org.robolectric.RobolectricTestRunner

/**
 * The start of the app as a driver meets it: a registered, approved driver signs in with the
 * one-time code and lands on the main screen, and stays signed in at the next start; a wrong code
 * is refused; a new number goes on to the registration form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
class StartFlowTest : AppTest() {

    @Test
    fun approvedDriverSignsInWithTheCodeAndReachesTheMainScreen() {
        showsMainScreen(signedInMain("+256700100201"))
    }

    @Test
    fun storedLoginGoesThroughTheSplashGateToTheMainScreen() {
        signedInMain("+256700100202", "Ruth", "Nakato")
        started.clear()

        val second = launchStart()

        showsMainScreen(awaitStarted(second, MainActivity::class.java))
        assertTrue("The second start asked for the phone again", screen<LoginFragment>(second) == null)
    }

    @Test
    fun wrongCodeIsRefused() {
        val phone = "+256700100203"
        backend.addDriver(phone, "Moses", "Mugisha", approved = true, acceptedTerms = true, acceptedPrivacy = true)
        val start = launchStart()
        signIn(start, phone)
        val wrong = if (backend.lastOtp(phone) == "000000") "111111" else "000000"

        enterCode(start, wrong)

        val message = "Your verification code is invalid"
        awaitUntil("the refusal on screen") { message in texts(start.window.decorView) }
        settle()
        assertTrue(screen<VerifyFragment>(start) != null)
        collectStarted(start)
        assertTrue("MainActivity was started", started.none { it.component?.className == MainActivity::class.java.name })
        noCrash()
    }

    @Test
    fun newNumberGoesOnToRegistration() {
        val phone = "+256700100204"
        val start = launchStart()
        signIn(start, phone)
        // Back from the code screen stays on the vehicle type screen; its Next opens the code screen once.
        val manager = (start as FragmentActivity).supportFragmentManager
        start.onBackPressed()
        awaitUntil("the vehicle type screen again") { screen<VehicleTypeFragment>(start) != null }
        settle()
        assertTrue("The code screen came back by itself", screen<VerifyFragment>(start) == null)
        val entries = manager.backStackEntryCount
        screen<VehicleTypeFragment>(start)!!.requireView().findViewById<View>(R.id.vehicleTypeNextBtn).performClick()
        awaitUntil("the code screen") { screen<VerifyFragment>(start) != null }
        settle()
        assertEquals("Code screens pushed by one Next", entries + 1, manager.backStackEntryCount)

        enterCode(start, backend.lastOtp(phone)!!)

        awaitUntil("the registration screen") { screen<NewAccountFragment>(start) != null }
        settle()
        // The sign-in steps were cleared under the registration, so Back does not go to them.
        start.onBackPressed()
        settle()
        assertTrue("Back went to a sign-in step", screen<VehicleTypeFragment>(start) == null && screen<VerifyFragment>(start) == null)
        noCrash()
    }

    /** The sign-in screen's phone field shows its error for an invalid number and hides it for a valid one. */
    @Test
    fun phoneFieldShowsItsErrorForAnInvalidNumberOnly() {
        val start = launchStart()
        val login = openLogin(start)
        val field = login.findViewById<BodaPhoneNumberEditTextItem>(R.id.phoneEditText)
        val error = field.findViewById<TextView>(R.id.errorText)

        field.setPhoneWithCountry("+2567001")
        settle()
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(start.getString(R.string.defaultErrorMessage), error.text.toString())

        field.setPhoneWithCountry("+256700100205")
        awaitUntil("the login button enabled") { login.findViewById<View>(R.id.loginButton).isEnabled }
        assertEquals(View.GONE, error.visibility)
    }

    private fun showsMainScreen(main: Activity) {
        settle()
        val navigation = views(main.window.decorView).filterIsInstance<BottomNavigationView>()
        assertTrue("MainActivity shows no bottom navigation", navigation.any { it.isShown })
        noCrash()
    }
}
