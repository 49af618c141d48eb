/*
 * Runs each account flow from a fresh launch of the start screen, driving the UI only through
 * taps, typed text and the texts read back, while backend seeds drivers and reports what they
 * saved. Robolectric records started activities instead of opening them, so helpers here take the
 * recorded intents from started, build the next activity from one and set shown to it. Tests that
 * relaunch after a server change clear started first, so intents of the earlier session cannot
 * satisfy a wait. Screens are checked by fragment type and by the strings that picture returns,
 * each call given a name for its step.
 */
package account

import android.Manifest
import android.app.Activity
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.auth3.VerifyFragment
import app.invalidvehicle.InvalidVehicleTypeDialog
import app.onboarding.location.GpsPermissionFragment
import app.onboarding.location.NotSupportedCountryFragment
import app.update.UpdateFragment
import blocked.BlockedUserFragment
import com.gartara.app.application.GartaRaApplication
import com.gartara.driver.R
import com.gartara.presentation.ui.dialog.GpsRequestActivity
import com.gartara.presentation.ui.main.MainActivity
import com.gartara.presentation.ui.main.contents.home.privacypolicy.PrivacyPolicyActivity
import com.gartara.presentation.ui.main.contents.home.termsandconditions.TermsAndConditionsActivity
import org.robolectric.Robolectric
import com.gartara.presentation.ui.start.StartActivity
import com.gartara.presentation.ui.start.fragments.secretenvironments.SecretEnvironmentsActivity
import app.environments.SecretEnvironmentsFragment
import app.provision.injection.EnvironmentManager
import environment2.EnvironmentType
import host.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import welcome.WelcomeFragment
import java.security.Permission

/**
 * The account jobs from the start, against the stand-in backend: registration of a new driver and
 * a car, the invalid vehicle type, the gates of the splash (blocked, update, country, location),
 * the environment switcher and the end of a session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountFlowTest : AppTest() {

    /**
     * Registers with car = true, so the car selection follows the name form. Back at the models is
     * checked once in the first run and again after a relaunch, where the selection is the only
     * screen and Back must still stay inside it.
     */
    @Test
    fun newCarDriverRegistersWithARentedCarAndWaitsForReview() {
        val phone = "+256700200301"
        val first = register(phone, "Grace", "Auma", car = true)
        backFromTheModelsShowsTheMakes(first)
        picture(first.window.decorView, "account-car-make")
        // The driver leaves and starts again: the splash opens the selection as the flow's only screen.
        val start = launchStart()
        backFromTheModelsShowsTheMakes(start)

        // Each choice is confirmed by its label leaving the screen, which means the next step
        // replaced the list; Toyota and then Premio lead to the colours.
        listOf("Toyota", "Premio").forEach { choice ->
            tap(viewWithText(start.window.decorView, choice))
            awaitUntil("the step after $choice") { !texts(start.window.decorView).contains(choice) }
        }
        // Takes whichever of these colours is shown first, so the test does not depend on their
        // order.
        val colour = texts(start.window.decorView).first { it in listOf("White", "Silver", "Black") }
        tap(viewWithText(start.window.decorView, colour))
        awaitUntil("the seat counts") { texts(start.window.decorView).contains("4") }
        tap(viewWithText(start.window.decorView, "4"))

        // The seat count leads to the owner form, found by its fragment type rather than by text.
        awaitUntil("the car owner form") { screen<app.rental.RentalFragment>(start) != null }
        val owner = screen<app.rental.RentalFragment>(start)!!.requireView()
        // Choosing the rented option shows the owner's fields; settle lets them appear before the
        // EditTexts are collected, and only shown ones are kept.
        tap(viewWithText(owner, start.getString(R.string.rental_owner_rented)))
        settle()
        val fields = views(owner).filterIsInstance<EditText>().filter { it.isShown }
        // Picks a field by its hint string; first throws if no shown field has that hint.
        fun field(hint: Int) = fields.first { it.hint == start.getString(hint) }
        field(R.string.rental_plate_hint).setText("UBA 123X")
        field(R.string.rental_owner_first_name_hint).setText("Peter")
        field(R.string.rental_owner_last_name_hint).setText("Ssali")
        // The phone field is a compound view holding EditTexts; single requires exactly one such
        // field, and the first shown EditText inside it takes the local number.
        views(owner).filterIsInstance<com.gartara.presentation.ui.customview.rounded_phone_number_field.BodaPhoneNumberRounded>()
            .single().let { views(it).filterIsInstance<EditText>().first { field -> field.isShown } }.setText("772100200")
        settle()
        picture(start.window.decorView, "account-car-owner")
        // Submits the form; settle runs the posted work before the wait for the review screen.
        viewWithText(owner, start.getString(R.string.rental_submit)).performClick()
        settle()

        awaitUntil("the review screen") { screen<verify.VerifyFragment>(start) != null }
        picture(start.window.decorView, "account-review")
        // The plate was typed as UBA 123X and must be stored as UBA123X, with the space dropped,
        // as the only vehicle of this phone.
        assertEquals(listOf("UBA123X"), backend.vehiclePlates(phone))
    }

    /**
     * A bike registration goes from the name form to review, whose text must open with thanks to
     * the first name entered.
     */
    @Test
    fun newBikeDriverIsThankedByNameOnTheReviewScreen() {
        val start = register("+256700200309", "Kintu", "Nalwoga", car = false)
        awaitUntil("the review screen") { screen<verify.VerifyFragment>(start) != null }
        assertTrue(picture(start.window.decorView, "account-review-bike").any { it.startsWith("Thank you Kintu.") })
    }

    /**
     * The driver is approved but has accepted neither agreement, so after the code, terms and then
     * privacy are opened for a result and both must be accepted before MainActivity starts; the
     * backend then records the acceptance.
     */
    @Test
    fun approvedDriverAcceptsTermsAndPrivacyBeforeTheMainScreen() {
        val phone = "+256700200302"
        backend.addDriver(phone, "Joan", "Akello", approved = true, acceptedTerms = false, acceptedPrivacy = false)
        val start = launchStart()
        signIn(start, phone)
        enterCode(start, backend.lastOtp(phone)!!)
        accept(start, TermsAndConditionsActivity::class.java, R.id.termsCheckbox, R.id.btnTermsContinue, "account-terms")
        accept(start, PrivacyPolicyActivity::class.java, R.id.checkbox, R.id.btnContinue, "account-privacy")

        awaitStarted(start, MainActivity::class.java)
        assertTrue(backend.acceptedAgreements(phone))
    }

    /**
     * The account is seeded for a car while this sign-in passes no car flag, and the expected
     * message is formatted with the bike type.
     */
    @Test
    fun accountOfTheOtherVehicleTypeGetsTheInvalidVehicleTypeDialog() {
        val phone = "+256700200303"
        backend.addDriver(phone, "Paul", "Kato", vehicleType = "CAR")
        val start = launchStart()
        signIn(start, phone)

        enterCode(start, backend.lastOtp(phone)!!)

        awaitUntil("the invalid vehicle type dialog") { screen<InvalidVehicleTypeDialog>(start) != null }
        val dialog = screen<InvalidVehicleTypeDialog>(start)!!
        val message = dialog.requireView().findViewById<TextView>(R.id.invalid_vehicle_type_message).text.toString()
        assertEquals(start.getString(R.string.invalid_vehicle_type_message, start.getString(R.string.vehicle_type_bike)), message)
        // The message must also be among the texts drawn in the dialog's own window, which is
        // separate from the activity's window.
        assertTrue(message in picture(dialog.requireDialog().window!!.decorView, "account-invalid-vehicle-type"))
    }

    /**
     * The driver signs in once and is then blacklisted, so the next launch must end on the blocked
     * screen; started is cleared so intents of the first session are not taken for a restart.
     */
    @Test
    fun driverThatTheServerBlocksLandsOnTheBlockedScreen() {
        val phone = "+256700200304"
        signedInMain(phone)
        backend.setBlacklisted(phone)
        started.clear()

        val start = launchStart()

        // The blocked screen can appear only after StartActivity starts itself again, so the wait
        // follows restarts.
        val blocked = awaitScreenInAnyStart<BlockedUserFragment>(start)
        assertTrue(start.getString(R.string.please_contact_support_message) in picture(blocked.window.decorView, "account-blocked"))
    }

    @Test
    fun appBelowTheMinimumVersionLandsOnTheUpdateScreen() {
        // A minimum of 99.0.0 makes the installed version too old; the test checks that Later is
        // not drawn and that MainActivity was never started.
        backend.setAppVersions(latest = "99.0.0", minSupported = "99.0.0")
        val phone = "+256700200305"
        backend.addDriver(phone, "Irene", "Namata")
        val start = launchStart()
        signIn(start, phone)
        enterCode(start, backend.lastOtp(phone)!!)

        val update = awaitScreenInAnyStart<UpdateFragment>(start)
        val shown = picture(update.window.decorView, "account-update")
        assertTrue("Later is offered for a forced update", start.getString(R.string.update_later) !in shown)
        // Gathers start's recorded intents before checking that none of them opens MainActivity.
        collectStarted(start)
        assertTrue(started.none { it.component?.className == MainActivity::class.java.name })
    }

    /**
     * position is set before the launch, so the location the app reads is the unserved one.
     */
    @Test
    fun cityThatIsNotServedLandsOnTheUnsupportedCountryScreen() {
        position = 2.7746 to 32.2990 // Gulu, which the stand-in doesn't serve
        val phone = "+256700200306"
        backend.addDriver(phone, "Sam", "Opio")
        val start = launchStart()
        signIn(start, phone)
        enterCode(start, backend.lastOtp(phone)!!)

        val screen = awaitScreenInAnyStart<NotSupportedCountryFragment>(start)
        picture(screen.window.decorView, "account-unsupported-country")
    }

    /**
     * With permission denied and both providers off, the permission screen comes first; once
     * allowed and turned on, the app reaches MainActivity, and turning location off and resuming
     * MainActivity must open GpsRequestActivity.
     */
    @Test
    fun withoutLocationPermissionOrGpsThosePromptsComeFirst() {
        val app = RuntimeEnvironment.getApplication()
        val fineLocation = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Both fine and coarse are denied, so neither permission lets the app skip the prompt.
        shadowOf(app).denyPermissions(*fineLocation)
        val locations = app.getSystemService(LocationManager::class.java)
        // Switches the GPS and network providers together, so neither one alone counts as location
        // on.
        fun location(on: Boolean) = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .forEach { shadowOf(locations).setProviderEnabled(it, on) }
        location(false)
        val phone = "+256700200307"
        backend.addDriver(phone, "Ann", "Nabirye")
        val start = launchStart()
        signIn(start, phone)
        enterCode(start, backend.lastOtp(phone)!!)
        awaitUntil("the location permission screen") { screen<GpsPermissionFragment>(start) != null }
        picture(start.window.decorView, "account-location-permission")

        // The driver allows location when the screen asks, turns location on and comes back.
        shadowOf(app).grantPermissions(*fineLocation)
        screen<GpsPermissionFragment>(start)!!.requireView().findViewById<View>(R.id.enableLocation).performClick()
        settle()
        location(true)
        // Pausing and resuming the start activity makes it see the new permission and provider
        // state on resume.
        startController.pause().resume()
        val main = awaitStarted(start, MainActivity::class.java)

        // Location is turned off while the app is in the background.
        location(false)
        // main was obtained from awaitStarted without a controller, so the instrumentation pauses
        // and resumes it directly to run its resume check with location off.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(main)
            callActivityOnResume(main)
        }
        val gps = awaitStarted(main, GpsRequestActivity::class.java)
        picture(gps.window.decorView, "account-gps-off")
    }

    /**
     * A long press on the welcome title opens the switcher; choosing Staging saves it and ends the
     * process, which blockExit turns into a returned status of 0.
     */
    @Test
    fun environmentSwitcherSavesTheChosenEnvironmentForTheNextStart() {
        val start = launchStart()
        awaitUntil("the welcome screen") { screen<WelcomeFragment>(start) != null }
        screen<WelcomeFragment>(start)!!.requireView().findViewById<View>(R.id.welcome_title).performLongClick()
        val switcher = awaitStarted(start, SecretEnvironmentsActivity::class.java)
        awaitUntil("the environments") { texts(switcher.window.decorView).containsAll(listOf("Staging", "Preview", "Production")) }
        picture(switcher.window.decorView, "account-environments")

        // The switcher restarts the app by ending the process: the test keeps the JVM.
        val exit = blockExit {
            tap(viewWithText(switcher.window.decorView, "Staging"))
            // The condition never holds, so the block ends only by an exception; the expected one
            // is the Exit thrown when the app asks for the process to end.
            awaitUntil("the restart") { false }
        }
        assertEquals(0, exit)
        collectStarted(switcher)
        // The restart also starts StartActivity, found among the intents the switcher sent.
        assertTrue(started.any { it.component?.className == StartActivity::class.java.name })
        // Reads the selected environment through EnvironmentManager with the application context,
        // checking the stored choice.
        val manager = EnvironmentManager.getInstance(object : app.di4.EnvironmentManagerDependencies {
            override fun getContext() = RuntimeEnvironment.getApplication()
        })
        assertEquals(EnvironmentType.Staging, runBlocking { manager.getSelectedEnvironment().environmentType })
    }

    /**
     * Ending the server sessions of a signed-in driver makes the next launch land on the welcome
     * screen, possibly after StartActivity restarts.
     */
    @Test
    fun sessionThatTheServerEndsReturnsToTheWelcomeScreen() {
        val phone = "+256700200308"
        signedInMain(phone)
        backend.endSessions(phone)
        started.clear()

        val start = launchStart()

        awaitScreenInAnyStart<WelcomeFragment>(start)
    }

    /** A new number signs in and fills the name form, whose Save waits for both names; gives the start screen. */
    private fun register(phone: String, first: String, last: String, car: Boolean): Activity {
        val start = launchStart()
        // car picks the vehicle for sign-in and with it what follows the name form.
        signIn(start, phone, car)
        enterCode(start, backend.lastOtp(phone)!!)

        awaitUntil("the registration form") { screen<NewAccountFragment>(start) != null }
        val form = screen<NewAccountFragment>(start)!!.requireView()
        val save = form.findViewById<View>(R.id.saveButton)
        views(form.findViewById(R.id.firstNameItem)).filterIsInstance<EditText>().first().setText(first)
        // settle lets the form react to the first name before Save is checked; with one name Save
        // must stay disabled.
        settle()
        assertFalse("Save is enabled with an empty last name", save.isEnabled)
        views(form.findViewById(R.id.lastNameItem)).filterIsInstance<EditText>().first().setText(last)
        // Save turns on only after the second name and may need a pass of the main loop, hence the
        // wait.
        awaitUntil("Save enabled") { save.isEnabled }
        picture(start.window.decorView, "account-name-form")
        save.performClick()
        return start
    }

    /** At the models of a make, Back steps the selection back to the makes. */
    private fun backFromTheModelsShowsTheMakes(start: Activity) {
        awaitUntil("the car makes") { texts(start.window.decorView).contains("Toyota") }
        tap(viewWithText(start.window.decorView, "Toyota"))
        awaitUntil("the models") { texts(start.window.decorView).contains("Premio") }
        // Back must step the selection from models to makes without finishing the activity;
        // isFinishing checks the second part.
        start.onBackPressed()
        awaitUntil("the makes again") { texts(start.window.decorView).let { "Toyota" in it && "Premio" !in it } }
        assertFalse(start.isFinishing)
    }

    /** The agreement screen that [start] opened for a result: its box ticked, Continue, the result handed back. */
    private fun accept(start: Activity, type: Class<out Activity>, box: Int, button: Int, name: String) {
        // start opens the agreement screen for a result, which is only recorded, so the wait
        // gathers start's intents until one targets type.
        awaitUntil("${type.simpleName} started") {
            collectStarted(start)
            started.any { it.component?.className == type.name }
        }
        val intent = started.last { it.component?.className == type.name }
        // The last matching intent is the newest launch; building from it gives the screen that
        // intent's extras.
        val screen = Robolectric.buildActivity(type, intent).setup().get().also { shown = it }
        val continueButton = screen.findViewById<View>(button)
        // Continue starts disabled and is enabled by ticking the box.
        assertFalse(continueButton.isEnabled)
        picture(screen.window.decorView, name)
        screen.findViewById<View>(box).performClick()
        continueButton.performClick()
        awaitUntil("${type.simpleName} finished") { screen.isFinishing }
        // The result is not routed back by itself, so RESULT_OK is handed to start for the same
        // intent, letting it move to the next step.
        shadowOf(start).receiveResult(intent, Activity.RESULT_OK, null)
    }

    /** Runs [block] until the app asks to end the process; gives the status it asked for. */
    private fun blockExit(block: () -> Unit): Int? {
        // A local SecurityException subclass carries the exit status out of checkExit.
        class Exit(val status: Int) : SecurityException()
        val manager = object : SecurityManager() {
            /**
             * All other permission checks pass, so only exit is intercepted.
             */
            override fun checkPermission(perm: Permission) = Unit
            override fun checkExit(status: Int) = throw Exit(status)
        }
        @Suppress("DEPRECATION")
        System.setSecurityManager(manager)
        try {
            block()
        } catch (e: Throwable) {
            // The Exit may arrive wrapped in other exceptions, so the cause chain is searched;
            // anything else is rethrown.
            generateSequence(e) { it.cause }.filterIsInstance<Exit>().firstOrNull()?.let { return it.status }
            throw e
        } finally {
            // Removing the security manager in finally restores normal exit for the tests that
            // follow, whatever block did.
            @Suppress("DEPRECATION")
            System.setSecurityManager(null)
        }
        // Reached only when block returns without an exit request.
        return null
    }

    /** Follows the StartActivity restarts until one shows a screen of type [T]; gives that activity. */
    private inline fun <reified T : androidx.fragment.app.Fragment> awaitScreenInAnyStart(first: Activity): Activity {
        // current moves to each rebuilt StartActivity, so later rounds look at the newest one.
        var current = first
        awaitUntil("${T::class.java.simpleName}") {
            if (screen<T>(current) != null) return@awaitUntil true
            collectStarted(current)
            // The last StartActivity intent is the newest restart; clearing started keeps the same
            // intent from rebuilding again in the next round.
            val restart = started.lastOrNull { it.component?.className == StartActivity::class.java.name }
            if (restart != null) {
                started.clear()
                current = org.robolectric.Robolectric.buildActivity(StartActivity::class.java, restart).setup().get().also { shown = it }
            }
            // false keeps the wait going after a rebuild, so the new activity is checked in the
            // next round.
            false
        }
        return current
    }
}
