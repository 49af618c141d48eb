/*
 * Parcelable UI holder of optional points and an enabled flag. Nullable points are written as a
 * presence int followed by the value, and the boolean is written as 1 or 0. The Parcel constructor
 * reads that same sequence back.
 */
package app.ui.performance

import android.os.Parcel
import android.os.Parcelable

data class PointsUI(val points: Int?,
                    val isEnabled: Boolean) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks missing points, 1 is followed by the value
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points)
        }
        parcel.writeInt(if (isEnabled) {
            1
        } else {
            0
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointsUI> {
        override fun createFromParcel(parcel: Parcel): PointsUI {
            return PointsUI(parcel)
        }

        override fun newArray(size: Int): Array<PointsUI?> {
            return arrayOfNulls(size)
        }
    }
}
