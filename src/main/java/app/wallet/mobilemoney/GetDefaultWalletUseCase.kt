/*
 * Takes no input and returns the UserWallet the config repository reports as the default, passing
 * it through unchanged.
 */
package app.wallet.mobilemoney

import app.model4.UserWallet
import com.gartara.android_core.usecases.UseCase
import repository.ConfigRepository

class GetDefaultWalletUseCase(private val repository: ConfigRepository) :
    UseCase<Unit, UserWallet>() {

    override suspend fun doWork(parameters: Unit) = repository.getDefaultWallet()
}
