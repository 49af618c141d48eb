/*
 * Response holding an opening balance amount nested under "data", which may be null.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class GetOpeningBalanceResponse(
    @SerializedName("data") val data: GetOpeningBalanceResponseData?
) {
    data class GetOpeningBalanceResponseData(
        @SerializedName("amount") val amount: Int
    )
}
