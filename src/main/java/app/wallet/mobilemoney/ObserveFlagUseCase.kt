/*
 * Exposes the config repository's observeFlag stream of nullable Booleans through SubjectUseCase's
 * createObservable hook, and takes no input.
 */
package app.wallet.mobilemoney

import com.gartara.android_core.usecases.SubjectUseCase
import repository.ConfigRepository

class ObserveFlagUseCase(private val repository: ConfigRepository) : SubjectUseCase<Unit, Boolean?>() {

    override fun createObservable(parameters: Unit) = repository.observeFlag()
}
