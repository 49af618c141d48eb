package util

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.gartara.android_core_ui.presentation.BaseFragment
import mobilemoney.WalletApplication
import wallet5.InteractorProvider

/** Actions of the wallet-to-mobile-money screens that go through the legacy bridge. */
object ActionHelper {

    /** Asks for the wallet PIN through the bridge and runs the action once it is confirmed. */
    fun runWithBridge(fragment: BaseFragment, bridge: InteractorProvider, action: () -> Unit) {
        val key = WalletApplication.getInstance().pinConfirmationRequestKey
        fragment.childFragmentManager.setFragmentResultListener(key, fragment.viewLifecycleOwner) { _, result ->
            if (bridge.uiInteractor.isPinConfirmed(result)) action()
        }
        fragment.showDialog(bridge.uiInteractor.createPinDialog(key))
    }

    fun textColor(fragment: BaseFragment, @ColorRes color: Int): Int =
        ContextCompat.getColor(fragment.requireContext(), color)
}
