/*
 * Carries a person's names, gender, image URL and optional address and date of birth across a
 * Parcel, with CREATOR reading in exactly the order writeToParcel writes.
 */
package com.gartara.domain.entity.user

import android.os.Parcel
import android.os.Parcelable

data class Individual(
    val firstName: String,
    val lastName: String,
    val gender: String,
    val imageUrl: String,
    val address: Address?,
    val dob: DateOfBirth?
) : Parcelable {

    /**
     * The strings come first; address and dob each get a 0/1 presence flag before their fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // CREATOR reads these four strings with !!, so they must stay first and keep this order.
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        parcel.writeString(imageUrl)
        // 0 stands for a missing address, and 1 is followed by Address's own fields, which
        // Address.CREATOR reads.
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        // dob uses the same flag scheme as address and comes last, so nothing follows it in the
        // parcel.
        if (dob == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dob.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Individual> {
        override fun createFromParcel(parcel: Parcel): Individual {
            return Individual(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DateOfBirth.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Individual?> {
            return arrayOfNulls(size)
        }
    }
}
