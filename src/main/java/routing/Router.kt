package routing

import android.content.Context
import androidx.fragment.app.DialogFragment

/**
 * The withdraw feature's entry point as the main screen uses it: the dialogs that report a
 * mobile-money withdrawal's result.
 */
interface Router {
    val uiInteractor: UiInteractor

    interface UiInteractor {
        fun createWithdrawSuccessDialog(): DialogFragment

        fun createWithdrawFailedDialog(reason: String): DialogFragment

        fun openWithdraw(context: Context)
    }
}
