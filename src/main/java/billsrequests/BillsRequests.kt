/*
 * Gson request bodies for loan and courier payments, plus the recent-bills query key; annotated
 * properties serialize under their SerializedName, so renaming them keeps the JSON keys.
 */
package billsrequests

import com.google.gson.annotations.SerializedName

/**
 * Request bodies of the loan and courier payments and the query of the recent bills.
 */
data class LoanParams(
    @SerializedName("amount") val amount: Int,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("reference") val reference: String?,
    @SerializedName("merchant_name") val merchantName: String?
)

/**
 * Nests the loan fields under one "transfer" key.
 */
data class LoanRequest(
    @SerializedName("transfer") val params: LoanParams
)

data class GlovoRequestParams(
    @SerializedName("amount") val amount: Int,
    @SerializedName("courier_id") val courierId: String?,
    @SerializedName("phone_number") val phoneNumber: String?
)

/**
 * The bearer token is sent in the body, beside "payment".
 */
data class GlovoRequest(
    @SerializedName("token") val bearerToken: String,
    @SerializedName("payment") val params: GlovoRequestParams
)

data class RecentBillsParams(
    val walletId: String?,
    val source: String?
)
