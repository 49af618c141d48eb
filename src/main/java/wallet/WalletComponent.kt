/*
 * Groups the wallet's business and UI interactors, and is Resettable.
 */
package wallet

import app.injection2.Resettable

interface WalletComponent: Resettable {
    val interactor: WalletInteractor
    val uiInteractor: WalletUiInteractor
}
