/*
 * Suspending use case that fetches an agent's commission by passing the amount, type, subtype and
 * optional institution unchanged to the billing repository.
 */
package app.provision.data

import com.gartara.android_core.usecases.UseCase
import app.billing.BillingRepository2
import com.gartara.domain.entity.commission.AgentCommission

class GetAgentCommissionUseCase(private val repository: BillingRepository2) :
    UseCase<GetAgentCommissionParams, AgentCommission>() {
    override suspend fun doWork(parameters: GetAgentCommissionParams): AgentCommission {
       return repository.fetchAgentCommission(parameters)
    }
}
