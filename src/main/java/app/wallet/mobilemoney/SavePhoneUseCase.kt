/*
 * Stores the given phone string through the phone repository exactly as it arrives, without the
 * plus prefix that GetSavedPhoneUseCase adds.
 */
package app.wallet.mobilemoney

import com.gartara.android_core.usecases.UseCase
import repository.PhoneRepository

class SavePhoneUseCase(private val repository: PhoneRepository) :
        UseCase<String, Unit>() {

    override suspend fun doWork(parameters: String) {
        return repository.savePhone(parameters)
    }
}
