/*
 * Moves an amount into or out of a savings wallet by routing to the repository's deposit or
 * withdraw according to the transfer direction.
 */
package app.savings.usecases

import app.wallet.data.WalletRepository
import com.gartara.android_core.usecases.UseCase
import savings.SavingsWallet
import savings.TransferDirection

class TransferUseCase(private val repository: WalletRepository):
UseCase<TransferUseCase.Params, Unit>() {

    override suspend fun doWork(parameters: Params) {
        when (parameters.transferType) {
            TransferDirection.WITHDRAW -> repository.withdraw(parameters.wallet, parameters.amount)
            TransferDirection.DEPOSIT -> repository.deposit(parameters.wallet, parameters.amount)
        }
    }

    /**
     * The amount is a Long and is passed on as-is, with no sign or range check here.
     */
    data class Params(
        val wallet: SavingsWallet,
        val amount: Long,
        val transferType: TransferDirection
    )
}
