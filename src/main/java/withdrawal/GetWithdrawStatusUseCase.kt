/*
 * Exposes the repository's stream of withdrawal status values, emitting whatever
 * observeWithdrawStatus emits.
 */
package withdrawal

import com.gartara.domain.entity.withdraw.WithdrawStatus
import domain.api.WithdrawRepository
import io.reactivex.Observable

class GetWithdrawStatusUseCase(private val withdrawRepository: WithdrawRepository) {

    fun execute(params: Unit): Observable<WithdrawStatus> = withdrawRepository.observeWithdrawStatus()

}
