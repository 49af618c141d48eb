/*
 * Passes a ValidateCustomerRef unchanged to BillingRepository2.fetchCustomer and returns its
 * result, typed as CustomerRef, from the suspending doWork.
 */
package bill

import app.billing.BillingRepository2
import com.gartara.android_core.usecases.UseCase
import merchant.CustomerRef

class ValidateCustomerRefUseCase(private val billPaymentsRepository: BillingRepository2) : UseCase<ValidateCustomerRef, CustomerRef>() {

    override suspend fun doWork(parameters: ValidateCustomerRef) =
        billPaymentsRepository.fetchCustomer(parameters)

}
