package host

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.auth3.VerifyFragment
import app.di.feature.VehicleTypeFragment
import app.login.LoginFragment
import backend.BackendServer
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem
import com.gartara.driver.R
import com.gartara.presentation.ui.main.MainActivity
import com.gartara.presentation.ui.start.StartActivity
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import welcome.WelcomeFragment

/**
 * Drives the app in a test as a driver meets it: the Application of the manifest (the subclass asks
 * for it with @Config), the stand-in backend in-process, StartActivity launched as Android launches
 * it, screens found, tapped and filled in, and pictures of the screen taken at 480x800 (the subclass
 * asks for @GraphicsMode(NATIVE) where it checks them). A phone in Kampala with location on,
 * permission given and no battery optimisation.
 */
abstract class AppTest {

    companion object {
        lateinit var backend: BackendServer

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
    protected val started = mutableListOf<Intent>()

    /** Where the phone is: Kampala unless a test moves it. */
    protected var position = 0.3476 to 32.5825

    /** The activity the test follows, for the report when a wait fails. */
    protected var shown: Activity? = null

    @Before
    fun setUpPhone() {
        ManifestProviders.install()
        Thread.setDefaultUncaughtExceptionHandler(reportCrash)
        synchronized(crashes) { crashes.clear() }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    }

    /** The last start screen launched, to take it through pauses and resumes. */
    protected lateinit var startController: ActivityController<StartActivity>

    protected fun launchStart(): Activity {
        val intent = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        assertEquals(StartActivity::class.java.name, intent.component?.className)
        startController = Robolectric.buildActivity(StartActivity::class.java, intent)
        return startController.setup().get().also { shown = it }
    }

    /** Welcome's Next: the login screen's view. */
    protected fun openLogin(start: Activity): View {
        awaitUntil("the welcome screen") { screen<WelcomeFragment>(start) != null }
        screen<WelcomeFragment>(start)!!.requireView().findViewById<View>(R.id.next_button).performClick()

        awaitUntil("the login screen") { screen<LoginFragment>(start) != null }
        return screen<LoginFragment>(start)!!.requireView()
    }

    /** Welcome's Next, the phone number typed into the login screen, the vehicle type chosen. */
    protected fun signIn(start: Activity, phone: String, car: Boolean = false) {
        val login = openLogin(start)
        login.findViewById<BodaPhoneNumberEditTextItem>(R.id.phoneEditText).setPhoneWithCountry(phone)
        val button = login.findViewById<View>(R.id.loginButton)
        awaitUntil("the login button enabled") { button.isEnabled }
        button.performClick()

        awaitUntil("the vehicle type screen") { screen<VehicleTypeFragment>(start) != null }
        val vehicleType = screen<VehicleTypeFragment>(start)!!.requireView()
        tap(vehicleType.findViewById(if (car) R.id.vehicleTypeCarBtn else R.id.vehicleTypeBikeBtn))
        val next = vehicleType.findViewById<View>(R.id.vehicleTypeNextBtn)
        awaitUntil("the vehicle type's Next enabled") { next.isEnabled }
        next.performClick()

        awaitUntil("the code screen") { screen<VerifyFragment>(start) != null && backend.lastOtp(phone) != null }
    }

    protected fun enterCode(start: Activity, code: String) {
        val verify = screen<VerifyFragment>(start)!!.requireView()
        verify.findViewById<EditText>(R.id.otpCode).setText(code)
        val button = verify.findViewById<View>(R.id.verifyButton)
        awaitUntil("the verify button enabled") { button.isEnabled }
        button.performClick()
    }

    /** An approved driver with both agreements accepted (and a wallet PIN and balance when given), signed in, on MainActivity. */
    protected fun signedInMain(phone: String, first: String = "Amos", last: String = "Okello", pin: String? = null, balance: Double = 0.0): Activity {
        backend.addDriver(phone, first, last, approved = true, acceptedTerms = true, acceptedPrivacy = true)
        pin?.let { backend.setPin(phone, it) }
        if (balance > 0) backend.creditMainWallet(phone, balance)
        val start = launchStart()
        signIn(start, phone)
        enterCode(start, backend.lastOtp(phone)!!)
        return awaitStarted(start, MainActivity::class.java)
    }

    /** Waits until [from] starts an activity of [type], and brings it up. */
    protected fun <T : Activity> awaitStarted(from: Activity, type: Class<T>): T {
        awaitUntil("${type.simpleName} started") {
            collectStarted(from)
            started.any { it.component?.className == type.name }
        }
        val intent = started.last { it.component?.className == type.name }
        return Robolectric.buildActivity(type, intent).setup().get().also { shown = it }
    }

    protected fun collectStarted(activity: Activity) {
        while (true) started += shadowOf(activity).nextStartedActivity ?: break
    }

    protected inline fun <reified T : Fragment> screen(activity: Activity): T? =
        (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<T>().firstOrNull { it.isResumed }

    /** Runs the main looper, with the phone's position in Kampala, until the condition holds. */
    protected fun awaitUntil(what: String, condition: () -> Boolean) {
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

    protected fun settle() {
        repeat(10) {
            step()
            Thread.sleep(100)
        }
    }

    protected fun step() {
        val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { provider ->
            shadowOf(locations).simulateLocation(Location(provider).apply {
                latitude = position.first
                longitude = position.second
                accuracy = 5f
                time = System.currentTimeMillis()
            })
        }
        ShadowLooper.idleMainLooper()
    }

    protected fun noCrash() {
        synchronized(crashes) { crashes.firstOrNull() }?.let { throw AssertionError("The app crashed", it) }
    }

    /** A tap on the view, on the part of it that takes the clicks (a list tile's card), or on the row that holds it. */
    protected fun tap(view: View) {
        (views(view).firstOrNull { it.hasOnClickListeners() }
            ?: generateSequence(view.parent as? View) { it.parent as? View }.first { it.hasOnClickListeners() }).performClick()
    }

    protected fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    protected fun texts(view: View): List<String> =
        views(view).filter { it is TextView && it.isShown }.mapNotNull { (it as TextView).text?.toString() }

    /** The shown view whose text is [text]. */
    protected fun viewWithText(root: View, text: String): View =
        views(root).first { it is TextView && it.isShown && it.text?.toString() == text }

    /**
     * Draws the window of [root] on a 480x800 picture, writes it to target/[name].png, and checks
     * that each shown text on it is drawn: its place on the picture holds more than one colour.
     * Gives the texts drawn.
     */
    protected fun picture(root: View, name: String): List<String> {
        root.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val shownTexts = views(root).filterIsInstance<TextView>().filter { it.isShown && !it.text.isNullOrBlank() && it.width > 0 && it.height > 0 }
        val drawn = shownTexts.mapNotNull { view ->
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val left = at[0].coerceIn(0, 480); val top = at[1].coerceIn(0, 800)
            val right = (at[0] + view.width).coerceIn(0, 480); val bottom = (at[1] + view.height).coerceIn(0, 800)
            if (right <= left || bottom <= top) return@mapNotNull null
            val colours = HashSet<Int>()
            for (x in left until right) for (y in top until bottom) colours += bitmap.getPixel(x, y)
            assertTrue("\"${view.text}\" is not drawn on $name.png", colours.size > 1)
            view.text.toString()
        }
        assertTrue("$name.png shows no text", drawn.isNotEmpty())
        return drawn
    }
}
