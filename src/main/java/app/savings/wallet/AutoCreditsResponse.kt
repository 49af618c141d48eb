/*
 * Holds an automatic credit setting as Gson reads it from JSON, and lets it travel inside Android
 * bundles and intents through Parcelable. The secondary constructor, which CREATOR calls, reads
 * the fields in exactly the order writeToParcel writes them, so the two must change together.
 */
package app.savings.wallet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AutoCreditsResponse(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("inserted_at")
    val insertedAt: String?,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("job_failure_count")
    val serverFailure: Int?
) : Parcelable {
    /**
     * Booleans travel as 0 or 1 ints. The nullable failure count is written as a presence flag,
     * and the value follows only when the flag is non-zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(insertedAt)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(updatedAt)
        // A count of 3 writes 1 and then 3. A null count writes a single 0, which the reader takes
        // as absent, so it reads nothing further.
        if (serverFailure != null) {
            parcel.writeInt(1)
        }
        parcel.writeInt(serverFailure ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutoCreditsResponse> {
        override fun createFromParcel(parcel: Parcel): AutoCreditsResponse {
            return AutoCreditsResponse(parcel)
        }

        override fun newArray(size: Int): Array<AutoCreditsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
