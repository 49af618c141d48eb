package airtime.usecase

import airtime.model.Suggestion
import airtime.repository.ConfigRepository
import com.gartara.android_core.usecases.UseCase

internal class GetSuggestionsUseCase(
    private val configRepository: ConfigRepository,
    private val getDefaultWalletUseCase: GetDefaultWalletUseCase
) : UseCase<Unit, List<Suggestion>>() {
    override suspend fun doWork(parameters: Unit): List<Suggestion> {
        val suggestions = configRepository.getSuggestions()
        // The wallet is fetched once and gives every suggestion its currency and balance.
        val wallet = getDefaultWalletUseCase.invokeStateless(Unit)
        val txConfig = configRepository.getTransactionLimits()
        val max = txConfig.max
        return suggestions.A0().map {
            // A missing balance counts as 0.0, so every positive amount is disabled; a missing
            // currency becomes empty.
            Suggestion(
                amount = it.toDouble(),
                currency = wallet.currency.orEmpty(),
                // An amount is enabled only when it is within both the limit and the wallet balance
                enabled = it.toDouble() <= max && it.toDouble() <= wallet.balance ?: 0.0
            )
        }
    }
}
