/*
 * Loads the list of Transaction2 entries from the transaction repository, takes no input, and
 * returns the list as the repository gives it.
 */
package app.wallet.mobilemoney

import com.gartara.android_core.usecases.UseCase
import model.Transaction2
import repository.TransactionRepository

class GetTransactionHistoryUseCase(private val repository: TransactionRepository) :
    UseCase<Unit, List<Transaction2>>() {

    override suspend fun doWork(parameters: Unit) =
        repository.getTransactionHistory()
}
