/*
 * Forwards Params.phone unchanged to PhoneRepository.validateCustomer and returns its nullable
 * Recipient as the use-case result.
 */
package usecase

import com.gartara.android_core.usecases.UseCase
import model.Recipient
import repository.PhoneRepository

/** Checks a mobile-money number's holder. */
class ValidateCustomerUseCase(private val repository: PhoneRepository) :
    UseCase<ValidateCustomerUseCase.Params, Recipient?>() {
    data class Params(val phone: String)

    override suspend fun doWork(parameters: Params) = repository.validateCustomer(parameters.phone)
}
