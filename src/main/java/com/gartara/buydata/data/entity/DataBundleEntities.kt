/*
 * Gson models of the buy-data request and answer bodies, with mappers from answers to domain
 * types: a providers listing becomes a DataProvider list, and a customer check becomes an Invoice
 * tied to the chosen provider and bundle. Request models nest one class per level of JSON object.
 * Gson fills fields by reflection and does not honour Kotlin nullability, so a missing key behind
 * a non-null type can still arrive as null.
 */
package com.gartara.buydata.data.entity

import com.gartara.buydata_api.domain.DataBundle
import com.gartara.buydata_api.domain.DataProvider
import com.gartara.buydata_api.domain.Invoice
import com.google.gson.annotations.SerializedName

/**
 * GET merchant_providers?category_name=data: the providers with their bundles.
 */
data class ServiceResponseWrapper(
    @SerializedName("response") val response: List<DataProviderResponse>
)

data class DataProviderResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("logo_url") val logoUrl: String?,
    @SerializedName("bundles") val bundles: List<DataBundleResponse>?
)

/**
 * price is kept as text and handed to the domain bundle unchanged.
 */
data class DataBundleResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("perks") val perks: List<String>?,
    @SerializedName("price") val price: String,
    @SerializedName("price_currency") val priceCurrency: String
)

/**
 * Keeps the server's order. A provider named "X" with no display_name, logo_url or bundles maps to
 * displayName "X", logoUrl "" and no bundles. Missing bundle descriptions and perks become "" and
 * an empty list, and an empty response gives an empty list.
 */
fun ServiceResponseWrapper.toDomain(): List<DataProvider> = response.map { provider ->
    DataProvider(
        id = provider.id,
        name = provider.name,
        displayName = provider.displayName ?: provider.name,
        logoUrl = provider.logoUrl ?: "",
        bundles = provider.bundles.orEmpty().map { bundle ->
            DataBundle(
                id = bundle.id,
                name = bundle.name,
                description = bundle.description ?: "",
                perks = bundle.perks.orEmpty(),
                price = bundle.price,
                priceCurrency = bundle.priceCurrency
            )
        }
    )
}

/**
 * POST bills/validate_customer body.
 */
data class ValidateCustomerRequest(
    @SerializedName("customer") val customer: ValidateCustomerRequestPayload
)

/**
 * amount is optional; Gson leaves null fields out of the JSON unless its instance enables
 * serializeNulls.
 */
data class ValidateCustomerRequestPayload(
    @SerializedName("customer_ref") val customer_ref: String,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("product") val product: String,
    @SerializedName("currency") val currency: String
)

/**
 * POST bills/validate_customer answer.
 */
data class CustomerResponseWrapper(
    @SerializedName("response") val response: CustomerResponse
)

/**
 * The fee and amount fields are required numbers, while the name and the three optional references
 * may be null.
 */
data class CustomerResponse(
    @SerializedName("customer_name") val customerName: String?,
    @SerializedName("customer_ref") val customerReference: String,
    @SerializedName("proper_customer_ref") val properCustomerReference: String?,
    @SerializedName("inter_switch_fee") val interSwitchFee: Double,
    @SerializedName("fee") val fee: Double,
    @SerializedName("gross_amount") val grossAmount: Double,
    @SerializedName("net_amount") val netAmount: Double,
    @SerializedName("request_ref") val requestReference: String?,
    @SerializedName("transaction_ref") val transactionReference: String?,
    @SerializedName("currency") val currency: String
)

/**
 * properCustomerReference falls back to customer_ref: with customer_ref "123" and no
 * proper_customer_ref, both fields are "123". The other optional references stay null.
 */
fun CustomerResponseWrapper.toDomain(provider: DataProvider, bundle: DataBundle): Invoice = Invoice(
    customerName = response.customerName,
    customerReference = response.customerReference,
    properCustomerReference = response.properCustomerReference ?: response.customerReference,
    interSwitchFee = response.interSwitchFee,
    fee = response.fee,
    grossAmount = response.grossAmount,
    netAmount = response.netAmount,
    requestReference = response.requestReference,
    transactionReference = response.transactionReference,
    currency = response.currency,
    provider = provider,
    bundle = bundle
)

/**
 * POST /api/v1/withdrawals body: the wallet pays the bill.
 */
data class WithdrawRequestWrapper(
    @SerializedName("withdrawal") val withdrawal: WithdrawRequest
)

/**
 * amount is an Int, as are the fee fields of BillRequest, while Invoice holds Doubles, so whoever
 * builds this decides how amounts are rounded.
 */
data class WithdrawRequest(
    @SerializedName("amount") val amount: Int,
    @SerializedName("currency") val currency: String,
    @SerializedName("destination") val destination: DestinationRequest,
    @SerializedName("source") val source: SourceRequest,
    @SerializedName("metaData") val metaData: MetadataRequest
)

data class DestinationRequest(
    @SerializedName("currency") val currency: String,
    @SerializedName("details") val details: BillRequest
)

/**
 * vendor, vendorRef and vendorTxId may be null, and Gson's default settings then omit them.
 */
data class BillRequest(
    @SerializedName("vendor") val vendor: String?,
    @SerializedName("merchant") val merchant: String,
    @SerializedName("merchantPrice") val merchantPrice: Int,
    @SerializedName("paymentFee") val paymentFee: Int,
    @SerializedName("billDetails") val billDetails: String,
    @SerializedName("vendorRef") val vendorRef: String?,
    @SerializedName("vendorTxId") val vendorTxId: String?,
    @SerializedName("product") val product: String
)

data class SourceRequest(
    @SerializedName("details") val details: WalletRequest
)

/**
 * The source wallet is named only by its id.
 */
data class WalletRequest(
    @SerializedName("walletId") val walletId: String
)

data class MetadataRequest(
    @SerializedName("provider") val provider: String
)

/**
 * GET /api/v1/transactions/{id} answer for a data purchase.
 */
data class BillDetailsResponseWrapper(
    @SerializedName("response") val response: BillDetailsResponse
)

/**
 * In the details answer, merchant and customer reference sit at
 * response.details.destination.details.
 */
data class BillDetailsResponse(
    @SerializedName("id") val id: String,
    @SerializedName("details") val details: BillTransactionDetails
)

data class BillTransactionDetails(
    @SerializedName("date") val date: String,
    @SerializedName("destination") val destination: BillDestination,
    @SerializedName("metaData") val metaData: BillMetaData
)

data class BillDestination(
    @SerializedName("details") val details: BillDestinationDetails
)

data class BillDestinationDetails(
    @SerializedName("merchant") val merchant: String,
    @SerializedName("customerRef") val customerRef: String
)

/**
 * The amount sits under originalAmount with its own currency; paymentFee may be absent.
 */
data class BillMetaData(
    @SerializedName("billDetails") val billDetails: String,
    @SerializedName("originalAmount") val originalAmount: BillAmount,
    @SerializedName("paymentFee") val paymentFee: Double?
)

data class BillAmount(
    @SerializedName("amount") val amount: Double,
    @SerializedName("currency") val currency: String
)
