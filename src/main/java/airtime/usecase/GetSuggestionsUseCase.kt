/*
 * Builds the airtime amounts offered as suggestions, marking each one available or not against the
 * transaction limit and the default wallet.
 */
package airtime.usecase

import model.AirtimeAmount
import airtime.repository.ConfigRepository
import com.gartara.android_core.usecases.UseCase

class GetSuggestionsUseCase(
    private val configRepository: ConfigRepository,
    private val getDefaultWalletUseCase: GetDefaultWalletUseCase
) : UseCase<Unit, List<AirtimeAmount>>() {
    override suspend fun doWork(parameters: Unit): List<AirtimeAmount> {
        val suggestions = configRepository.getSuggestions()
        val wallet = getDefaultWalletUseCase.invokeStateless(Unit)
        val txConfig = configRepository.getTransactionLimits()
        val max = txConfig.max
        // Sorted ascending; a null balance counts as 0.0, so with max 500 and balance 200,
        // suggestions 100 and 300 come out available and unavailable.
        return suggestions.sorted().map {
            AirtimeAmount(
                amount = it.toDouble(),
                currency = wallet.currency.orEmpty(),
                // An amount is enabled only when it is within both the limit and the wallet balance
                isAvailable = it.toDouble() <= max && it.toDouble() <= wallet.balance ?: 0.0
            )
        }
    }
}
