/*
 * Maps one savings wallet JSON object to the SavingsWallet model. toModel cuts created_at down to
 * its date part, converts the type text through SavingsType, and swaps a null auto_credits list
 * for an empty one.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName
import savings.SavingsType
import savings.SavingsWallet

data class SavingsWalletResponse(
    @SerializedName("id") private val id: String?,
    @SerializedName("oid") private val oid: String?,
    @SerializedName("balance") private val balance: Long,
    @SerializedName("currency") private val currency: String?,
    @SerializedName("image_url") private val imageUrl: String?,
    @SerializedName("is_main_wallet") private val mainWallet: Boolean,
    @SerializedName("name") private val name: String?,
    @SerializedName("status") private val status: String?,
    @SerializedName("type") private val type: String?,
    @SerializedName("created_at") private val createdAt: String?,
    @SerializedName("auto_credits") private val autoCreditsList: List<AutoCreditsResponse>?
) {
    fun toModel(): SavingsWallet {
        // Keeps the text before the first "T", so "12T34" becomes "12"; a value without "T" is
        // kept whole, and a null created_at gives an empty string.
        val actualCreatedAt = createdAt?.split("T")?.firstOrNull() ?: ""

        // The model id is oid, not id. The readable id is the last 4 characters of oid.
        return SavingsWallet(
            id = oid,
            readableId = oid?.takeLast(4),
            balance = balance,
            currency = currency,
            imageUrl = imageUrl,
            mainWallet = mainWallet,
            name = name,
            status = status,
            type = SavingsType.fromRemoteType(type),
            createdAt = actualCreatedAt,
            autoCreditsResponse = autoCreditsList ?: listOf()
        )
    }
}
