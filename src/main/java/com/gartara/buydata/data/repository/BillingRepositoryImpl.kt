/*
 * Implements billing over two Retrofit services: the invoicing service validates a customer and
 * yields an Invoice, and the other service submits the purchase as a wallet withdrawal and reads a
 * transaction back as BillDetails. Bundle details travel as one pipe-separated string, which
 * getBillDetails splits apart. Validation failures go through ErrorMapper, and HTTP 422 is
 * surfaced as InvalidPhoneNumber.
 */
package com.gartara.buydata.data.repository

import app.errors.ErrorMapper
import app.errors.MoneyFormatter
import app.model4.UserDetails
import com.gartara.buydata.data.entity.BillRequest
import com.gartara.buydata.data.entity.DestinationRequest
import com.gartara.buydata.data.entity.MetadataRequest
import com.gartara.buydata.data.entity.SourceRequest
import com.gartara.buydata.data.entity.ValidateCustomerRequest
import com.gartara.buydata.data.entity.ValidateCustomerRequestPayload
import com.gartara.buydata.data.entity.WalletRequest
import com.gartara.buydata.data.entity.WithdrawRequest
import com.gartara.buydata.data.entity.WithdrawRequestWrapper
import com.gartara.buydata.data.entity.toDomain
import com.gartara.buydata.data.remote.DenariusRetrofitService
import com.gartara.buydata.data.remote.InvoicingRetrofitService
import com.gartara.buydata.domain.model.BillDetails
import com.gartara.buydata.domain.model.InvalidPhoneNumber
import com.gartara.buydata.domain.repository.BillingRepository
import com.gartara.buydata_api.domain.DataBundle
import com.gartara.buydata_api.domain.DataProvider
import com.gartara.buydata_api.domain.Invoice
import java.text.SimpleDateFormat
import java.util.Locale

class BillingRepositoryImpl(
    private val invoicingRetrofitService: InvoicingRetrofitService,
    private val denariusRetrofitService: DenariusRetrofitService,
) : BillingRepository {

    /**
     * Joins the parts with '|' and leaves out a null or empty description, so ("b1", "1GB", "30
     * days") gives "b1|1GB|30 days" and ("b1", "1GB") gives "b1|1GB".
     */
    private fun composeBundleName(bundleId: String, bundleName: String, bundleDescription: String? = null): String {
        val bundleDetails = mutableListOf(bundleId, bundleName)
        if (!bundleDescription.isNullOrEmpty()){
            bundleDetails.add(bundleDescription)
        }
        return bundleDetails.joinToString("|")
    }

    // bundleId, bundleName, perks
    private fun decomposeBundleName(encodedBundleName: String): Triple<String, String, List<String>> {
        // "b1|1GB|30 days|Night" yields ("b1", "1GB", ["30 days", "Night"]); a value with fewer
        // than two segments makes index 1 throw IndexOutOfBoundsException.
        val bundleDetails = encodedBundleName.split("|")
        return Triple(bundleDetails[0], bundleDetails[1], bundleDetails.drop(2))
    }

    override suspend fun getBillDetails(id: String): BillDetails {
        val response = denariusRetrofitService.getBillDetails(id).response
        val bundleDetails = decomposeBundleName(response.details.metaData.billDetails)
        val merchant = response.details.destination.details.merchant
        val dataProvider = DataProvider(
            id = "",
            name = merchant,
            displayName = merchant,
            logoUrl = "https://sblogos.s3.eu-west-1.amazonaws.com/images/bill_merchants/$merchant.png",
            bundles = listOf()
        )
        // The price is the original amount passed through MoneyFormatter, and the currency is
        // carried over as received.
        val dataBundle = DataBundle(
            id = bundleDetails.first,
            name = bundleDetails.second,
            description = bundleDetails.second,
            perks =  bundleDetails.third,
            price = MoneyFormatter.format(response.details.metaData.originalAmount.amount),
            priceCurrency = response.details.metaData.originalAmount.currency
        )
        // A missing payment fee counts as 0.0: an amount of 1050.0 with paymentFee 50.0 gives fee
        // 1000.0 and processingFee 50.0. The date is parsed with the default locale and time zone,
        // and text whose start does not match the pattern throws ParseException.
        return BillDetails(
            product = dataProvider,
            plan = dataBundle,
            billNumber = response.details.destination.details.customerRef,
            fee = response.details.metaData.originalAmount.amount - (response.details.metaData.paymentFee ?: 0.0),
            processingFee = (response.details.metaData.paymentFee ?: 0.0),
            currency = response.details.metaData.originalAmount.currency,
            reference = response.id,
            date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(response.details.date)
        )
    }

    /**
     * Sends a withdrawal from the given wallet to the bill merchant; nothing is returned, so
     * success shows only as the absence of an exception.
     */
    override suspend fun purchase(invoice: Invoice,
                                  userDetails: UserDetails,
                                  walletId: String
                                  ) {
        // The user's phone number goes into vendor, the customer reference into merchant and the
        // bundle id into billDetails; toInt truncates these amounts and the net amount, so 99.9
        // becomes 99.
        val destinationRequest =
            DestinationRequest(
                currency = invoice.currency,
                details =  BillRequest(
                    vendor = userDetails.phoneNumber,
                    merchant = invoice.customerReference,
                    merchantPrice = invoice.interSwitchFee.toInt(),
                    paymentFee = invoice.fee.toInt(),
                    billDetails = invoice.bundle.id,
                    vendorRef = invoice.requestReference,
                    vendorTxId = invoice.transactionReference,
                    product = invoice.provider.name
                ))
        val sourceRequest =
            SourceRequest(details = WalletRequest(walletId = walletId))
        val metadataRequest = MetadataRequest(invoice.provider.displayName)
        val request =
            WithdrawRequest(
                amount = invoice.netAmount.toInt(),
                currency = invoice.currency,
                destination = destinationRequest,
                source = sourceRequest,
                metaData = metadataRequest)

        return denariusRetrofitService.purchase(WithdrawRequestWrapper(request))
    }

    override suspend fun validateCustomer(
        phoneNumber: String,
        forProvider: DataProvider,
        selectedBundle: DataBundle
    ): Invoice {
        try {
            // Commas are stripped before parsing, so "1,500.00" becomes 1500.0; a price that still
            // fails to parse is sent as a null amount.
            val request = ValidateCustomerRequest(
                customer = ValidateCustomerRequestPayload(
                    customer_ref = phoneNumber,
                    amount = selectedBundle.price.replace(",","").toDoubleOrNull(),
                    product = selectedBundle.id,
                    currency = selectedBundle.priceCurrency
                )
            )

            return invoicingRetrofitService.validateCustomer(request).toDomain(forProvider, selectedBundle)
        } catch (e: Throwable){
            // Any Throwable, not only HTTP errors, goes to ErrorMapper, and its result is thrown;
            // if the lambda runs with status 422, it throws InvalidPhoneNumber itself, and the
            // when leaves other statuses unhandled.
            throw ErrorMapper.mapHttpError(e) { _, status, _ ->
                when(status) {
                    422 -> throw InvalidPhoneNumber
                }
            }
        }
    }
}
