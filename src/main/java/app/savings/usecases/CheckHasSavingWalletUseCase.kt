/*
 * Answers from the repository's pending-sync flag: true at once if a sync is pending, otherwise it
 * runs GetSavingWalletsUseCase and returns the flag read afterwards.
 */
package app.savings.usecases

import app.wallet.data.WalletRepository
import com.gartara.android_core.usecases.UseCase

class CheckHasSavingWalletUseCase(
    private val repository: WalletRepository,
    private val getSavingWalletsUseCase: GetSavingWalletsUseCase
) : UseCase<Unit, Boolean>() {

    override suspend fun doWork(parameters: Unit): Boolean {
        if (repository.isSyncPending()) {
            return true
        } else {
            getSavingWalletsUseCase.invokeStateless(Unit)
        }
        return repository.isSyncPending()
    }
}
