package app.auth2

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gartara.app.application.GartaRaApplication
import com.gartara.data.entity.topup.TopUpNotificationResponse
import com.gartara.driver.R
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.MobileMoneyDepositActivity
import com.gartara.presentation.ui.main.contents.home.HomeFragment
import com.google.gson.Gson
import deposit.form.MobileMoneyDepositFormFragment
import deposit.summary.SummaryFragment
import deposit.form.DepositScreens
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ui.deposit.confirmation.ConfirmingTopUpDialogFragment

/**
 * A top-up the operator has not settled shows the pending sheet when the confirming sheet's
 * wait ends, and Deposit then shows that status; a pushed status change shows its sheet on the
 * home tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TopUpStatusTest : DepositScreens() {

    @Test
    fun pendingTopUpShowsItsStatusAndAPushedFailureShowsOnHome() {
        val phone = "+256700100902"
        val main = signedInMain(phone)
        val deposit = openDeposit(main)
        fill(deposit, null, "5000")
        confirm(deposit, "w9-summary-own-number")
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        sheet(deposit.getString(R.string.depositPendingTitle), "w10-pending-sheet")
        deposit.finish()

        backend.settleTopUp(phone, "failed")
        // What the push service does with a credit-purchase-status-changed payload.
        val pushed = Gson().fromJson("""{"status":"FAILED","message":""}""", TopUpNotificationResponse::class.java).toDomainObject()
        runBlocking { nested<HomeFragment>(main)!!.notificationComponent.interactor.handleNotification(pushed) }
        sheet(main.getString(R.string.depositFailedTitle), "w10-failed-sheet")
        // With no message of its own the sheet says the app's text for the status.
        assertEquals(main.getString(R.string.topUpFailed), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.messageText).text.toString())
    }
}
