package airtime.purchase

import airtime.repository.AirtimeRepository
import com.gartara.android_core.usecases.UseCase

/** Asks whether airtime may be sent to the number now; fails with a TimeLimitError if not. */
class CheckAirtimeTransactionUseCase(private val repository: AirtimeRepository) :
    UseCase<CheckAirtimeTransactionUseCase.Params, Unit>() {

    data class Params(val phone: String, val amount: Double)

    override suspend fun doWork(parameters: Params) = repository.checkAirtime(parameters.phone, parameters.amount)
}
