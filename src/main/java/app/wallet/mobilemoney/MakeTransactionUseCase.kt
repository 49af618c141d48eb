/*
 * Sends money to a recipient by pairing the caller's amount and Recipient with the currency and
 * wallet ID of the legacy interactor's user wallet, then handing all four to the repository.
 */
package app.wallet.mobilemoney

import com.gartara.android_core.usecases.UseCase
import model.Recipient
import repository.TransactionRepository
import wallet5.InteractorProvider

class MakeTransactionUseCase(
    private val repository: TransactionRepository,
    private val legacyBridgeManager: InteractorProvider
) :
    UseCase<MakeTransactionUseCase.Params, Unit>() {

    data class Params(val amount: Double, val recipient: Recipient)

    override suspend fun doWork(parameters: Params) {
        /**
         * The !! throws if there is no user wallet, and the also block throws
         * IllegalArgumentException when denariusWalletId is null, so makeTransaction is not
         * reached without an ID.
         */
        val wallet = legacyBridgeManager.interactor.getUserWallet()!!.also { wallet ->
            wallet.denariusWalletId ?: throw IllegalArgumentException("Denarius Wallet ID is null")
        }

        /**
         * A wallet with no currency is sent as "UGX".
         */
        repository.makeTransaction(
            amount = parameters.amount,
            recipient = parameters.recipient,
            currency = wallet.currency ?: "UGX",
            walletId = wallet.denariusWalletId!!
        )
    }
}
