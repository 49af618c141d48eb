/*
 * Generic envelope whose JSON data field is parsed into T and may be null.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class DenariusResponseWrapper<T>(
    @SerializedName("data")
    val data: T?
)
