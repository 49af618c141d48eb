/*
 * Checks whether the user's wallet balance is at least the opening balance. A null wallet counts
 * as 0.0, so it passes only when the opening amount is zero or less, and equal amounts pass.
 */
package app.savings.usecases

import com.gartara.android_core.usecases.UseCase
import wallet5.InteractorProvider

class CheckCanCreateWalletUseCase(
    private val legacyBridgeManager: InteractorProvider,
    private val getOpeningBalanceUseCase: GetOpeningBalanceUseCase
) : UseCase<Unit, Boolean>() {

    override suspend fun doWork(parameters: Unit): Boolean {
        val openingBalance = getOpeningBalanceUseCase.invokeStateless(Unit).amount
        val userWallets = legacyBridgeManager.interactor.getUserWallet()
        return (userWallets?.balance ?: 0.0) >= openingBalance
    }
}
