/*
 * Clears the stored withdrawal status through WithdrawRepository.clearWithdrawStatus.
 */
package withdrawal

import domain.api.WithdrawRepository
import io.reactivex.Completable

class LogoutUseCase(
    private val repository: WithdrawRepository
) {

    fun execute(params: Unit): Completable = repository.clearWithdrawStatus()

}
