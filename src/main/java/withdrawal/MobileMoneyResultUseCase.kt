/*
 * Records a mobile money outcome as a status string. Params(true) sends "mobile-money-successful",
 * and Params(false) sends "mobile-money-failed".
 */
package withdrawal

import domain.api.WithdrawRepository
import io.reactivex.Completable

class MobileMoneyResultUseCase(private val repository: WithdrawRepository) {

    fun execute(params: Params): Completable =
        repository.updateStatus(
            when (params.success) {
                true -> "mobile-money-successful"
                else -> "mobile-money-failed"
            }
        )

    data class Params(val success: Boolean)

}
