/*
 * Fetches one page of a single wallet's transactions from the transaction repository; its nested
 * params class shares a name with the one in GetRemoteTransactionsUseCase but also carries a
 * wallet id.
 */
package app.provision.repo

import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.transaction.Transaction
import transaction.repository.TransactionRepository
import io.reactivex.Single

class GetWalletTransactionsUseCase(
    private val transactionRepository: TransactionRepository
) {

    operator fun invoke(params: GetRemoteTransactionsParams): Single<PaginationObject<Transaction>> {
        return transactionRepository.getRemoteWalletTransactions(params.walletId, params.page)
    }

    data class GetRemoteTransactionsParams(val walletId: String, val page: Int)
}
