/*
 * Returns the user's phone number with a leading plus sign. The saved value from the repository
 * comes first, and the legacy interactor's user details are used only when nothing is saved.
 */
package app.wallet.mobilemoney

import com.gartara.android_core.usecases.UseCase
import repository.PhoneRepository
import wallet5.InteractorProvider

class GetSavedPhoneUseCase(
        private val repository: PhoneRepository,
        private val legacyBridgeManager: InteractorProvider
) :
        UseCase<Unit, String>() {

    override suspend fun doWork(parameters: Unit): String {
        // A null from getSavedPhone triggers the fallback, and a null phoneNumber there becomes an
        // empty string, which ends up as "+".
        val phone = repository.getSavedPhone()
                ?: legacyBridgeManager.interactor.getUserDetails(false).phoneNumber.orEmpty()
        // "12345" becomes "+12345", while "+12345" is returned as is.
        return when (phone.startsWith("+")) {
            true -> phone
            else -> "+$phone"
        }
    }
}
