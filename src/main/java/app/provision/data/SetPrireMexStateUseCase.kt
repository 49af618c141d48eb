/*
 * Suspending use case that stores the given flag as the billing-enabled state in the billing
 * repository.
 */
package app.provision.data

import com.gartara.android_core.usecases.UseCase
import app.billing.BillingRepository2

class SetPrireMexStateUseCase(private val billPaymentsRepository: BillingRepository2) : UseCase<Boolean, Unit>() {
    override suspend fun doWork(parameters: Boolean)  {
        billPaymentsRepository.setBillingEnabled(parameters)
    }
}
