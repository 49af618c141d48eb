/*
 * Loads the savings wallets and returns them unchanged, after a side effect chosen by whether the
 * list is empty.
 */
package app.savings.usecases

import app.wallet.data.WalletRepository
import com.gartara.android_core.usecases.UseCase
import savings.SavingsWallet

class GetSavingWalletsUseCase(private val repository: WalletRepository):
    UseCase<Unit, List<SavingsWallet>>() {

    override suspend fun doWork(parameters: Unit): List<SavingsWallet> {
        return repository.getSavingWallets().also {
            // A non-empty list triggers a sync, and an empty one clears local data.
            if (it.isNotEmpty())
                repository.syncWallets()
            else
                repository.clearLocalData()
        }
    }
}
