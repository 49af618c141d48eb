/*
 * Fetches the pending top-up and records a matching notification status before the value is
 * emitted.
 */
package app.provision.repo

import app.domain.usecase.SetTopUpNotificationStatusParams
import app.domain.usecase.SetTopUpNotificationUseCase
import app.model4.RequestStatus
import com.gartara.domain.entity.transaction.PendingTopUp
import transaction.repository.TransactionRepository
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

class PendingTopUpUseCase(
    private val transactionRepository: TransactionRepository,
    private val setTopUpNotificationUseCase: SetTopUpNotificationUseCase
) {
    operator fun invoke(params: Unit): Single<PendingTopUp>  {
        // runBlocking holds the emitting thread until the status is stored; pending maps to
        // PENDING, anything else to ENABLED, and an exception thrown here fails the Single.
        return transactionRepository.getPendingTopUp().doOnSuccess {
            runBlocking { setTopUpNotificationUseCase.invokeStateless(SetTopUpNotificationStatusParams(if (it.isPending) RequestStatus.PENDING else RequestStatus.ENABLED)) }
        }
    }
}
