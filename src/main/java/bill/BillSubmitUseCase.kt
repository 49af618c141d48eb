/*
 * doWork passes the NewBill unchanged to createBill on BillingRepository2 and returns the
 * CreateBillResult that call produces as the use case's result.
 */
package bill

import app.billing.BillingRepository2
import com.gartara.android_core.usecases.UseCase
import dto.CreateBillResult
import wallet5.InteractorProvider

/**
 * Submits a new bill through the billing repository.
 */
class BillSubmitUseCase(private val interactor: InteractorProvider, private val billPaymentsRepository: BillingRepository2) : UseCase<NewBill, CreateBillResult>() {

    override suspend fun doWork(parameters: NewBill) =
        billPaymentsRepository.createBill(parameters)

}
