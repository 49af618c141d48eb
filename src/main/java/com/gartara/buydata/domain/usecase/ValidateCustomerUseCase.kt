/*
 * Validation comes first: doWork asks the billing repository for an invoice and, only if that call
 * returns, may save the number as the default before handing the invoice back.
 */
package com.gartara.buydata.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.buydata.domain.repository.BillingRepository
import com.gartara.buydata_api.domain.DataBundle
import com.gartara.buydata_api.domain.DataProvider
import com.gartara.buydata_api.domain.Invoice

/**
 * Asks the biller for an invoice for the bundle and number; a valid number is saved as the
 * default when asked.
 */
class ValidateCustomerUseCase(
    private val billingRepository: BillingRepository,
    private val saveDefaultPhoneNumberUseCase: SaveDefaultPhoneNumberUseCase
) : UseCase<ValidateCustomerUseCase.Parameters, Invoice>() {

    data class Parameters(
        val phoneNumber: String,
        val bundle: DataBundle?,
        val provider: DataProvider?,
        val setAsDefaultBillingNumber: Boolean
    )

    override suspend fun doWork(parameters: Parameters): Invoice {
        /**
         * requireNotNull throws IllegalArgumentException on a null provider or bundle, so the
         * repository is never called without both.
         */
        val invoice = billingRepository.validateCustomer(
            parameters.phoneNumber,
            requireNotNull(parameters.provider),
            requireNotNull(parameters.bundle)
        )
        if (parameters.setAsDefaultBillingNumber) {
            // Runs only after validation succeeds, so a number whose validation throws is never
            // saved.
            saveDefaultPhoneNumberUseCase.invokeStateless(
                SaveDefaultPhoneNumberUseCase.Parameters(parameters.phoneNumber)
            )
        }
        return invoice
    }
}
