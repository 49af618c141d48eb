/*
 * Resolves the phone number to prefill: the saved default from ConfigurationRepository when
 * present, otherwise the user's own number from the legacy interactor, wrapped in a PhoneNumber.
 */
package com.gartara.buydata.domain.usecase

import com.gartara.android_core.usecases.ResultUseCase
import com.gartara.buydata.domain.model.PhoneNumber
import com.gartara.buydata.domain.repository.ConfigurationRepository
import wallet5.InteractorProvider

class GetDefaultPhoneNumberUseCase(
    private val configurationRepository: ConfigurationRepository,
    private val legacyBridgeManager: InteractorProvider
) : ResultUseCase<Unit, PhoneNumber>() {

    override suspend fun doWork(parameters: Unit): PhoneNumber {
        val defaultPhoneNumber = configurationRepository.getDefaultPhoneNumber()

        // Without a saved default, fall back to the user's own phone number
        val phoneNumber = defaultPhoneNumber?.value
            ?: run {
                // Only reached when no default is saved or its value is null, so the legacy lookup
                // is skipped otherwise.
                val userDetails = legacyBridgeManager.interactor.getUserDetails(false)
                userDetails.phoneNumber
            }

        // A fallback number is returned as it is and is not saved as the new default.
        return PhoneNumber(phoneNumber)
    }
}
