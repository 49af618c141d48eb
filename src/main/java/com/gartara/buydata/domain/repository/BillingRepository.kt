/*
 * Suspending billing contract: validateCustomer turns a phone number, provider and bundle into an
 * Invoice, and purchase later takes that Invoice with the user's details and a wallet ID.
 */
package com.gartara.buydata.domain.repository

import com.gartara.buydata.domain.model.BillDetails
import com.gartara.buydata_api.domain.DataBundle
import com.gartara.buydata_api.domain.DataProvider
import com.gartara.buydata_api.domain.Invoice
import app.model4.UserDetails

interface BillingRepository {
    suspend fun validateCustomer(
        phoneNumber: String,
        forProvider: DataProvider,
        selectedBundle: DataBundle
    ): Invoice

    suspend fun getBillDetails(
        id: String
    ): BillDetails

    suspend fun purchase(invoice: Invoice, userDetails: UserDetails, walletId: String)
}
