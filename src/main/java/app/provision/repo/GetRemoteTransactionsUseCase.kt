/*
 * Fetches one page of all remote transactions through the transaction repository; the nested
 * params class wraps only the page number, passed through unchanged.
 */
package app.provision.repo

import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.transaction.Transaction
import transaction.repository.TransactionRepository
import io.reactivex.Single

class GetRemoteTransactionsUseCase(
    private val transactionRepository: TransactionRepository
) {

    operator fun invoke(params: GetRemoteTransactionsParams): Single<PaginationObject<Transaction>> {
        return transactionRepository.getRemoteTransactions(params.page)
    }

    data class GetRemoteTransactionsParams(val page: Int)
}
