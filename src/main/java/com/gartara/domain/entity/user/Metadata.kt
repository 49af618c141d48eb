/*
 * Parcels two strings and a VehicleType, and CREATOR reads them back in the order they were
 * written. Driver nests it behind a presence flag.
 */
package com.gartara.domain.entity.user

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.vehicletype.VehicleType

data class Metadata(
    val property1: String,
    val property2: String,
    val vehicleType: VehicleType
) : Parcelable {

    /**
     * vehicleType is stored by constant name and read back with valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(property1)
        parcel.writeString(property2)
        // The constant name is written rather than the ordinal, and CREATOR passes it to valueOf,
        // which throws on a name that VehicleType lacks.
        parcel.writeString(vehicleType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Metadata> {
        override fun createFromParcel(parcel: Parcel): Metadata {
            // All three reads use !!, which holds for any parcel written by writeToParcel.
            return Metadata(
                parcel.readString()!!,
                parcel.readString()!!,
                VehicleType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Metadata?> {
            return arrayOfNulls(size)
        }
    }
}
