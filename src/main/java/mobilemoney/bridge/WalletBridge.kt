package mobilemoney.bridge

import androidx.fragment.app.Fragment
import wallet5.InteractorProvider

/**
 * Hands the module's screens back to the main app's wallet: a result's action opens the wallet,
 * a close action only leaves.
 */
object WalletBridge {

    fun launch(fragment: Fragment, fragmentListener: InteractorProvider, isCloseAction: Boolean) {
        if (isCloseAction) return
        val activity = fragment.activity ?: return
        activity.startActivity(fragmentListener.uiInteractor.createWalletIntent(activity))
    }
}
