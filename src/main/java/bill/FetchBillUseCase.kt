package bill

import app.billing.BillingRepository2
import com.gartara.android_core.usecases.UseCase
import dto.BillDetails

/**
 * Fetches one bill by its id through the billing repository.
 */
class FetchBillUseCase(private val billPaymentsRepository: BillingRepository2) : UseCase<String, BillDetails>() {

    override suspend fun doWork(parameters: String) =
        billPaymentsRepository.fetchBill(parameters)

}
