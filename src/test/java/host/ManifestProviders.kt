package host

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Android creates the manifest's content providers before Application.onCreate; Firebase
 * (FirebaseInitProvider) and CustomActivityOnCrash (CaocInitProvider) start themselves there.
 * Robolectric's test runner leaves them out, so a host that needs them runs them with this.
 * CustomActivityOnCrash (and Crashlytics) take over the default uncaught-exception handler, and
 * CustomActivityOnCrash ends the process with System.exit(10): the handler the JVM had is put back,
 * so a crash is reported by the test instead of ending every test after it.
 */
object ManifestProviders {

    fun install() {
        val app = RuntimeEnvironment.getApplication()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // The logout of a test before may still be deleting the messaging token on a background
        // thread; Firebase is started again once that is done, or the two wait on each other.
        val until = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < until &&
            Thread.getAllStackTraces().values.any { stack -> stack.any { it.methodName == "deleteFcmToken" } }) Thread.sleep(20)
        // FirebaseApp keeps its instances in a static map, which outlives one test's application.
        FirebaseApp.clearInstancesForTest()
        val providers = app.packageManager
            .getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
            .providers.orEmpty()
        // Android starts the higher initOrder first.
        providers.sortedByDescending { it.initOrder }.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<ContentProvider>
            Robolectric.setupContentProvider(type, info.authority)
        }
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }
}
