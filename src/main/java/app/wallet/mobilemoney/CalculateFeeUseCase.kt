/*
 * Wraps the repository's fee calculation as a suspend use case: the amount in Params goes straight
 * to calculateFee, and its Double result comes back unchanged.
 */
package app.wallet.mobilemoney

import com.gartara.android_core.usecases.UseCase
import repository.TransactionRepository

class CalculateFeeUseCase(private val repository: TransactionRepository) :
    UseCase<CalculateFeeUseCase.Params, Double>() {

    data class Params(val amount: Double)

    override suspend fun doWork(parameters: Params) = repository.calculateFee(parameters.amount)
}
