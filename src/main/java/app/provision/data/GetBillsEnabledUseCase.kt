/*
 * Suspending use case that takes no input and asks the billing repository whether billing is
 * enabled.
 */
package app.provision.data

import com.gartara.android_core.usecases.UseCase
import app.billing.BillingRepository2

class GetBillsEnabledUseCase(private val billPaymentsRepository: BillingRepository2) :  UseCase<Unit, Boolean>() {
    override suspend fun doWork(parameters: Unit): Boolean {
        return billPaymentsRepository.isBillingEnabled()
    }
}
