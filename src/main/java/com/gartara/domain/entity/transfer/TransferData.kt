/*
 * Parcels a transfer's currency, country, minimum and maximum amounts and wallet in a fixed order.
 * The two strings go first, then the two Doubles, then the wallet's own writeToParcel output,
 * which Wallet.CREATOR reads back.
 */
package com.gartara.domain.entity.transfer

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.wallet.Wallet

class TransferData(
    val currency: String,
    val country: String,
    val min: Double,
    val max: Double,
    val wallet: Wallet
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeString(country)
        parcel.writeDouble(min)
        parcel.writeDouble(max)
        wallet.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferData> {
        override fun createFromParcel(parcel: Parcel): TransferData {
            return TransferData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                Wallet.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TransferData?> {
            return arrayOfNulls(size)
        }
    }
}
