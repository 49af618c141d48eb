/*
 * Builds the starting state for the airtime purchase screen by combining the configured minimum
 * and maximum transaction amounts with the user's wallet into one RentalState.
 */
package airtime.purchase

import wallet5.InteractorProvider
import com.gartara.android_core.usecases.UseCase
import airtime.repository.ConfigRepository

class GetPurchaseDataUseCase(
    private val configRepository: ConfigRepository,
    private val legacyBridgeManager: InteractorProvider
) : UseCase<Unit, RentalState>() {
    override suspend fun doWork(parameters: Unit): RentalState {
        val limits = configRepository.getTransactionLimits()
        // The non-null assertion throws if no wallet is returned, so doWork fails rather than
        // producing a state without one.
        val wallet = legacyBridgeManager.interactor.getUserWallet()!!
        return RentalState(
            minAmount = limits.min,
            maxAmount = limits.max,
            wallet = wallet
        )
    }
}
