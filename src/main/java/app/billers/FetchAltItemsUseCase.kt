/*
 * Use case that takes no input and returns the result of fetchPendingBills from BillingRepository2
 * as a list of Biller.
 */
package app.billers

import app.billing.BillingRepository2
import wb.Biller
import com.gartara.android_core.usecases.UseCase

class FetchAltItemsUseCase(private val repository: BillingRepository2) :
    UseCase<Unit, List<Biller>>() {
    override suspend fun doWork(parameters: Unit): List<Biller> {
        return repository.fetchPendingBills()
    }
}
