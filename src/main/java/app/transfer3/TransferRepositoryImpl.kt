/*
 * Adapts the remote transfer repository to the app.transfer4 TransferRepository interface by
 * forwarding each call.
 */
package app.transfer3

import app.transfer4.TransferRepository
import com.gartara.domain.entity.transfer.TransactionLimits
import io.reactivex.Completable
import io.reactivex.Single

internal class TransferRepositoryImpl(
        private val remoteDataSource: transfer2.TransferRepository
) : TransferRepository {

    /**
     * The arguments are swapped here because the remote validateTransfer takes userId first and
     * amount second.
     */
    override fun transfer(amount: Double, userId: String): Completable {
        return remoteDataSource.validateTransfer(userId, amount)
    }

    override fun getTransactionLimits(target: String): Single<TransactionLimits> {
        return remoteDataSource.fetchLimits(target)
    }

}
