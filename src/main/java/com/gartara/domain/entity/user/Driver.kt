/*
 * Carries a driver record across a Parcel. writeToParcel writes sbNumber, then metadata and
 * vehicle each behind an int flag, then the vehicle type's constant name, and CREATOR reads the
 * same fields back in the same order. Both sides must change together, because the parcel holds no
 * field names.
 */
package com.gartara.domain.entity.user

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.vehicletype.VehicleType

/**
 * sbNumber is the driver's number as a string, or null when the account has none.
 */
data class Driver(
    val sbNumber: String?,
    val metadata: Metadata?,
    val vehicle: Vehicle?,
    val vehicleType: VehicleType
) : Parcelable {

    /**
     * metadata and vehicle each get a 0/1 presence flag; vehicleType goes last, by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sbNumber)
        // Flag 0 means null, and 1 means Metadata's own fields follow, which Metadata.CREATOR then
        // consumes.
        if (metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }
        if (vehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicle.writeToParcel(parcel, flags)
        }
        // CREATOR reads this back with valueOf, so the name must match an existing VehicleType
        // constant or valueOf throws.
        parcel.writeString(vehicleType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Driver> {
        override fun createFromParcel(parcel: Parcel): Driver {
            return Driver(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Vehicle.CREATOR.createFromParcel(parcel),
                VehicleType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Driver?> {
            return arrayOfNulls(size)
        }
    }
}
