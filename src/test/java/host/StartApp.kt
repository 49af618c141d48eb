package host

import com.gartara.app.application.GartaRaApplication
import com.gartara.presentation.ui.start.StartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command: `mvn -B -q test -Dtest=StartApp`. It does what Android does at launch, with
 * the stand-in backend running in-process: the Application named in the manifest is created, the
 * manifest's content providers are run, and the launcher activity (StartActivity) is started. It
 * writes a picture of the screen to target/start-screen.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get().also { shown = it }
        settle()
        println("Screen: ${activity.javaClass.simpleName} (target/start-screen.png)")
        picture(activity.window.decorView.rootView, "start-screen").forEach { println("  $it") }
        noCrash()
    }
}
