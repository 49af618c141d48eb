package com.gartara.domain.entity.user

import android.os.Parcel
import android.os.Parcelable

/**
 * Customer's phone number wrapped as a [CustomerNumber]
 */
val Customer.phoneNumberOf: CustomerNumber
    get() = CustomerNumber(this.phoneNumber)

/**
 * A rider or receiver as the driver sees them. Trip payloads carry no photo or email, so those
 * default to null. Parcelled by hand: id, then the strings in constructor order.
 */
data class Customer(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val photoUrl: String? = null,
    val emailAddress: String? = null
) : Parcelable {

    /**
     * First and last name joined by a space; an empty last name leaves just the first name.
     */
    val name: String
        get() = "$firstName $lastName".trim()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
        parcel.writeString(photoUrl)
        parcel.writeString(emailAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            return Customer(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Customer?> {
            return arrayOfNulls(size)
        }
    }
}
