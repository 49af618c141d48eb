/*
 * Holds one send order's sender and recipient details, pickup and delivery text, drop-off state
 * and order id, and makes it Parcelable by hand. writeToParcel writes the nine fields as strings
 * in declaration order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that exact order.
 */
package com.gartara.domain.entity.ride

import android.os.Parcel
import android.os.Parcelable

data class SendOrderItem(
    val description: String?,
    val recipientName: String?,
    val recipientPhoneNumber: String?,
    val senderName: String?,
    val senderPhoneNumber: String?,
    val pickupInfo: String?,
    val deliveryInfo: String?,
    val deliveryStatus: DropOffState,
    val orderId: String
) : Parcelable {

    /**
     * The seven optional strings may come back null, but deliveryStatus and orderId are
     * force-unwrapped. A parcel missing either one throws, and an unknown state name makes valueOf
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        DropOffState.valueOf(parcel.readString()!!),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(recipientName)
        parcel.writeString(recipientPhoneNumber)
        parcel.writeString(senderName)
        parcel.writeString(senderPhoneNumber)
        parcel.writeString(pickupInfo)
        parcel.writeString(deliveryInfo)
        parcel.writeString(deliveryStatus.name)
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendOrderItem> {
        override fun createFromParcel(parcel: Parcel): SendOrderItem {
            return SendOrderItem(parcel)
        }

        override fun newArray(size: Int): Array<SendOrderItem?> {
            return arrayOfNulls(size)
        }
    }
}
