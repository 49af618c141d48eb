/*
 * Turns the transaction and trip-request APIs into Singles of domain objects. Each public method
 * calls one endpoint and runs it through call or callPaginated from BaseRemoteDataSource.
 * Responses that need conversion go through a private converter, which only delegates to the
 * response's own toPaginationObject or toPendingTopUp.
 */
package app.di.store

import app.date.formatDate
import app.model4.RequestStatus
import com.gartara.data.entity.transaction.PaginationPendingTransactionResponse
import com.gartara.data.entity.transaction.PaginationTransactionResponse
import com.gartara.data.repository.order.data.TripRequestApi
import com.gartara.data.repository.transaction.data.TransactionApi
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.transaction.PendingTopUp
import com.gartara.domain.entity.transaction.Transaction
import com.gartara.domain.entity.wallet.EarningsBreakDown
import realtime.BaseRemoteDataSource
import io.reactivex.Single
import java.util.Date

class WalletRepository(
  private val transactionApi: TransactionApi,
  private val tripRequestApi: TripRequestApi
) : BaseRemoteDataSource() {

    private fun toTransactionPage(response: PaginationTransactionResponse): PaginationObject<Transaction> {
        return response.toPaginationObject()
    }

    private fun toPendingTransactionPage(response: PaginationPendingTransactionResponse): PaginationObject<Transaction> {
        return response.toPaginationObject()
    }

    private fun toPendingTopUp(response: PaginationPendingTransactionResponse): PendingTopUp {
        return response.toPendingTopUp()
    }

    private fun toWalletTransactionPage(response: PaginationTransactionResponse): PaginationObject<Transaction> {
        return response.toPaginationObject()
    }

    /**
     * Both dates are formatted with formatDate before they are sent. The result is not mapped,
     * because call already yields an EarningsBreakDown.
     */
    fun getEarningsBreakdown(fromDate: Date, toDate: Date): Single<EarningsBreakDown> =
        tripRequestApi.getEarningsTotalBreakDown(
            fromDate.formatDate(), toDate.formatDate()
        ).call()

    /**
     * Uses the getLoanTransactions endpoint, whereas getWalletTransactionHistory uses
     * getTransactions, even though both take the same walletId and page.
     */
    fun getWalletTransactions(
        walletId: String,
        page: Int
    ): Single<PaginationObject<Transaction>> = transactionApi.getLoanTransactions(walletId, page)
        .callPaginated()
        .map { response -> toTransactionPage(response) }

    /**
     * Takes only a page and no walletId.
     */
    fun getPendingTransactions(page: Int): Single<PaginationObject<Transaction>> =
        transactionApi.getPendingTransactions(page)
            .callPaginated()
            .map { response -> toPendingTransactionPage(response) }

    /**
     * The status argument is the lowercase name of RequestStatus.PENDING, sent with the fixed
     * "wallet_deposit" and "mom" arguments. The paginated response is reduced to a single
     * PendingTopUp, not a page.
     */
    fun getPendingTopUp(): Single<PendingTopUp> =
        transactionApi.getTransactionsByStatus(RequestStatus.PENDING.name.lowercase(), "wallet_deposit", "mom")
            .callPaginated()
            .map { response -> toPendingTopUp(response) }

    fun getWalletTransactionHistory(
        walletId: String,
        page: Int
    ): Single<PaginationObject<Transaction>> = transactionApi.getTransactions(walletId, page)
        .callPaginated()
        .map { response -> toWalletTransactionPage(response) }
}
