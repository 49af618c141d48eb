package tracking

import analytics4.AppCrashAnalyticsEvents
import android.app.Application
import app.analytics.AnalyticsUser
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import android.os.Looper
import com.google.android.gms.tasks.Task
import host.ManifestProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app reports to Firebase and the profile client through one CompositeAnalytics. On this host
 * there is no network: the Firebase services start from the app's resources and every call returns
 * without crashing or waiting on the network.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsOfflineTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startProviders() = ManifestProviders.install()

    @Test
    fun firebaseStartsWithTheAppAndTakesEventsOffline() {
        assertEquals("gartara-driver", FirebaseApp.getInstance().options.projectId)

        val analytics = AnalyticsModule().provideAnalytics(app)
        analytics.setUser(AnalyticsUser(userId = "7", firstName = "Ama", lastName = "Mensah", phoneNumber = "+233200000000"))
        analytics.onLogin()
        analytics.trackScreen(null, "home_screen", null)
        analytics.trackEvent(AppCrashAnalyticsEvents.appCrashScreen("HomeFragment", "home"))
        analytics.onLogout()

        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setUserId("7")
        crashlytics.setCustomKey("RxJavaErrorHandler", "offline")
        crashlytics.log("offline")
        crashlytics.recordException(IllegalStateException("offline"))

        // The installation id is made on the device, so it comes without the network.
        val id = FirebaseInstallations.getInstance().id.waitDone()
        assertTrue(id.isSuccessful)
        assertFalse(id.result.isNullOrEmpty())

        // The messaging token needs Google's servers: the task ends (here in failure) instead of
        // hanging.
        val token = FirebaseMessaging.getInstance().token.waitDone()
        assertTrue(token.isComplete)
    }

    /** Lets the main looper run until the task ends, for at most 20 seconds. */
    private fun <T> Task<T>.waitDone(): Task<T> {
        val end = System.currentTimeMillis() + 20_000
        while (!isComplete && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return this
    }
}
