/*
 * Opens the savings main activity and builds the paused-wallet warning dialog for
 * WalletUiInteractor callers, turning raw wallet values into the WarningDialogUI that the dialog
 * displays.
 */
package savings.wiring

import android.content.Context
import androidx.fragment.app.DialogFragment
import app.di6.StringIds
import app.errors.MoneyFormatter
import com.gartara.savings.ui.main.SavingsMainActivity
import savings.warningpaused.WarningDialogUI
import savings.warningpaused.WarningPausedDialog
import wallet.WalletUiInteractor

class SavingsNavigator : WalletUiInteractor {
    override fun show(context: Context) {
        context.startActivity(SavingsMainActivity.createIntent(context, false, true))
    }

    override fun createDialog(
        walletId: String,
        addedBalance: Long,
        currency: String,
        walletName: String?,
        notEnoughAmount: Boolean
    ): DialogFragment {
        // When notEnoughAmount is true the StringIds.h text is chosen; otherwise StringIds.d is
        // used.
        val contentText =
            if (notEnoughAmount) StringIds.h else StringIds.d
        // A null walletName becomes an empty string, and amount is the currency code, then a
        // space, then MoneyFormatter's rendering of addedBalance.
        return WarningPausedDialog.create(
            WarningDialogUI(
                contentRes = contentText,
                walletName = walletName ?: "",
                amount = currency + " " + MoneyFormatter.format(addedBalance),
                id = walletId,
                currency = currency
            )
        )
    }
}
