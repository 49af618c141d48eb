/*
 * Holds one pick-up or drop-off stop, both as a list row and as a Parcelable that can be passed
 * between components. Equality and hashing cover all ten constructor properties but not the
 * selection flag. writeToParcel and createFromParcel must keep the same field order. Nullable Int
 * and enum fields are each preceded by a 0/1 presence marker.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.listitems.ListItem
import com.gartara.domain.entity.ride.DropOffState

class LocationItem(
    val isPickUp: Boolean,
    val contactName: String,
    val phoneNumber: String,
    val address: String,
    val order: Int? = null,
    val packageDetails: String? = null,
    val instructions: String? = null,
    val orderUUID: String? = null,
    val status: DropOffState?,
    val changeStatusEnabled: Boolean = false
) : ListItem, Parcelable {

    private val type = ListItem.ViewType.ITEM
    /**
     * Starts false and nothing in this class changes it, so isSelected is false for every instance
     * built here.
     */
    private var selected = false

    override val viewType: ListItem.ViewType get() = type

    override val isSelected: Boolean get() = selected

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the constructor properties one by one. type and selected are left out, so two items
     * that differ only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationItem) return false

        if (isPickUp != other.isPickUp) return false
        if (contactName != other.contactName) return false
        if (phoneNumber != other.phoneNumber) return false
        if (address != other.address) return false
        if (order != other.order) return false
        if (packageDetails != other.packageDetails) return false
        if (instructions != other.instructions) return false
        if (orderUUID != other.orderUUID) return false
        if (status != other.status) return false
        if (changeStatusEnabled != other.changeStatusEnabled) return false

        return true
    }

    /**
     * Folds the same fields that equals compares, multiplying by 31 before adding each one and
     * counting null as 0. For example, isPickUp true starts at 1, which then becomes 31 * 1 +
     * contactName.hashCode().
     */
    override fun hashCode(): Int {
        var result = if (isPickUp) 1 else 0
        result = 31 * result + contactName.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + (packageDetails?.hashCode() ?: 0)
        result = 31 * result + (instructions?.hashCode() ?: 0)
        result = 31 * result + (orderUUID?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (if (changeStatusEnabled) 1 else 0)

        return result
    }

    override fun toString(): String {
        return "LocationItem(isPickUp=$isPickUp, contactName=$contactName, phoneNumber=$phoneNumber, address=$address, order=$order, packageDetails=$packageDetails, instructions=$instructions, orderUUID=$orderUUID, status=$status, changeStatusEnabled=$changeStatusEnabled)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isPickUp) 1 else 0)
        parcel.writeString(contactName)
        parcel.writeString(phoneNumber)
        parcel.writeString(address)
        // Writes 0 for null, or 1 followed by the value. createFromParcel reads this marker to
        // decide whether an int follows.
        val parcelOrder = order
        if (parcelOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parcelOrder)
        }
        parcel.writeString(packageDetails)
        parcel.writeString(instructions)
        parcel.writeString(orderUUID)
        val parcelStatus = status
        if (parcelStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its name and restored with DropOffState.valueOf, which throws
            // IllegalArgumentException if the name no longer matches a constant.
            parcel.writeString(parcelStatus.name)
        }
        parcel.writeInt(if (changeStatusEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LocationItem> {
        /**
         * Kotlin evaluates the arguments left to right, so each presence marker is read before its
         * value, matching the write order. The three required strings use !!, so a null there
         * throws.
         */
        override fun createFromParcel(parcel: Parcel) = LocationItem(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else DropOffState.valueOf(parcel.readString()!!),
            parcel.readInt() != 0
        )

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<LocationItem?> {
            return arrayOfNulls(size)
        }
    }
}
