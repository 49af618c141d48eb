/*
 * Suspending use case that loads a courier's wallet from the billing repository; Params carries
 * only the courier id, which is passed through unchanged.
 */
package app.provision.data

import com.gartara.android_core.usecases.UseCase
import app.billing.BillingRepository2
import com.gartara.domain.entity.wallet.CourierWallet

class GetCourierWalletUseCase(private val repository: BillingRepository2) :
    UseCase<GetCourierWalletUseCase.Params, CourierWallet>() {
    override suspend fun doWork(parameters: GetCourierWalletUseCase.Params): CourierWallet {
        return repository.fetchCourier(parameters.courierId)
    }

    data class Params(val courierId: String)
}
