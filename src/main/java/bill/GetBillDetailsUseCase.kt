package bill

import app.bill.RecentBill
import app.billing.BillingRepository2
import billsrequests.RecentBillsParams
import com.gartara.android_core.usecases.UseCase
import wallet5.InteractorProvider

/**
 * Fetches the recent bills of a merchant through the billing repository.
 */
class GetBillDetailsUseCase(private val billPaymentsRepository: BillingRepository2, private val interactor: InteractorProvider) : UseCase<RecentBillsParams, List<RecentBill>>() {

    override suspend fun doWork(parameters: RecentBillsParams) =
        billPaymentsRepository.fetchRecentBills(parameters)

}
