/*
 * Converts a Gson-deserialized wallet record into the app's SavingsWallet model. Both mapping
 * methods copy the same fields, use oid rather than id as the wallet id, and resolve the type
 * through SavingsType.fromRemoteType. They differ only in readableId.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName
import savings.SavingsType
import savings.SavingsWallet

data class WalletResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("oid") val oid: String?,
    @SerializedName("balance") val balance: Long,
    @SerializedName("currency") val currency: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("is_main_wallet") val mainWallet: Boolean,
    @SerializedName("name") val name: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("created_at") val createdAt: String?,
){
    /**
     * readableId is left empty. createdAt keeps only the text before the first "T": a value with
     * no "T" is kept whole, and null becomes an empty string.
     */
    fun toWallet(): SavingsWallet{
        return SavingsWallet(
            id = oid,
            readableId = "",
            balance = balance,
            currency = currency,
            imageUrl = imageUrl,
            mainWallet = mainWallet,
            name = name,
            status = status,
            type= SavingsType.fromRemoteType(type),
            createdAt = createdAt?.split("T")?.firstOrNull() ?: ""
        )
    }

    fun toWalletWithIdPrefix(): SavingsWallet{
        // oid must be non-null here or !! throws. take(4) returns the whole string when it is
        // shorter, so "ab" stays "ab".
        val id= oid!!.take(4)
        return SavingsWallet(
            id = oid,
            readableId = id,
            balance = balance,
            currency = currency,
            imageUrl = imageUrl,
            mainWallet = mainWallet,
            name = name,
            status = status,
            type= SavingsType.fromRemoteType(type),
            createdAt = createdAt?.split("T")?.firstOrNull() ?: ""
        )
    }

}
