package airtime.purchase

import airtime.repository.AirtimeRepository
import com.gartara.android_core.usecases.UseCase

/** Keeps the number (with its country ISO code) as the one offered next time. */
class SavePhoneNumberUseCase(private val repository: AirtimeRepository) :
    UseCase<SavePhoneNumberUseCase.Params, Unit>() {

    data class Params(val countryCode: String, val phone: String)

    override suspend fun doWork(parameters: Params) = repository.savePhone(parameters.countryCode, parameters.phone)
}
