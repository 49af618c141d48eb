/*
 * Moves a food order's delivery data through a Parcel. The outer class writes its two nested
 * Parcelables and then its three own fields into one stream, and each nested class reads and
 * writes only its own fields. Each reading constructor takes values in exactly the order that
 * writeToParcel put them, and the stream has no field names or type markers. The layouts of all
 * three classes must therefore change together.
 */
package com.gartara.domain.entity.ride

import android.os.Parcel
import android.os.Parcelable

/**
 * The merchant, the delivery references and the cash the driver collects for a food order.
 */
data class FoodDetails(
    val merchantInfo: MerchantInfo,
    val deliveryInfo: DeliveryInfo,
    val cashToPay: Double,
    val currency: String?,
    val orderNumber: String?
) : Parcelable {

    /**
     * MerchantInfo and DeliveryInfo are read inline with no presence flag, which matches
     * writeToParcel calling their writers directly. Both properties are non-null, so no flag is
     * needed.
     */
    constructor(parcel: Parcel) : this(
        MerchantInfo.CREATOR.createFromParcel(parcel),
        DeliveryInfo.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The stream order is merchant id, merchant name, delivery id, food order id, delivery note,
     * cash, currency and order number. Moving one write without changing the constructor shifts
     * every value after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        merchantInfo.writeToParcel(parcel, flags)
        deliveryInfo.writeToParcel(parcel, flags)
        parcel.writeDouble(cashToPay)
        parcel.writeString(currency)
        parcel.writeString(orderNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FoodDetails> {
        override fun createFromParcel(parcel: Parcel): FoodDetails {
            return FoodDetails(parcel)
        }

        override fun newArray(size: Int): Array<FoodDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Both fields are nullable, so a merchant with neither an id nor a name still parcels as two
     * null strings.
     */
    data class MerchantInfo(
        val id: String?,
        val name: String?
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MerchantInfo> {
            override fun createFromParcel(parcel: Parcel): MerchantInfo {
                return MerchantInfo(parcel)
            }

            override fun newArray(size: Int): Array<MerchantInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * id is the delivery's own id and foodOrderId the food order it carries.
     */
    data class DeliveryInfo(
        val id: String?,
        val foodOrderId: String?,
        val deliveryNote: String?
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(foodOrderId)
            parcel.writeString(deliveryNote)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DeliveryInfo> {
            override fun createFromParcel(parcel: Parcel): DeliveryInfo {
                return DeliveryInfo(parcel)
            }

            override fun newArray(size: Int): Array<DeliveryInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
