/*
 * Exposes NukeUseCase2 as a WalletInteractor: nuke() runs the use case statelessly with Unit.
 */
package savings.wiring

import app.savings.usecases.NukeUseCase2
import wallet.WalletInteractor

class NukeUseCaseAdapter(private val useCase: NukeUseCase2) : WalletInteractor {
    override suspend fun nuke() {
        useCase.invokeStateless(Unit)
    }
}
