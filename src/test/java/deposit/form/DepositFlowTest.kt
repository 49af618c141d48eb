/*
 * Takes a signed-in driver from the home screen through a mobile-money top-up, using the form,
 * summary and sheet helpers in DepositScreens. A number that is not the driver's own must first be
 * verified with the code the server recorded for it. The test sends a wrong code before the right
 * one, then lets the server settle the top-up and checks the sheet and the credited balance.
 */
package deposit.form

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gartara.app.application.GartaRaApplication
import com.gartara.driver.R
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.MobileMoneyDepositActivity
import deposit.summary.SummaryFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import otp.dialog.OtpWaitingDialog
import ui.deposit.confirmation.ConfirmingTopUpDialogFragment

/**
 * The home tab's Deposit opens the mobile-money top-up; a new number is verified with the code
 * sent to it (a wrong code is refused), the summary sends the top-up, and once the operator settles it the confirming sheet
 * shows the success and the wallet is credited.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GartaRaApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DepositFlowTest : DepositScreens() {

    @Test
    fun topUpFromANewNumberVerifiedByCodeCreditsTheWallet() {
        val phone = "+256700100901"
        // No PIN or balance is given, so the wallet starts with nothing credited.
        val main = signedInMain(phone)
        val deposit = openDeposit(main)

        // Replaces the pre-filled own number with another one, which is what brings up the code
        // sheet.
        fill(deposit, "772123456", "20000")
        // Waits both for the sheet and for the server to have recorded the code sent to that
        // number.
        awaitUntil("the code sheet") { nested<OtpWaitingDialog>(deposit) != null && backend.lastOtp("+256772123456") != null }
        val otp = dialogView(nested<OtpWaitingDialog>(deposit)!!)
        picture(otp, "w9-otp")
        val code = backend.lastOtp("+256772123456")!!
        // Picks "111111" if the real code is "000000", and "000000" otherwise, so the code typed
        // is always wrong.
        otp.findViewById<EditText>(R.id.otpCodeEditText).setText(if (code == "000000") "111111" else "000000")
        tap(otp.findViewById(R.id.verifyOtpBtn))
        awaitUntil("the wrong code refused") { otp.findViewById<View>(R.id.errorLayout).isShown }
        // Gives the refusal's work ten looper runs to finish before the right code is typed.
        settle()
        otp.findViewById<EditText>(R.id.otpCodeEditText).setText(code)
        tap(otp.findViewById(R.id.verifyOtpBtn))

        confirm(deposit, "w9-summary")
        backend.settleTopUp(phone, "success")
        // Moves the main looper's clock on by 61 s, so delayed work queued within that time runs.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        sheet(deposit.getString(R.string.depositSuccessTitle), "w10-success-sheet")
        assertEquals(20_300.0, backend.mainWalletBalance(phone), 0.0)
    }
}
