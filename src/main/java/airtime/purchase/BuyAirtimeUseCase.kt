/*
 * Pays for airtime out of the user's wallet through the repository, then reads the wallet a second
 * time once the purchase has gone through.
 */
package airtime.purchase

import airtime.repository.AirtimeRepository
import com.gartara.android_core.usecases.UseCase
import java.security.InvalidParameterException
import wallet5.InteractorProvider

/** Buys airtime for the number on its network, paid from the wallet; then refreshes the wallet. */
class BuyAirtimeUseCase(
    private val repository: AirtimeRepository,
    private val legacyBridgeManager: InteractorProvider
) : UseCase<BuyAirtimeUseCase.Params, Unit>() {

    data class Params(val phone: String, val amount: Double, val provider: String)

    override suspend fun doWork(parameters: Params) {
        val wallet = legacyBridgeManager.interactor.getUserWallet(false)
        /**
         * With no wallet, or a wallet without its id, the use case throws here before any request
         * is made.
         */
        val walletId = wallet?.denariusWalletId ?: throw InvalidParameterException("No wallet")
        repository.buyAirtime(parameters.phone, parameters.amount, parameters.provider, wallet.currency.orEmpty(), walletId)
        /**
         * Runs only after buyAirtime returns, so a failed purchase throws first and skips this
         * second wallet call.
         */
        legacyBridgeManager.interactor.getUserWallet(true)
    }
}
