package host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.gartara.presentation.ui.start.StartActivity
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import com.gartara.app.application.GartaRaApplication
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The start command: `mvn -B -q test -Dtest=StartApp`. It does what Android does at launch, with
 * the stand-in backend running in-process: the Application named in the manifest is created, the
 * manifest's content providers are run, and the launcher activity (StartActivity) is started. It
 * writes a picture of the screen to target/start-screen.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        private lateinit var backend: BackendServer

        /** Uncaught exceptions of any thread during the run, from the Application's creation on. */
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
            // Set before Robolectric creates the Application, so a crash while it starts is kept.
            Thread.setDefaultUncaughtExceptionHandler(reportCrash)
            backend = BackendServer.start()
            // Every base URL of the app (the environment list and the fixed hosts) goes to the stand-in.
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

    @Test
    fun start() {
        ManifestProviders.install()
        // CustomActivityOnCrash's handler ends the JVM with System.exit: a crash in this run is
        // kept and reported instead.
        Thread.setDefaultUncaughtExceptionHandler(reportCrash)

        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        settle()
        show(activity, "target/start-screen.png")
    }

    private fun settle() {
        ShadowLooper.idleMainLooper()
        Thread.sleep(2000)
        ShadowLooper.idleMainLooper()
    }

    private fun show(activity: Activity, path: String) {
        val root = activity.window.decorView.rootView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(path)
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        println("Screen: ${activity.javaClass.simpleName} (${file.path})")
        texts(root).forEach { println("  $it") }

        synchronized(crashes) { crashes.firstOrNull() }?.let { throw AssertionError("The app crashed", it) }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
