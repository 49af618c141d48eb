/*
 * Loads the remote wallet list and emits only the wallet whose type is CREDIT.
 */
package wallet3

import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.Single

class GetCreditWalletUseCase(private val remoteWalletUseCase: GetRemoteWalletUseCase) {

    fun execute(params: Unit): Single<Wallet> {
        return remoteWalletUseCase.execute(Unit)
                .map { wallets -> findCreditWallet(wallets) }
    }

    /**
     * first throws NoSuchElementException when no credit wallet exists, and map turns it into an
     * error of the Single.
     */
    private fun findCreditWallet(wallets: List<Wallet>) =
            wallets.first { wallet -> wallet.walletType == Wallet.WalletType.CREDIT }
}
