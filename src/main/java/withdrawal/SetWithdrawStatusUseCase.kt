/*
 * Passes a withdrawal status to WithdrawRepository.setWithdrawStatus, subscribing on the io
 * scheduler so the call runs off the caller's thread.
 */
package withdrawal

import com.gartara.domain.entity.withdraw.WithdrawStatus
import domain.api.WithdrawRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SetWithdrawStatusUseCase(private val withdrawRepository: WithdrawRepository) {

    fun execute(params: WithdrawStatus): Completable =
        withdrawRepository.setWithdrawStatus(params).subscribeOn(Schedulers.io())

}
