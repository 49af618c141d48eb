package app.mobilemoney

import com.google.gson.annotations.SerializedName

/**
 * Gson metadata whose display_name defaults to a fixed withdrawal label.
 */
data class MetadataRequest(
    @SerializedName("display_name")
    val displayName: String? = "Mobile Money Withdrawal"
)
