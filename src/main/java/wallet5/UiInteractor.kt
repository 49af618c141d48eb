/*
 * Wallet UI contract covering a PIN dialog keyed by a request key, reading its confirmation from a
 * result Bundle, and building Intents for wallet screens.
 */
package wallet5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment

interface UiInteractor {

  fun createPinDialog(requestKey: String): DialogFragment

  fun isPinConfirmed(bundle: Bundle): Boolean

  fun openTransactionsScreen(hasBusinessWallet: Boolean? = null)

  fun createHelpIntent(context: Context): Intent

  /**
   * Nullable, unlike the other Intent factories.
   */
  fun createTopUpIntent(context: Context): Intent?

  fun createWalletIntent(context: Context): Intent
}
