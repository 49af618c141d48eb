package legacy.bridge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.pin.PinConfirmDialog
import com.gartara.presentation.ui.help.HelpActivity
import com.gartara.presentation.ui.wallet.virtualwalletbalance.DorraLioBalanceActivity
import wallet5.UiInteractor

/**
 * LegacyBridgeUiInteractorImpl  implements [UiInteractor]
 */
class LegacyBridgeUiInteractorImpl : UiInteractor {

    /**
     * Checks whether the PIN dialog's result bundle confirms the PIN
     */
    override fun isPinConfirmed(bundle: Bundle): Boolean {
        // Matches createPinDialog, which always builds a PinConfirmDialog, so only that dialog's
        // result is checked.
        return PinConfirmDialog.confirmationResult(bundle)
    }

    override fun createTopUpIntent(context: Context): Intent? {
        // Always null, so callers must handle the absence of a top-up intent from this interactor.
        return null
    }

    // Nothing to do here
    override fun openTransactionsScreen(hasBusinessWallet: Boolean?) {
    }

    /**
     * Creates new intent for the help screen from [context]
     */
    override fun createHelpIntent(context: Context): Intent =
        HelpActivity.createIntent(context = context)

    /**
     * Creates new intent for new wallet screen from [context]
     */
    override fun createWalletIntent(context: Context): Intent =
        DorraLioBalanceActivity.createIntent(context, true)

    /**
     * Create new instance of dialogFragment from [requestKey]
     */
    override fun createPinDialog(requestKey: String): DialogFragment =
        PinConfirmDialog.newInstance(requestKey)
}
