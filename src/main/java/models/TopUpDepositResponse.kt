/*
 * Reads the created deposit's id and status from the "data" object; either may come back null.
 */
package models

import com.google.gson.annotations.SerializedName

/**
 * The deposit that POST deposits/topup_deposit created.
 */
data class TopUpDepositResponse(@SerializedName("data") val data: Data) {
    data class Data(
        @SerializedName("id") val id: String?,
        @SerializedName("status") val status: String?
    )
}
