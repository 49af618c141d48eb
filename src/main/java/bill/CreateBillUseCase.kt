/*
 * doWork forwards the LoanParams unchanged to createLoan on PrireMexRemoteDataSource and returns
 * that call's Unit result, so the use case adds no step of its own.
 */
package bill

import bills.datasource.PrireMexRemoteDataSource
import billsrequests.LoanParams
import com.gartara.android_core.usecases.UseCase
import wallet5.InteractorProvider

/**
 * Creates a loan repayment on the remote data source.
 */
class CreateBillUseCase(private val remoteDataSource: PrireMexRemoteDataSource, private val interactor: InteractorProvider) : UseCase<LoanParams, Unit>() {

    override suspend fun doWork(parameters: LoanParams) =
        remoteDataSource.createLoan(parameters)

}
