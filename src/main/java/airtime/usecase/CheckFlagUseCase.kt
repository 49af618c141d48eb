/*
 * Asks the repository whether its flag is enabled and returns that Boolean, taking no input.
 */
package airtime.usecase

import airtime.repository.AirtimeRepository
import com.gartara.android_core.usecases.UseCase

internal class CheckFlagUseCase(private val repository: AirtimeRepository) : UseCase<Unit, Boolean>() {
    override suspend fun doWork(parameters: Unit): Boolean {
        return repository.isFlagEnabled()
    }
}
