/*
 * Exposes a wallet's logic interactor alongside its UI interactor.
 */
package wallet5

interface InteractorProvider {
  val interactor: WalletInteractor

  val uiInteractor: UiInteractor
}
