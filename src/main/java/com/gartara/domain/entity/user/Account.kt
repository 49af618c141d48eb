/*
 * Holds a user's account record and moves it through Android parcels by hand. writeToParcel emits
 * six nullable strings, then each nested object behind an Int presence flag, with the three
 * Booleans stored as 1 or 0 among them. createFromParcel reads the same sequence back. The private
 * fields city and company travel too, so the round trip keeps every constructor value. Any new
 * field must be added at the same position in both methods.
 */
package com.gartara.domain.entity.user

import android.os.Parcel
import android.os.Parcelable

data class Account(
    val id: String?,
    val email: String?,
    val country: String?,
    private val city: String?,
    val type: String?,
    val status: String?,
    val metadata: Metadata?,
    val individual: Individual?,
    private val company: Company?,
    val driver: Driver?,
    val hasPassword: Boolean,
    val deviceAccount: DeviceAccount?,
    val acceptedPp: Boolean,
    val acceptedTos: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(email)
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeString(type)
        parcel.writeString(status)
        // This is the presence flag: 0 alone for null, or 1 followed by the nested object's own
        // fields, so a null metadata costs just one Int.
        if (metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }
        if (individual == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            individual.writeToParcel(parcel, flags)
        }
        if (company == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            company.writeToParcel(parcel, flags)
        }
        if (driver == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            driver.writeToParcel(parcel, flags)
        }
        // hasPassword sits between driver and deviceAccount, so the reader must take it there as a
        // plain Int rather than as a flag.
        parcel.writeInt(if (hasPassword) 1 else 0)
        if (deviceAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deviceAccount.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (acceptedPp) 1 else 0)
        parcel.writeInt(if (acceptedTos) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            // The reading order mirrors writeToParcel. Since readString has no !!, null strings
            // come back as null, and any nonzero Int reads as true.
            return Account(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Individual.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Company.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Driver.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else DeviceAccount.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }
}
