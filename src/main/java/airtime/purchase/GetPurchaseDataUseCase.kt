package airtime.purchase

import wallet5.InteractorProvider
import com.gartara.android_core.usecases.UseCase
import config.ConfigRepository
import model.RentalState

class GetPurchaseDataUseCase(
    private val configRepository: ConfigRepository,
    private val legacyBridgeManager: InteractorProvider
) : UseCase<Unit, RentalState>() {
    /**
     * Reads the configured transaction limits, then the user's wallet balance, and returns both
     * together as one RentalState.
     */
    override suspend fun doWork(parameters: Unit): RentalState {
        val limits = configRepository.getTransactionLimits()
        val wallet = legacyBridgeManager.getInteractor().getUserWallet()
        return RentalState(
            minimumPrepaid = limits.min,
            maximumPrepaid = limits.max,
            walletBalance = wallet
        )
    }
}
