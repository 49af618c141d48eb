package app.provision.domain

import app.data.api.AccountApi2
import app.data.api.FeeApi
import com.gartara.android_core.usecases.UseCase
import transactions.FeeSchedule

/**
 * The top-up commission in the currency of the deposit configuration.
 */
class GetFeesUseCase(private val source: FeeApi, private val second: AccountApi2) : UseCase<Unit, FeeSchedule>() {
    override suspend fun doWork(parameters: Unit): FeeSchedule =
        source.getFees(second.getAccountProfile().currency.orEmpty())
}
