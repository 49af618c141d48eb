/*
 * Implements TransactionRepository by passing each call to one of two sources. Earnings and wallet
 * data come from the remote WalletRepository, and transaction points come from the local
 * TransactionPointsStore. Nothing is cached or merged, and getTransactionsForWallet is the only
 * call that changes a result, by unwrapping page one.
 */
package app.transactions

import app.di.store.TransactionPointsStore
import app.di.store.WalletRepository
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.transaction.PendingTopUp
import com.gartara.domain.entity.transaction.Transaction
import com.gartara.domain.entity.transaction.TransactionPoints
import com.gartara.domain.entity.wallet.EarningsBreakDown
import io.reactivex.Single
import transaction.repository.TransactionRepository
import java.util.Date

class TransactionRepositoryImpl(private val remoteDataSource: WalletRepository, private val localDataSource: TransactionPointsStore) : TransactionRepository {
    override fun getEarningsBreakDown(from: Date, to: Date): Single<EarningsBreakDown> {
        return remoteDataSource.getEarningsBreakdown(from, to)
    }

    /**
     * Returns only the items of page 1. A wallet with more transactions than one page holds gets a
     * partial list.
     */
    override fun getTransactionsForWallet(walletId: String): Single<List<Transaction>> {
        return fetchWalletTransactionsPage(walletId, 1).map(Companion::extractItems)
    }

    /**
     * This public helper is not part of the interface. It calls getWalletTransactions, while
     * getRemoteWalletTransactions calls the separate getWalletTransactionHistory.
     */
    fun fetchWalletTransactionsPage(walletId: String, page: Int): Single<PaginationObject<Transaction>> {
        return remoteDataSource.getWalletTransactions(walletId, page)
    }

    override fun getRemoteWalletTransactions(walletId: String, page: Int): Single<PaginationObject<Transaction>> {
        return remoteDataSource.getWalletTransactionHistory(walletId, page)
    }

    override fun getTransactionPoints(): Single<TransactionPoints> {
        return localDataSource.getTransactionPoints()
    }

    /**
     * Pages through the remote source's pending transactions.
     */
    override fun getRemoteTransactions(page: Int): Single<PaginationObject<Transaction>> {
        return remoteDataSource.getPendingTransactions(page)
    }

    override fun getPendingTopUp(): Single<PendingTopUp> {
        return remoteDataSource.getPendingTopUp()
    }

    companion object {
        /**
         * Referenced as a function by getTransactionsForWallet, which keeps only the list of the
         * page.
         */
        private fun extractItems(paginationObject: PaginationObject<Transaction>): List<Transaction> = paginationObject.list
    }
}
