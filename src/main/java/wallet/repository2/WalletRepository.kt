/*
 * Declares reactive wallet storage: one-shot and streaming reads, filtering by currency, saving,
 * clearing, and looking up a loan balance for a currency.
 */
package wallet.repository2

import com.gartara.domain.entity.wallet.LoanBalance
import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface WalletRepository {
    fun getWallets(): Single<List<Wallet>>

    fun observeWallets(): Observable<List<Wallet>>

    fun saveWallets(walletList: List<Wallet>): Completable

    fun clear(): Completable

    fun getWalletsByCurrency(currency: String): Single<List<Wallet>>

    fun getLoanBalance(currency: String): Single<LoanBalance>
}
