/*
 * Forwards a transfer's network, phone, account name and amount to the transaction repository's
 * limit check. doWork returns Unit, so any value checkTransactionLimits produces is dropped, and a
 * failed check can reach callers only as an exception.
 */
package app.wallet.mobilemoney

import com.gartara.android_core.usecases.UseCase
import repository.TransactionRepository

class CheckTransactionLimitsUseCase(private val repository: TransactionRepository) :
    UseCase<CheckTransactionLimitsUseCase.Params, Unit>() {

    data class Params(val network: String, val phone: String, val accountName: String, val amount: Double)

    override suspend fun doWork(parameters: Params) {
        /**
         * Named arguments match the four fields to the repository's parameters by name rather than
         * by position.
         */
        repository.checkTransactionLimits(
            network = parameters.network,
            phone = parameters.phone,
            accountName = parameters.accountName,
            amount = parameters.amount
        )
    }
}
