/*
 * Enumerates app feature identifiers, with UNKNOWN as a catch-all, and parcels each constant by
 * its name.
 */
package com.gartara.domain.entity.configuration

import android.os.Parcel
import android.os.Parcelable

enum class FeatureName : Parcelable {
    TOP_UP,
    RIDE,
    SEND,
    FOOD,
    AIRTIME,
    CASH_TO_SB,
    MANAGE_PIN,
    WITHDRAW,
    WALLET_INTEREST,
    PAY_BILL,
    PAY_DATA,
    PERFORMANCE_AND_BONUS,
    WALLET_TO_MOBILE_MONEY,
    BIKE_LOAN,
    MY_CARS,
    UNKNOWN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the name rather than the ordinal keeps parcels readable if constants are
        // reordered.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FeatureName> {
        override fun createFromParcel(parcel: Parcel): FeatureName {
            // valueOf throws IllegalArgumentException if the name matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FeatureName?> {
            return arrayOfNulls(size)
        }
    }
}
