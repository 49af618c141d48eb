/*
 * Gson maps these classes to and from JSON, each property using the key named in its
 * SerializedName annotation. Most responses wrap their payload under a top-level data key, so
 * callers unwrap data to reach merchants, limits, a validation, a courier wallet or a bill.
 * FeeResponse and WithdrawResponse carry their fields at the top level.
 */
package billsmodels

import com.google.gson.annotations.SerializedName
import dto.BillDetails
import dto.CustomerValidation
import com.gartara.domain.entity.wallet.CourierWallet

/**
 * Bodies of the bill-payment endpoints (merchants, recent bills, transaction limits, customer
 * validation, fees, courier check, bill details, withdrawal).
 */
data class MerchantsResponse(
    @SerializedName("data") val data: List<MerchantResponse>?
)

data class LoanMerchantsResponse(
    @SerializedName("data") val data: List<MerchantResponse>?
)

/**
 * Every field is nullable, so a missing key leaves null; account_type and loan_type arrive as
 * plain strings, not as MerchantAccountType or LoanType.
 */
data class MerchantResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("category_name") val category: String?,
    @SerializedName("account_type") val accountType: String?,
    @SerializedName("is_prepaid") val isPrePaid: Boolean?,
    @SerializedName("is_enabled") val isEnabled: Boolean?,
    @SerializedName("loan_type") val loanType: String?,
    @SerializedName("services") val services: List<MerchantServiceResponse>?
)

data class MerchantServiceResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("amount") val amount: Int?,
    @SerializedName("description") val description: String?
)

/**
 * id and amount are non-null Ints, but Gson fills fields without Kotlin's null checks, so a
 * missing key leaves 0.
 */
data class RecentBill(
    @SerializedName("id") val id: Int,
    @SerializedName("amount") val amount: Int,
    @SerializedName("created_at") val createdAt: java.util.Date?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("customer_id") val customerId: String?,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("source") val source: String?
)

/**
 * Has no fields, so Gson writes its body as an empty JSON object.
 */
class TransactionLimitsRequest

data class TransactionLimitsResponse(
    @SerializedName("data") val data: TransactionLimitsData
)

/**
 * Doubles, while amounts elsewhere in these bodies are Ints.
 */
data class TransactionLimitsData(
    @SerializedName("min") val min: Double,
    @SerializedName("max") val max: Double
)

/**
 * The validation body wraps the customer under "customer".
 */
data class CustomerRequest(
    @SerializedName("customer") val customer: dto.CustomerRequest
)

data class ValidationResult(
    @SerializedName("data") val data: CustomerValidation
)

/**
 * Both nullable: an absent fee or commission reads as null, not 0.
 */
data class FeeResponse(
    @SerializedName("fee") val fee: Double?,
    @SerializedName("commission") val commission: Double?
)

data class ValidateCourierResponse(
    @SerializedName("data") val data: CourierWallet
)

data class BillDetailsResponse(
    @SerializedName("data") val data: BillDetails
)

/**
 * id is a String here, while RecentBill's id is an Int.
 */
data class WithdrawResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("status") val status: String?
)
