/*
 * Request states that cross Parcel boundaries by constant name. writeToParcel writes name and the
 * creator turns it back with valueOf, so both sides must agree on the constant names.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

enum class RequestStatus : Parcelable {
    SUCCESS,
    FAILED,
    PENDING,
    EXPIRED,
    DISABLED,
    ENABLED,
    NO_OP,
    DEVELOPING;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(name)
    }

    class RequestStatusCreator : Parcelable.Creator<RequestStatus> {
        override fun createFromParcel(source: Parcel?): RequestStatus {
            // A null or unknown string makes this throw instead of returning a status.
            return valueOf(source?.readString()!!)
        }

        override fun newArray(size: Int): Array<RequestStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestStatus> = RequestStatusCreator()
    }
}
