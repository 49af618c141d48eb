/*
 * Represents one savings transaction as an ITEM row in a list, and can be sent through a Parcel.
 * Its three enum fields are written by constant name and restored with valueOf. All three must be
 * non-null when written, and the read order must match the write order.
 */
package savings

import app.listitems.ListItem
import android.os.Parcel
import android.os.Parcelable

data class Transaction2(
        val id: String?,
        val amount: Long,
        val currency: String?,
        val date: String?,
        val status: TransactionStatus?,
        val type: TransactionDirection?,
        val subtype: TransactionSubtype?
) : ListItem, Parcelable {
    override val viewType: ListItem.ViewType get() {
        return ListItem.ViewType.ITEM
    }

    override fun describeContents() = 0

    /**
     * Replaces the data class default and prints the name as Transaction rather than Transaction2.
     */
    override fun toString(): String =
            "Transaction(id=$id, amount=$amount, currency=$currency, date=$date, status=$status, type=$type, subtype=$subtype)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(amount)
        dest.writeString(currency)
        dest.writeString(date)
        // These !! assertions make parcelling throw NullPointerException when status, type or
        // subtype is null.
        dest.writeString(status!!.name)
        dest.writeString(type!!.name)
        dest.writeString(subtype!!.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Transaction2> {
            override fun createFromParcel(source: Parcel): Transaction2 {
                return Transaction2(
                        source.readString(),
                        source.readLong(),
                        source.readString(),
                        source.readString(),
                        TransactionStatus.valueOf(source.readString()!!),
                        TransactionDirection.valueOf(source.readString()!!),
                        TransactionSubtype.valueOf(source.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Transaction2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
