/*
 * Holds one recent bill as a list row that can also be passed between Android components through a
 * Parcel. writeToParcel writes the seven fields in a fixed order, and RecentBillCreator reads them
 * back in that same order, so the two must change together. createdAt goes through Java
 * serialization, while the other nullable fields are written as strings. Equality, hashing and
 * toString cover every field, so two bills with the same id but a different amount are not equal.
 */
package app.bill

import android.os.Parcel
import android.os.Parcelable
import app.listitems.ListItem
import java.util.Date

class RecentBill(
        val id: Int,
        private val amount: Int,
        val createdAt: Date?,
        private val currency: String?,
        val customerId: String?,
        private val displayName: String?,
        private val source: String?) : ListItem, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentBill> = RecentBillCreator()
    }

    override val viewType = ListItem.ViewType.ITEM

    class RecentBillCreator: Parcelable.Creator<RecentBill> {
        /**
         * Each read takes the next value in the parcel, so reordering these arguments or the
         * writes in writeToParcel shifts values into the wrong fields without any error.
         */
        override fun createFromParcel(parcel: Parcel) =
                RecentBill(
                        id = parcel.readInt(),
                        amount = parcel.readInt(),
                        createdAt = parcel.readSerializable() as Date?,
                        currency = parcel.readString(),
                        customerId = parcel.readString(),
                        displayName = parcel.readString(),
                        source = parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<RecentBill>(size)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?)
            = this === other || (other is RecentBill && id == other.id
            && amount == other.amount
            && createdAt == other.createdAt
            && currency == other.currency
            && customerId == other.customerId
            && displayName == other.displayName
            && source == other.source)

    /**
     * This folds the same fields that equals compares, multiplying by 31 at each step; a null
     * field adds 0, so equal bills always get the same hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + amount
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (customerId?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecentBillUI(id=$id, " +
                "amount=$amount, " +
                "createdAt=$createdAt, " +
                "currency=$currency, " +
                "customerId=$customerId, " +
                "displayName=$displayName, " +
                "source=$source)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(amount)
        parcel.writeSerializable(createdAt)
        parcel.writeString(currency)
        parcel.writeString(customerId)
        parcel.writeString(displayName)
        parcel.writeString(source)
    }
}
