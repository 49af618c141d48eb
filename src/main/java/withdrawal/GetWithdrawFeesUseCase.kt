/*
 * Fetches the withdrawal transaction fee for an amount and payment type, delegating straight to
 * WithdrawRepository.getTransactionFee.
 */
package withdrawal

import com.gartara.domain.entity.withdraw.WithdrawTransactionFee
import domain.api.WithdrawRepository
import io.reactivex.Single

class GetWithdrawFeesUseCase(
    private val withdrawRepository: WithdrawRepository
) {

    fun execute(params: GetWithdrawFeesParams): Single<WithdrawTransactionFee> =
        withdrawRepository.getTransactionFee(params.amount, params.paymentType)

}
