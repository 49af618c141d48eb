/*
 * Completes a purchase for an Invoice: gathers the user details and wallet from the legacy
 * interactor, sends them with the invoice to BillingRepository.purchase, then calls getUserWallet
 * again.
 */
package com.gartara.buydata.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.buydata.domain.repository.BillingRepository
import com.gartara.buydata_api.domain.Invoice
import wallet5.InteractorProvider
import java.security.InvalidParameterException

class PurchaseUseCase(
    private val repository: BillingRepository,
    private val legacyBridgeManager: InteractorProvider
) : UseCase<PurchaseUseCase.Parameters, Unit>() {

    data class Parameters(
        val invoice: Invoice
    )

    override suspend fun doWork(parameters: Parameters) {
        val userDetails = legacyBridgeManager.interactor.getUserDetails(false)
        val userWallet = legacyBridgeManager.interactor.getUserWallet(false)
        /**
         * A missing wallet or a null denariusWalletId throws InvalidParameterException before
         * purchase is called.
         */
        val walletId = userWallet?.denariusWalletId
            ?: throw InvalidParameterException("Denarius Wallet ID is Null")
        repository.purchase(
            parameters.invoice,
            userDetails,
            walletId
        )
        /**
         * Runs only if purchase did not throw, and its result is discarded.
         */
        legacyBridgeManager.interactor.getUserWallet(true)
    }
}
