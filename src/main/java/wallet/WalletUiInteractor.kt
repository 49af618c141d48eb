/*
 * show needs only a Context; createDialog returns a DialogFragment built from wallet details.
 */
package wallet

import android.content.Context
import androidx.fragment.app.DialogFragment

interface WalletUiInteractor {
    fun show(context: Context)
    fun createDialog(
        walletId: String,
        addedBalance: Long,
        currency: String,
        walletName: String?,
        notEnoughAmount: Boolean
    ): DialogFragment
}
