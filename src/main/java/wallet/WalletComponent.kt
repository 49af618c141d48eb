package wallet

import app.injection2.BaseComponent

/**
 * A single component exposes both the wallet logic and the UI interactors.
 */
interface WalletComponent: BaseComponent {
    val interactor: WalletInteractor
    val uiInteractor: WalletUiInteractor
}
