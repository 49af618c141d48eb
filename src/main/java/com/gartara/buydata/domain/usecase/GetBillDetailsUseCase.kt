/*
 * Fetches the bill details for one ID from BillingRepository, wrapping the call in retryBackoff.
 */
package com.gartara.buydata.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.buydata.core.retryBackoff
import com.gartara.buydata.domain.model.BillDetails
import com.gartara.buydata.domain.repository.BillingRepository

class GetBillDetailsUseCase(
    private val repository: BillingRepository
) : UseCase<GetBillDetailsUseCase.Parameters, BillDetails>() {

    data class Parameters(
        val id: String
    )

    override suspend fun doWork(parameters: Parameters): BillDetails {
        /**
         * retryBackoff is called here without arguments, while GetProvidersUseCase passes 4.
         */
        return retryBackoff {
            repository.getBillDetails(parameters.id)
        }
    }
}
