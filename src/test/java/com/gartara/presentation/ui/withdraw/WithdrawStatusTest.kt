/*
 * Brings up a signed-in main screen, feeds withdrawal outcomes to it, and checks that the result
 * dialog appears on that screen. The first test passes data messages straight to the notification
 * service. The second relaunches the start screen with the message name as a launch extra, as a
 * tapped notification would, and follows it to the next main screen. Each step waits on a resumed
 * ResultDialog in the main activity's fragment manager before it reads text from the dialog.
 */
package com.gartara.presentation.ui.withdraw

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.gartara.app.application.GartaRaApplication
import com.gartara.app.notifications.GartaRaNotificationService
import com.google.firebase.messaging.RemoteMessage
import host.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.gartara.presentation.ui.main.MainActivity
import com.gartara.presentation.ui.start.StartActivity
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import wallet.result.ResultDialog

/**
 * The server's push of a mobile-money withdrawal's success, then of a failure, shows as the
 * result dialog on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WithdrawStatusTest : AppTest() {

    @Test
    fun pushedWithdrawalResultsShowOnTheMainScreen() {
        val main = signedInMain("+256700601201")
        settle()
        // The service is built and created in the test process, so onMessageReceived reaches the
        // same app state as the open main screen without any real delivery.
        val messaging = Robolectric.buildService(GartaRaNotificationService::class.java).create().get()

        messaging.onMessageReceived(message("mobile-money-withdrawal-succeeded"))
        val success = awaitResult(main)
        assertTrue("Success" in picture(success.requireDialog().window!!.decorView, "d3-withdraw-success"))
        // Dismissing at once takes the success dialog out of the fragment manager, so the next
        // wait can only be met by the dialog that the failure message brings up.
        success.dismissNow()

        messaging.onMessageReceived(message("mobile-money-withdrawal-failed"))
        val failure = awaitResult(main)
        assertTrue("The transaction failed" in picture(failure.requireDialog().window!!.decorView, "d3-withdraw-failed"))
    }

    @Test
    fun aResultOpenedFromTheNotificationShowsOnTheNextMainScreen() {
        signedInMain("+256700601202")
        settle()
        val app = RuntimeEnvironment.getApplication()
        // The extra is put on the app's own launch intent under the same message_name key that the
        // push data uses, so StartActivity receives what a notification tap would give it.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("message_name", "mobile-money-withdrawal-failed")
        val start = Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
        started.clear()
        val main = awaitStarted(start, MainActivity::class.java)
        val failure = awaitResult(main)
        assertTrue("Failed" in texts(failure.requireView()))
    }

    private fun awaitResult(main: Activity): ResultDialog {
        // Polls until any ResultDialog in the manager is resumed; the return line then takes the
        // first resumed one and passes over dialogs that are added but not resumed.
        awaitUntil("the result dialog") {
            (main as FragmentActivity).supportFragmentManager.fragments.any { it is ResultDialog && it.isResumed }
        }
        return (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ResultDialog>().first { it.isResumed }
    }

    /**
     * Only data fields are set, namely the name the service acts on and an empty JSON object as
     * payload, so the message carries no notification block.
     */
    private fun message(name: String): RemoteMessage =
        RemoteMessage.Builder("driver@fcm.googleapis.com").addData("message_name", name).addData("payload", "{}").build()
}
