/*
 * Makes MerchantItem passable in Bundles with hand-written Parcelable code: writeToParcel and
 * createFromParcel must keep the same field order, id, name, amount, description.
 */
package bills

import android.os.Parcel
import android.os.Parcelable

/**
 * One service of a merchant: an area of a water or electricity biller, or a TV package with its
 * price.
 */
data class MerchantItem(
    val id: String?,
    val name: String?,
    val amount: Int?,
    val description: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // writeValue rather than writeInt so a null amount survives; readValue with the Int class
        // loader returns it as Int? again.
        parcel.writeValue(amount)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantItem> = object : Parcelable.Creator<MerchantItem> {
            override fun createFromParcel(parcel: Parcel): MerchantItem = MerchantItem(
                id = parcel.readString(),
                name = parcel.readString(),
                amount = parcel.readValue(Int::class.java.classLoader) as Int?,
                description = parcel.readString()
            )

            override fun newArray(size: Int): Array<MerchantItem?> = arrayOfNulls(size)
        }
    }
}
