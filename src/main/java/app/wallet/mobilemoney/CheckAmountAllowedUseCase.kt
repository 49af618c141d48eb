/*
 * Asks the config repository whether a raw Double amount is allowed and returns its Boolean
 * answer, with no local check.
 */
package app.wallet.mobilemoney

import com.gartara.android_core.usecases.UseCase
import repository.ConfigRepository

class CheckAmountAllowedUseCase(private val configRepository: ConfigRepository) :
    UseCase<Double, Boolean>() {

    override suspend fun doWork(parameters: Double) = configRepository.isAmountAllowed(parameters)
}
