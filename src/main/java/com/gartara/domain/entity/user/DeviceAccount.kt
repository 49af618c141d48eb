package com.gartara.domain.entity.user

import android.os.Parcel
import android.os.Parcelable

/**
 * The device the account signed in from. os comes last, after refreshToken.
 */
data class DeviceAccount(
    val countryCode: String?,
    val notificationProvider: String?,
    val notificationToken: String?,
    val phone: String?,
    val refreshToken: String?,
    val os: String?
) : Parcelable {

    /**
     * All six fields may be null; writeString accepts null, so no presence flags are needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(notificationProvider)
        parcel.writeString(notificationToken)
        parcel.writeString(phone)
        parcel.writeString(refreshToken)
        parcel.writeString(os)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceAccount> {
        override fun createFromParcel(parcel: Parcel): DeviceAccount {
            return DeviceAccount(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeviceAccount?> {
            return arrayOfNulls(size)
        }
    }
}
