/*
 * Contract for reading transaction data as RxJava Singles: an earnings breakdown over a date
 * range, a wallet's full transaction list, paged wallet and overall lists, points and the pending
 * top-up.
 */
package transaction.repository

import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.transaction.PendingTopUp
import com.gartara.domain.entity.transaction.Transaction
import com.gartara.domain.entity.transaction.TransactionPoints
import com.gartara.domain.entity.wallet.EarningsBreakDown
import io.reactivex.Single
import java.util.Date

interface TransactionRepository {

    fun getEarningsBreakDown(from: Date, to: Date): Single<EarningsBreakDown>

    fun getTransactionsForWallet(walletId: String): Single<List<Transaction>>

    /**
     * Pages are requested by number; where numbering starts is left to the implementation.
     */
    fun getRemoteWalletTransactions(
        walletId: String,
        page: Int
    ): Single<PaginationObject<Transaction>>

    fun getTransactionPoints(): Single<TransactionPoints>

    fun getRemoteTransactions(page: Int): Single<PaginationObject<Transaction>>
    fun getPendingTopUp(): Single<PendingTopUp>

}
