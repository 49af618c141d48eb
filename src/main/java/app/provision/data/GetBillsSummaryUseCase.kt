/*
 * Suspending use case that takes no input and returns the billing repository's agent profile
 * result, typed as transaction limits.
 */
package app.provision.data

import com.gartara.android_core.usecases.UseCase
import app.billing.BillingRepository2
import app.model4.TransactionLimits

class GetBillsSummaryUseCase(private val repository: BillingRepository2) :  UseCase<Unit, TransactionLimits>() {
    override suspend fun doWork(parameters: Unit): TransactionLimits {
        return repository.fetchAgentProfile()
    }
}
