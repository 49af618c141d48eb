/*
 * Fetches the transaction limits for a target by handing the target straight to the transfer
 * repository and returning its Single.
 */
package transfer.usecase

import app.transfer4.TransferRepository
import com.gartara.domain.entity.transfer.TransactionLimits
import io.reactivex.Single

class TransactionLimitsUseCase(private val repository: TransferRepository) {

    fun getTransactionLimits(params: Params): Single<TransactionLimits> {
        return repository.getTransactionLimits(params.target) 
    }

    data class Params(
        val target: String,
    )
}
