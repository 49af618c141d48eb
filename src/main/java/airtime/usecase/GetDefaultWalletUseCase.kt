/*
 * Fetches the user's wallet through the legacy interactor, passing false, and throws a
 * NullPointerException when none comes back.
 */
package airtime.usecase

import app.model4.UserWallet
import com.gartara.android_core.usecases.UseCase
import wallet5.InteractorProvider

class GetDefaultWalletUseCase(private val legacyBridgeManager: InteractorProvider) : UseCase<Unit, UserWallet>() {
    override suspend fun doWork(parameters: Unit): UserWallet {
        return legacyBridgeManager.interactor.getUserWallet(false)!!
    }
}
