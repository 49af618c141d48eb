/*
 * Delegates straight to the repository's nuke, with no parameters and no result.
 */
package app.savings.usecases

import app.wallet.data.WalletRepository
import com.gartara.android_core.usecases.UseCase

class NukeUseCase2(private val repository: WalletRepository) : UseCase<Unit, Unit>() {
    override suspend fun doWork(parameters: Unit) =
        repository.nuke()
}
