/*
 * Deletes a wallet by id through the repository; a null walletId throws NullPointerException at !!
 * before deletion.
 */
package app.savings.usecases

import app.wallet.data.WalletRepository
import com.gartara.android_core.usecases.UseCase

class CloseAccountUseCase(
    private val repository: WalletRepository
) : UseCase<CloseAccountUseCase.Parameters, Unit>() {

    override suspend fun doWork(parameters: Parameters) {
        repository.deleteWallet(parameters.walletId!!)
    }

    data class Parameters(val walletId: String?)
}
