/*
 * Returns the transaction repository's transaction points Single unchanged; the Unit parameter is
 * ignored.
 */
package app.provision.repo

import com.gartara.domain.entity.transaction.TransactionPoints
import transaction.repository.TransactionRepository
import io.reactivex.Single

class GetTransactionPointsUseCase(
    private val transactionRepository: TransactionRepository
) {

    operator fun invoke(params: Unit): Single<TransactionPoints> {
        return transactionRepository.getTransactionPoints()
    }
}
