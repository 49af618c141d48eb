/*
 * Pairs a wallet interactor and a UI interactor into one InteractorProvider through the
 * companion's create, callable as LegacyBridgeComponent.create, which returns a private holder
 * exposing both unchanged.
 */
package legacy.bridge

import wallet5.InteractorProvider
import wallet5.UiInteractor
import wallet5.WalletInteractor

/**
 * Creates the [InteractorProvider] that exposes the legacy bridge interactors.
 */
interface LegacyBridgeComponent {

    companion object Provider {

        /**
         * Being private, callers only see InteractorProvider; the holder keeps both instances
         * exactly as passed, without checks.
         */
        private class LegacyBridgeHandle(
            override val interactor: WalletInteractor,
            override val uiInteractor: UiInteractor
        ) : InteractorProvider

        fun create(
            legacyBridgeInteractor: WalletInteractor,
            legacyBridgeUIInteractor: UiInteractor
        ): InteractorProvider {
            return LegacyBridgeHandle(
                interactor = legacyBridgeInteractor,
                uiInteractor = legacyBridgeUIInteractor
            )
        }
    }
}
