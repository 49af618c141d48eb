/*
 * Records through the config repository that the feature was visited. It takes no input and
 * returns Unit.
 */
package app.wallet.mobilemoney

import com.gartara.android_core.usecases.UseCase
import repository.ConfigRepository

class SetFeatureVisitedUseCase(private val repository: ConfigRepository) :
    UseCase<Unit, Unit>() {

    override suspend fun doWork(parameters: Unit) = repository.setFeatureVisited()
}
