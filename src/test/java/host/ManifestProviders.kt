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
 */
object ManifestProviders {

    fun install() {
        val app = RuntimeEnvironment.getApplication()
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
    }
}
