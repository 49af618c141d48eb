/*
 * Lets the two location kinds travel in a Parcel as their enum name, and turns that name back into
 * the constant on read.
 */
package app.views

import android.os.Parcel
import android.os.Parcelable

enum class LocationType : Parcelable {
    DROP_OFF,
    PICK_UP;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LocationType> {
        /**
         * A null string fails at the cast, and an unknown name makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(source: Parcel) =
            valueOf(source.readString() as String)

        override fun newArray(size: Int) = arrayOfNulls<LocationType>(size)
    }
}
