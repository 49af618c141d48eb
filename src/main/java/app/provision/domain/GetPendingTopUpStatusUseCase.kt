package app.provision.domain

import app.data.api.WalletApi
import com.gartara.android_core.usecases.UseCase
import topup.model.PendingTopUp2

/**
 * Whether a mobile-money top-up of the driver is still pending.
 */
class GetPendingTopUpStatusUseCase(private val source: WalletApi) : UseCase<Unit, PendingTopUp2>() {
    override suspend fun doWork(parameters: Unit): PendingTopUp2 = source.getWalletSummary()
}
