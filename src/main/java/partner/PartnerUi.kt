/*
 * Holds one partner's display data for list rows and lets it travel as a Parcelable. Equality and
 * the hash are built only from the seven constructor values, so two instances with the same data
 * are equal whatever their list-state fields hold. writeToParcel and CREATOR.createFromParcel must
 * write and read the fields in the same order.
 */
package partner

import android.os.Parcel
import android.os.Parcelable
import app.listitems.ListItem
import com.gartara.domain.entity.withdraw.PartnerAddress
import com.gartara.domain.entity.withdraw.PartnerMetadata

class PartnerUi(
    val id: String,
    val name: String,
    val isActive: Boolean,
    val imageUrl: String?,
    val metadata: PartnerMetadata?,
    val phoneNumber: String,
    val address: PartnerAddress?
) : ListItem, Parcelable {

    /**
     * Neither field is reassigned in this class, so viewType is always ITEM and isSelected is
     * always false; both are also left out of equals, hashCode and the parcel.
     */
    private var type = ListItem.ViewType.ITEM
    private var selected = false
    override val viewType: ListItem.ViewType get() {
        return type
    }

    override val isSelected: Boolean get() {
        return selected
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerUi) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (isActive != other.isActive) return false
        if (imageUrl != other.imageUrl) return false
        if (metadata != other.metadata) return false
        if (phoneNumber != other.phoneNumber) return false
        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals compares, multiplying by 31 at each step; null fields
        // and false add 0 and true adds 1, so equal objects always get equal hashes.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (if (isActive) 1 else 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PartnerUI(id=$id, name=$name, isActive=$isActive, imageUrl=$imageUrl, metadata=$metadata, phoneNumber=$phoneNumber, address=$address)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The boolean is written as 1 or 0 and read back as true for any non-zero int.
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeString(imageUrl)
        dest.writeParcelable(metadata, flags)
        dest.writeString(phoneNumber)
        dest.writeParcelable(address, flags)
    }

    companion object CREATOR : Parcelable.Creator<PartnerUi> {
        override fun createFromParcel(parcel: Parcel): PartnerUi {
            // Reads in write order: id, name, isActive, imageUrl, metadata, phoneNumber, address.
            // The !! reads expect those three strings to have been written non-null, and
            // reordering either side would shift every later field.
            return PartnerUi(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readParcelable(PartnerUi::class.java.classLoader),
                parcel.readString()!!,
                parcel.readParcelable(PartnerUi::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PartnerUi?> {
            return arrayOfNulls(size)
        }
    }
}
