/*
 * Loads the transactions of one wallet, given its id as a plain string, from the transaction
 * repository.
 */
package app.provision.repo

import com.gartara.domain.entity.transaction.Transaction
import transaction.repository.TransactionRepository
import io.reactivex.Single

class GetTransactionsUseCase(
    private val transactionRepository: TransactionRepository
) {

    operator fun invoke(params: String): Single<List<Transaction>> {
        return transactionRepository.getTransactionsForWallet(params)
    }
}
