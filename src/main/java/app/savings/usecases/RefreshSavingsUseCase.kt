/*
 * Loads the user wallet summary, reading from remote only when Params asks for it, which defaults
 * to false.
 */
package app.savings.usecases

import app.model4.UserWallet
import app.wallet.data.WalletRepository
import com.gartara.android_core.usecases.UseCase

class RefreshSavingsUseCase(private val repository: WalletRepository): UseCase<RefreshSavingsUseCase.Params, UserWallet>() {

    data class Params(val fromRemote: Boolean = false)

    override suspend fun doWork(parameters: Params): UserWallet {
        /**
         * The !! makes a null summary throw a NullPointerException instead of returning it.
         */
        return repository.loadSummary(parameters.fromRemote)!!
    }
}
