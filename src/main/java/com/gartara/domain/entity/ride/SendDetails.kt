/*
 * Parcels a send order's details by chaining the Contact and Instruction writers into one stream:
 * the sender, the recipient, an optional instruction and then the package text. The reading
 * constructor must mirror writeToParcel step by step, because the stream carries no field names.
 */
package com.gartara.domain.entity.ride

import android.os.Parcel
import android.os.Parcelable

/**
 * Who sends and who receives a parcel, the pickup and delivery instructions, and the package text.
 */
data class SendDetails(
    val sender: Contact,
    val recipient: Contact,
    val instruction: Instruction?,
    val packageDetails: String
) : Parcelable {

    /**
     * readInt takes the presence flag. A 0 means the instruction was null and nothing follows for
     * it; any other value means its two strings come next.
     */
    constructor(parcel: Parcel) : this(
        Contact.CREATOR.createFromParcel(parcel),
        Contact.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Instruction.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        sender.writeToParcel(parcel, flags)
        recipient.writeToParcel(parcel, flags)
        // The nullable nested Parcelable needs this 0/1 flag, which sender and recipient do not
        // need. Without it, the reader could not tell whether the next strings belong to the
        // instruction or are the package text.
        if (instruction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            instruction.writeToParcel(parcel, flags)
        }
        parcel.writeString(packageDetails)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendDetails> {
        override fun createFromParcel(parcel: Parcel): SendDetails {
            return SendDetails(parcel)
        }

        override fun newArray(size: Int): Array<SendDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Notes for the pickup and for the delivery; either may be missing.
     */
    data class Instruction(
        val pickUp: String?,
        val delivery: String?
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pickUp)
            parcel.writeString(delivery)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Instruction> {
            override fun createFromParcel(parcel: Parcel): Instruction {
                return Instruction(parcel)
            }

            override fun newArray(size: Int): Array<Instruction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
