/*
 * Fetches all wallets and returns the first one flagged as the main wallet.
 */
package app.savings.usecases

import app.wallet.data.WalletRepository
import com.gartara.android_core.usecases.UseCase
import savings.SavingsWallet

class GetMainWalletUseCase(
    private val repository: WalletRepository
) : UseCase<Unit, SavingsWallet>() {

    override suspend fun doWork(parameters: Unit): SavingsWallet {
        // Throws NoSuchElementException when no wallet is flagged, and also when the list is
        // empty.
        return repository.getWallets().first { it.mainWallet }
    }
}
