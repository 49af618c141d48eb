/*
 * Calls the transfer API to read transaction limits for a target and to validate a proposed
 * transfer, routing both calls through BaseRemoteDataSource's request helpers.
 */
package transfer2

import com.gartara.data.entity.transaction.GetTransactionLimitsRequest
import com.gartara.data.entity.withdraw.request.ValidateTransferRequest
import com.gartara.data.repository.transfer.data.TransferApi
import com.gartara.domain.entity.transfer.TransactionLimits
import io.reactivex.Completable
import io.reactivex.Single
import realtime.BaseRemoteDataSource

internal class TransferRepository(private val api: TransferApi) : BaseRemoteDataSource() {

    fun fetchLimits(target: String): Single<TransactionLimits> = api.getTransactionLimits(
        GetTransactionLimitsRequest(
            target = target
        )
    ).request()

    /**
     * Passes TransferFailureMapper to requestWithMapping. ignoreElement discards the success
     * value, so callers see only completion or an error.
     */
    fun validateTransfer(userId: String, amount: Double): Completable = api.validateTransferMoney(
        ValidateTransferRequest(
            userId = userId,
            amount = amount
        )
    ).requestWithMapping(TransferFailureMapper)
        .ignoreElement()
}
