package bill

import bills.datasource.PrireMexRemoteDataSource
import billsmodels.FeeResponse
import com.gartara.android_core.usecases.UseCase
import wallet5.InteractorProvider

/**
 * Fetches the fee of a payment of the given amount from the remote data source.
 */
class GetBillUseCase(private val remoteDataSource: PrireMexRemoteDataSource, private val interactor: InteractorProvider) : UseCase<GetBillUseCase.Params, FeeResponse>() {

    data class Params(val amount: Double, val type: String, val subtype: String, val institution: String?)

    override suspend fun doWork(parameters: GetBillUseCase.Params) =
        remoteDataSource.getFees(parameters.amount, parameters.type, parameters.subtype, parameters.institution)

}
