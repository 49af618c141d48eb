/*
 * Adds an amount to the savings wallet of the given type, syncs the repository's wallets, and then
 * returns the wallet that the add step produced.
 */
package app.savings.usecases

import app.wallet.data.WalletRepository
import com.gartara.android_core.usecases.UseCase
import savings.SavingsType
import savings.SavingsWallet

class CreateSavingsWalletUseCase(
    private val repository: WalletRepository
) : UseCase<CreateSavingsWalletUseCase.Params, SavingsWallet>() {

    override suspend fun doWork(parameters: Params): SavingsWallet {
        val newSavingsWallet = repository.addAmountToType(
            type = parameters.type,
            addedAmount = parameters.addedAmount
        )
        // If syncing throws, the updated wallet is never returned to the caller.
        repository.syncWallets()
        return newSavingsWallet
    }

    data class Params(val type: SavingsType, val addedAmount: Int)
}
