package com.gartara.presentation.ui.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import account.NewAccountFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.auth3.VerifyFragment
import app.di.feature.VehicleTypeFragment
import app.login.LoginFragment
import backend.BackendServer
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem
import com.gartara.driver.R
import com.gartara.presentation.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.ManifestProviders
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import com.gartara.app.application.GartaRaApplication
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import welcome.WelcomeFragment

/**
 * The start of the app as a driver meets it: StartActivity launched as Android launches it, with
 * the Application of the manifest and the stand-in backend in-process. A registered, approved
 * driver signs in with the one-time code and lands on the main screen, and stays signed in at the
 * next start; a wrong code is refused; a new number goes on to the registration form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
class StartFlowTest {

    companion object {
        private lateinit var backend: BackendServer

        private val crashes = mutableListOf<Throwable>()

        private val reportCrash = Thread.UncaughtExceptionHandler { thread, e ->
            synchronized(crashes) { crashes += e }
            System.err.println("Crash in thread ${thread.name}:")
            e.printStackTrace()
        }

        private var jvmHandler: Thread.UncaughtExceptionHandler? = null

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            jvmHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(reportCrash)
            backend = BackendServer.start()
            System.setProperty("gartara.environments.url", backend.url)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.shutdown()
            System.clearProperty("gartara.environments.url")
            Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
        }
    }

    /** Activities the screens started, in order. */
    private val started = mutableListOf<Intent>()

    @Before
    fun setUp() {
        ManifestProviders.install()
        Thread.setDefaultUncaughtExceptionHandler(reportCrash)
        synchronized(crashes) { crashes.clear() }
        // A phone in Kampala with location on, permission given and no battery optimisation, so
        // the start goes to the splash gate and not to the permission screen.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    }

    @Test
    fun approvedDriverSignsInWithTheCodeAndReachesTheMainScreen() {
        val phone = "+256700100201"
        backend.addDriver(phone, "Amos", "Okello", approved = true, acceptedTerms = true, acceptedPrivacy = true)

        val start = launchStart()
        signIn(start, phone)
        enterCode(start, backend.lastOtp(phone)!!)

        showsMainScreen(awaitMainActivity(start))
    }

    @Test
    fun storedLoginGoesThroughTheSplashGateToTheMainScreen() {
        val phone = "+256700100202"
        backend.addDriver(phone, "Ruth", "Nakato", approved = true, acceptedTerms = true, acceptedPrivacy = true)
        val first = launchStart()
        signIn(first, phone)
        enterCode(first, backend.lastOtp(phone)!!)
        awaitMainActivity(first)
        started.clear()

        val second = launchStart()

        showsMainScreen(awaitMainActivity(second))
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

        enterCode(start, backend.lastOtp(phone)!!)

        awaitUntil("the registration screen") { screen<NewAccountFragment>(start) != null }
        noCrash()
    }

    private fun launchStart(): Activity {
        val intent = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        assertEquals(StartActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(StartActivity::class.java, intent).setup().get().also { shown = it }
    }

    /** Welcome's Next, then the phone number typed into the login screen and submitted. */
    private fun signIn(start: Activity, phone: String) {
        awaitUntil("the welcome screen") { screen<WelcomeFragment>(start) != null }
        screen<WelcomeFragment>(start)!!.requireView().findViewById<View>(R.id.next_button).performClick()

        awaitUntil("the login screen") { screen<LoginFragment>(start) != null }
        val login = screen<LoginFragment>(start)!!.requireView()
        login.findViewById<BodaPhoneNumberEditTextItem>(R.id.phoneEditText).setPhoneWithCountry(phone)
        val button = login.findViewById<View>(R.id.loginButton)
        awaitUntil("the login button enabled") { button.isEnabled }
        button.performClick()

        // The driver says they ride a motorbike.
        awaitUntil("the vehicle type screen") { screen<VehicleTypeFragment>(start) != null }
        val vehicleType = screen<VehicleTypeFragment>(start)!!.requireView()
        tap(vehicleType.findViewById(R.id.vehicleTypeBikeBtn))
        val next = vehicleType.findViewById<View>(R.id.vehicleTypeNextBtn)
        awaitUntil("the vehicle type's Next enabled") { next.isEnabled }
        next.performClick()

        awaitUntil("the code screen") { screen<VerifyFragment>(start) != null && backend.lastOtp(phone) != null }
    }

    private fun enterCode(start: Activity, code: String) {
        val verify = screen<VerifyFragment>(start)!!.requireView()
        verify.findViewById<EditText>(R.id.otpCode).setText(code)
        val button = verify.findViewById<View>(R.id.verifyButton)
        awaitUntil("the verify button enabled") { button.isEnabled }
        button.performClick()
    }

    private fun awaitMainActivity(start: Activity): Activity {
        awaitUntil("MainActivity started") {
            collectStarted(start)
            started.any { it.component?.className == MainActivity::class.java.name }
        }
        val intent = started.first { it.component?.className == MainActivity::class.java.name }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { shown = it }
    }

    private fun collectStarted(activity: Activity) {
        while (true) started += shadowOf(activity).nextStartedActivity ?: break
    }

    private fun showsMainScreen(main: Activity) {
        settle()
        val navigation = views(main.window.decorView).filterIsInstance<BottomNavigationView>()
        assertTrue("MainActivity shows no bottom navigation", navigation.any { it.isShown })
        noCrash()
    }

    private inline fun <reified T : Fragment> screen(activity: Activity): T? =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed }

    /** The activity the test follows, for the report when a wait fails. */
    private var shown: Activity? = null

    /** Runs the main looper, with the phone's position in Kampala, until the condition holds. */
    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            step()
            if (condition()) return
            noCrash()
            Thread.sleep(100)
        }
        val screen = shown?.let { activity ->
            (activity as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass.simpleName } + texts(activity.window.decorView)
        }
        throw AssertionError("Waited in vain for $what; on screen: $screen")
    }

    private fun settle() {
        repeat(10) {
            step()
            Thread.sleep(100)
        }
    }

    private fun step() {
        val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { provider ->
            shadowOf(locations).simulateLocation(Location(provider).apply {
                latitude = 0.3476
                longitude = 32.5825
                accuracy = 5f
                time = System.currentTimeMillis()
            })
        }
        ShadowLooper.idleMainLooper()
    }

    private fun noCrash() {
        synchronized(crashes) { crashes.firstOrNull() }?.let { throw AssertionError("The app crashed", it) }
    }

    /** A tap on the view, or on the part of it that takes the clicks (a list tile's card). */
    private fun tap(view: View) {
        views(view).first { it.hasOnClickListeners() }.performClick()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> =
        views(view).filter { it is TextView && it.isShown }.mapNotNull { (it as TextView).text?.toString() }
}
