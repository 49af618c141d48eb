/*
 * Shared steps for the top-up tests, built on AppTest. openDeposit must come first: it returns the
 * deposit activity that fill and confirm then work on. Fragments are found with nested, which
 * searches every level of the fragment tree, while the final sheet is found through Robolectric's
 * record of the latest dialog.
 */
package deposit.form

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gartara.driver.R
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.MobileMoneyDepositActivity
import deposit.summary.SummaryFragment
import host.AppTest
import org.robolectric.shadows.ShadowDialog
import ui.deposit.confirmation.ConfirmingTopUpDialogFragment

/** The deposit screens as the top-up tests drive them: the form, the summary, the sheets. */
abstract class DepositScreens : AppTest() {

    protected fun openDeposit(main: Activity): Activity {
        // The button must be both shown and enabled before a tap can reach it.
        awaitUntil("Deposit enabled") { main.findViewById<View>(R.id.depositButton)?.let { it.isShown && it.isEnabled } == true }
        started.clear()
        awaitUntil("the deposit screen") {
            // The tap is repeated on every poll until the deposit activity's start intent has been
            // collected, because one tap is not assumed to be enough.
            tap(main.findViewById(R.id.depositButton))
            collectStarted(main)
            started.any { it.component?.className == MobileMoneyDepositActivity::class.java.name }
        }
        // That intent is already in the list, so this builds and sets up the activity right away.
        val deposit = awaitStarted(main, MobileMoneyDepositActivity::class.java)
        awaitUntil("the deposit form") { nested<MobileMoneyDepositFormFragment>(deposit) != null }
        return deposit
    }

    /**
     * A null number keeps the pre-filled number; the method always waits until that number is
     * there, so a new number is typed over it.
     */
    protected fun fill(deposit: Activity, number: String?, amount: String) {
        val phoneInput = deposit.findViewById<EditText>(R.id.phoneNumberInput)
        awaitUntil("the driver's number filled in") { phoneInput.text.isNotEmpty() }
        number?.let { phoneInput.setText(it) }
        deposit.findViewById<EditText>(R.id.amountInput).setText(amount)
        picture(deposit.window.decorView, "w9-deposit-form")
        val submit = deposit.findViewById<View>(R.id.submitButton)
        // Submit is enabled only once the number and amount pass the form's checks.
        awaitUntil("submit enabled") { submit.isEnabled }
        tap(submit)
    }

    protected fun confirm(deposit: Activity, picture: String) {
        awaitUntil("the summary") { nested<SummaryFragment>(deposit)?.view?.isShown == true }
        val summary = nested<SummaryFragment>(deposit)!!.requireView()
        picture(summary, picture)
        tap(summary.findViewById(R.id.confirmButton))
        // The confirming sheet shows once the summary's confirm is tapped; the test takes its
        // picture before it returns.
        awaitUntil("the confirming sheet") { nested<ConfirmingTopUpDialogFragment>(deposit) != null }
        picture(dialogView(nested<ConfirmingTopUpDialogFragment>(deposit)!!), "w9-confirming")
    }

    protected fun sheet(title: String, name: String) {
        // getLatestDialog may be null before any dialog exists, so the cast is to a nullable
        // Dialog, and only a dialog that is showing is searched for the title.
        awaitUntil("the sheet \"$title\"") {
            (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView?.let { title in texts(it) } == true
        }
        // Takes the picture of the same latest dialog the wait just matched.
        picture(ShadowDialog.getLatestDialog().window!!.decorView, name)
    }

    /**
     * Throws if the fragment has no dialog or the dialog has no window.
     */
    protected fun dialogView(dialog: DialogFragment): View = dialog.requireDialog().window!!.decorView

    protected inline fun <reified T : Fragment> nested(activity: Activity): T? =
        all((activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed }

    /**
     * Lists each fragment before its children, so nested matches outer fragments first.
     */
    protected fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
}
