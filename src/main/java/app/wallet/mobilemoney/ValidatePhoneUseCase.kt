package app.wallet.mobilemoney

import app.model4.TransactionLimits
import com.gartara.android_core.usecases.UseCase
import repository.TransactionRepository

class ValidatePhoneUseCase(private val repository: TransactionRepository) :
    UseCase<ValidatePhoneUseCase.Params, TransactionLimits>() {

    data class Params(val phoneNumber: String?)

    /**
     * Yields the TransactionLimits the repository returns for this number; no local format check
     * happens here.
     */
    override suspend fun doWork(parameters: Params) =
        repository.validatePhone(parameters.phoneNumber)
}
