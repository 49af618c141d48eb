package com.gartara.domain.entity.configuration

import android.os.Parcel
import android.os.Parcelable

/**
 * The service kinds a driver can handle. Parcelled as the constant name alone, like State.
 */
enum class KnownServiceTypes : Parcelable {
    RIDE,
    SEND,
    FOOD;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<KnownServiceTypes> {
        override fun createFromParcel(parcel: Parcel): KnownServiceTypes {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<KnownServiceTypes?> {
            return arrayOfNulls(size)
        }
    }
}
