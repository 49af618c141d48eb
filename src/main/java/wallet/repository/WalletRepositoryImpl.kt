/*
 * Combines a remote wallet source with local storage. Fetching by currency pulls from remote,
 * saves the list locally and then emits it, while plain reads, observation and clearing use only
 * the local store. Saving an empty list fails with a Failure.Error carrying a localized message,
 * which also fails a by-currency fetch that returns no wallets. Loan balances are read from remote
 * and not stored.
 */
package wallet.repository

import android.content.res.Resources
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.wallet.LoanBalance
import com.gartara.domain.entity.wallet.Wallet
import data.wallet.DenariusWalletDataSource
import data.wallet.WalletRepository as WalletLocalDataSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import wallet.repository2.WalletRepository
import wallet.resources.WalletStrings

/**
 * @name WalletRepositoryImpl
 * @desc a wrapper for a local data source and a remote source
 **/
internal class WalletRepositoryImpl(
        private val walletRemoteDataSource: DenariusWalletDataSource,
        private val walletLocalDataSource: WalletLocalDataSource,
        private val resources: Resources
) : WalletRepository {

    override fun clear(): Completable =
        walletLocalDataSource.clearWallets()

    override fun observeWallets(): Observable<List<Wallet>> =
        walletLocalDataSource.observeWallets()

    override fun saveWallets(walletList: List<Wallet>): Completable =
        Completable.fromAction { storeWallets(walletList, this) }

    override fun getWalletsByCurrency(currency: String): Single<List<Wallet>> =
            walletRemoteDataSource.getWallets(currency)
                    .flatMap { list ->
                        this.saveWallets(list)
                                .toSingle {
                                    list
                                }
                    }

    override fun getWallets(): Single<List<Wallet>> =
        walletLocalDataSource
                .getWallets()

    override fun getLoanBalance(currency: String): Single<LoanBalance> =
            walletRemoteDataSource.getLoanBalance(currency)


    private companion object {

        // The instance is passed in because companion members have no outer this to reach
        // resources and the local source.
        private fun storeWallets(wallets: List<Wallet>, walletRepositoryImpl: WalletRepositoryImpl) {
            when {
                wallets.isEmpty() -> throw Failure.Error(walletRepositoryImpl
                        .resources.getString(WalletStrings.noWallets))
                else -> walletRepositoryImpl.walletLocalDataSource.saveWallets(wallets)
            }
        }

    }

}
