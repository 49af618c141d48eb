/*
 * Describes a vehicle and writes its four text fields, plus its TierType by name, to a Parcel.
 * CREATOR reads them back in the same order. User embeds this output right after its own presence
 * flag, so any change to the order here must be mirrored in both methods of this class.
 */
package com.gartara.domain.entity.user

import android.os.Parcel
import android.os.Parcelable

import com.gartara.domain.entity.normedor.TierType

data class Vehicle(
    val manufacturer: String,
    val model: String,
    val color: String,
    val registrationNumber: String,
    val subtype: TierType
) : Parcelable {

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        with (parcel!!) {
            writeString(manufacturer)
            writeString(model)
            writeString(color)
            writeString(registrationNumber)
            // The enum is written by name so it can be restored with TierType.valueOf.
            writeString(subtype.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Vehicle> = object : Parcelable.Creator<Vehicle> {
            override fun createFromParcel(parcel: Parcel?): Vehicle {
                with (parcel!!) {
                    // Reading is positional, so the four strings must come back in written order
                    // before the subtype; valueOf throws if the stored name matches no TierType
                    // constant.
                    return Vehicle(readString(), readString(), readString(), readString(), TierType.valueOf(readString()))
                }
            }

            override fun newArray(size: Int): Array<Vehicle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
