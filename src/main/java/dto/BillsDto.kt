/*
 * Gson transfer objects for bill payment, customer validation and wallet withdrawals, plus mappers
 * to domain types. Merchant responses become Merchant values, with their enum fields matched by
 * constant name ignoring case. These are then grouped into Biller lists by category, or into a
 * single LOANS group. The validation answer is merged with merchant details into a CustomerRef. A
 * withdrawal response becomes a CreateBillResult. A fee response becomes an AgentCommission whose
 * fee and commission are truncated to whole units.
 */
package dto

import app.bill.RecentBill
import billsmodels.FeeResponse
import billsmodels.LoanMerchantsResponse
import billsmodels.MerchantResponse
import billsmodels.MerchantsResponse
import billsmodels.WithdrawResponse
import bills.LoanType
import bills.MerchantAccountType
import bills.MerchantCategory
import bills.MerchantItem
import com.gartara.domain.entity.commission.AgentCommission
import com.google.gson.annotations.SerializedName
import merchant.CustomerRef
import wb.Biller
import wb.Merchant

/**
 * A paid bill as the transaction endpoint returns it.
 */
data class BillDetails(
    @SerializedName("id") val id: String?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("fee") val fee: Double?,
    @SerializedName("reference") val reference: String?
)

/**
 * The customer whose reference is validated, in the wallet's currency.
 */
data class CustomerRequest(
    @SerializedName("merchant") val merchant: String?,
    @SerializedName("amount") val amount: Int?,
    @SerializedName("customer_ref") val customerRef: String?,
    @SerializedName("currency") val currency: String
)

/**
 * The validation answer: the customer's name and account, and the limit and fee of the payment.
 */
data class CustomerValidation(
    @SerializedName("customer_name") val customerName: String?,
    @SerializedName("account_number") val accountNumber: String?,
    @SerializedName("customer_id") val customerId: String?,
    @SerializedName("amount") val amount: Int?,
    @SerializedName("fee") val fee: Int?,
    @SerializedName("description") val description: String?
)

/**
 * Id and status of a created bill, filled by toCreateBillResult from a WithdrawResponse.
 */
data class CreateBillResult(
    val id: String?,
    val status: String?
)

/**
 * Wraps the request so the JSON body is an object with one key, "withdrawal", that holds the
 * request fields.
 */
data class WithdrawRequestBody(
    @SerializedName("withdrawal") val withdrawal: WithdrawRequest
)

/**
 * Amount is a whole number and, like currency, destination, source and metadata, cannot be null.
 * Only merchant may be omitted.
 */
data class WithdrawRequest(
    @SerializedName("amount") val amount: Int,
    @SerializedName("currency") val currency: String,
    @SerializedName("destination") val destination: WithdrawDestination,
    @SerializedName("source") val source: WithdrawSource,
    @SerializedName("metadata") val metadata: WithdrawMetadata,
    @SerializedName("merchant") val merchant: String?
)

/**
 * The destination has its own currency field, separate from the request's currency.
 */
data class WithdrawDestination(
    @SerializedName("currency") val currency: String,
    @SerializedName("details") val details: DestinationDetails
)

/**
 * Charge and commission are non-null whole numbers. The biller, product, location and merchant
 * fields are nullable.
 */
data class DestinationDetails(
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("customer_name") val customerName: String?,
    @SerializedName("charge") val charge: Int,
    @SerializedName("commission") val commission: Int,
    @SerializedName("biller_code") val billerCode: String?,
    @SerializedName("product_code") val productCode: String?,
    @SerializedName("location") val location: String?,
    @SerializedName("merchant_name") val merchantName: String?
)

/**
 * The money is taken from the wallet whose id is given.
 */
data class WithdrawSource(
    @SerializedName("wallet") val wallet: SourceWallet
)

data class SourceWallet(
    @SerializedName("id") val id: String
)

/**
 * Both parts are nullable. A null shipping block carries none of the merchant, phone or reference
 * details.
 */
data class WithdrawMetadata(
    @SerializedName("description") val description: String?,
    @SerializedName("shipping") val shipping: Shipping?
)

/**
 * Repeats merchant, phone and customer details inside the metadata. Every field is nullable.
 */
data class Shipping(
    @SerializedName("merchant_name") val merchantName: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("reference") val reference: String?,
    @SerializedName("charge") val charge: Int?,
    @SerializedName("customer_name") val customerName: String?,
    @SerializedName("location") val location: String?
)

/**
 * Each enum field is found by comparing constant names without case, so a value "abc" matches a
 * constant ABC. An unknown or null value gives null rather than an error. isEnabled defaults to
 * true when the response omits it.
 */
private fun MerchantResponse.toMerchant(): Merchant = Merchant(
    id = id,
    name = name,
    provider = accountType?.let { type -> MerchantAccountType.values().firstOrNull { it.name.equals(type, true) } },
    displayName = displayName,
    logo = logo,
    category = category?.let { name -> MerchantCategory.values().firstOrNull { it.name.equals(name, true) } },
    services = services?.map { MerchantItem(it.id, it.name, it.amount, it.description) },
    isPrePaid = isPrePaid,
    isEnabled = isEnabled ?: true,
    info = loanType?.let { type -> LoanType.values().firstOrNull { it.name.equals(type, true) } }
)

/**
 * Groups the merchants by category, in the order the categories first appear.
 */
fun MerchantsResponse.toBillers(): List<Biller> =
    (data ?: emptyList()).map { it.toMerchant() }
        .groupBy { it.category }
        .map { (category, merchants) -> Biller(category, merchants) }

/**
 * The loan providers make one group, LOANS.
 */
fun LoanMerchantsResponse.toLoanBillers(): List<Biller> =
    listOf(Biller(MerchantCategory.LOANS, (data ?: emptyList()).map { it.toMerchant() }))

/**
 * Arguments are positional, so this order must match the RecentBill constructor: id, amount,
 * createdAt, currency, customerId, displayName, source.
 */
fun billsmodels.RecentBill.toRecentBill(): RecentBill =
    RecentBill(id, amount, createdAt, currency, customerId, displayName, source)

/**
 * Several inputs fill two fields each. customerRef goes to both customerReference and reference,
 * merchantName to merchant and merchantCode, and provider to cashin and merchantType.
 * merchantServiceId goes to cin. Name, account, id, amount, fee and description come from the
 * validation answer.
 */
fun CustomerValidation.toCustomerRef(
    merchantName: String?,
    provider: MerchantAccountType?,
    customerRef: String?,
    category: MerchantCategory?,
    merchantDisplayName: String?,
    merchantServiceId: String?
): CustomerRef = CustomerRef(
    merchant = merchantName,
    cashin = provider,
    displayName = merchantDisplayName,
    category = category,
    customerReference = customerRef,
    cin = merchantServiceId,
    name = customerName,
    accountNumber = accountNumber,
    customerId = customerId,
    amount = amount,
    fee = fee,
    description = description,
    reference = customerRef,
    merchantCode = merchantName,
    merchantType = provider
)

/**
 * Copies only id and status from the response.
 */
fun WithdrawResponse.toCreateBillResult(): CreateBillResult = CreateBillResult(id, status)

/**
 * The fee of the given amount and the agent's commission on it, rounded down to whole units.
 */
fun FeeResponse.toFeeResponse(amount: Int): AgentCommission =
    AgentCommission(amount, (fee ?: 0.0).toInt(), (commission ?: 0.0).toInt())
