/*
 * Saves a raw phone number string as the default, wrapped in PhoneNumber, so
 * GetDefaultPhoneNumberUseCase returns it instead of the user's own number.
 */
package com.gartara.buydata.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.buydata.domain.model.PhoneNumber
import com.gartara.buydata.domain.repository.ConfigurationRepository

class SaveDefaultPhoneNumberUseCase(
    private val configurationRepository: ConfigurationRepository
) : UseCase<SaveDefaultPhoneNumberUseCase.Parameters, Unit>() {

    data class Parameters(
        val phoneNumber: String
    )

    override suspend fun doWork(parameters: Parameters) {
        configurationRepository.saveDefaultPhoneNumber(PhoneNumber(parameters.phoneNumber))
    }
}
