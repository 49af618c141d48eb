/*
 * Fetches the withdrawal transaction limits from WithdrawRepository; the Unit parameter carries no
 * data.
 */
package withdrawal

import com.gartara.domain.entity.withdraw.WithdrawTransactionLimits
import domain.api.WithdrawRepository
import io.reactivex.Single

class GetWithdrawLimitsUseCase(private val withdrawRepository: WithdrawRepository) {

    fun execute(params: Unit): Single<WithdrawTransactionLimits> = withdrawRepository.getTransactionLimits()

}
