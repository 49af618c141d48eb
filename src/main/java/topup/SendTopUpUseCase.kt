/*
 * Loads the wallet, matches the phone to a payment-method prefix, and posts the top-up through
 * WalletApi.
 */
package topup

import app.data.api.WalletApi
import com.gartara.android_core.usecases.UseCase
import transactions.TopUpResult
import wallet5.InteractorProvider

/**
 * Asks the mobile-money operator of the number (picked by its prefix) to pay the amount into the
 * driver's wallet.
 */
class SendTopUpUseCase(
    private val walletApi: WalletApi,
    private val legacyBridgeManager: InteractorProvider
) : UseCase<TopUpRequest, TopUpResult>() {
    override suspend fun doWork(parameters: TopUpRequest): TopUpResult {
        val wallet = legacyBridgeManager.interactor.getUserWallet()
        val phone = parameters.phone.removePrefix("+")
        // Both sides lose a leading plus, so phone "+1234567" matches prefix "+123"; a null prefix
        // never matches, and no match sends an empty institution.
        val institution = walletApi.getPaymentMethods()
            .firstOrNull { provider -> provider.prefix?.let { phone.startsWith(it.removePrefix("+")) } == true }
            ?.provider.orEmpty()
        // The amount is parsed, then truncated, so "150.75" sends 150 and non-numeric text throws;
        // the phone goes unstripped, and a null wallet sends an empty id.
        return walletApi.createTopUp(
            parameters.currency,
            parameters.amount.toDouble().toInt(),
            institution,
            parameters.phone,
            wallet?.denariusWalletId.orEmpty(),
            "mom"
        )
    }
}
