/*
 * Exposes the repository's wallet stream, subscribing on Schedulers.newThread() so each
 * subscription starts its work on a freshly created thread.
 */
package wallet3

import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import wallet.repository2.WalletRepository

class ObserveWalletsUseCase(private val walletRepository: WalletRepository) {

    fun execute(params: Unit): Observable<List<Wallet>> {
        return walletRepository.observeWallets()
                .subscribeOn(Schedulers.newThread())
    }
}
