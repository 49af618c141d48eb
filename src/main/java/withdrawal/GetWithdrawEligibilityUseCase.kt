/*
 * Reports whether withdrawal is enabled, passing the result of
 * WithdrawRepository.isWithdrawEnabled straight through.
 */
package withdrawal

import domain.api.WithdrawRepository
import io.reactivex.Single

class GetWithdrawEligibilityUseCase(private val withdrawRepository: WithdrawRepository) {

    fun execute(params: Unit): Single<Boolean> {
        return withdrawRepository.isWithdrawEnabled()
    }

}
