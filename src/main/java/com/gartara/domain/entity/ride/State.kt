/*
 * Ride lifecycle states, parcelled by hand as their constant name rather than their ordinal.
 */
package com.gartara.domain.entity.ride

import android.os.Parcel
import android.os.Parcelable

enum class State : Parcelable {
    REQUESTED,
    ACCEPTED,
    HOPON,
    ARRIVED,
    PICKEDUP,
    DROPPEDOFF,
    DRIVERCANCELLED,
    DRIVERREJECTED,
    PASSENGERCANCELLED,
    MANUALDISPATCH,
    MANUALDISPATCHACKNOWLEDGED,
    ABORTED,
    TERMINATED,
    MISSED;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State {
            // Reading by name keeps parcels valid if constants are reordered, but a renamed
            // constant or a null string makes this throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<State?> {
            return arrayOfNulls(size)
        }
    }

}
