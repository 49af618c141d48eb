package app.provision.domain

import app.data.api.AccountApi2
import app.payment.MobileMoneyDepositConfig
import com.gartara.android_core.usecases.UseCase

/**
 * The deposit configuration kept on the device (currency, country, amount limits, number).
 */
class GetCachedConfigurationUseCase(private val source: AccountApi2) : UseCase<Unit, MobileMoneyDepositConfig>() {
    override suspend fun doWork(parameters: Unit): MobileMoneyDepositConfig = source.getAccountProfile()
}
