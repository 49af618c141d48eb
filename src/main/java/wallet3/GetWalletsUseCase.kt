/*
 * Returns the repository's wallet list, subscribing on the io scheduler so the repository call
 * runs off the calling thread.
 */
package wallet3

import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import wallet.repository2.WalletRepository

class GetWalletsUseCase(private val walletRepository: WalletRepository) {

    fun execute(params: Unit): Single<List<Wallet>> {
        return walletRepository.getWallets()
                .subscribeOn(Schedulers.io())
    }
}
