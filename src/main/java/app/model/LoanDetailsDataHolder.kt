/*
 * Carries the details of a loan or bill payment between Android components as a Parcelable.
 * writeToParcel and createFromParcel must use exactly the same field order: eight strings, then
 * amount, then a presence flag with optional fees, then currency. Reordering one side without the
 * other would put values in the wrong fields.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class LoanDetailsDataHolder(val id: String?,
                                 val billerName: String?,
                                 val merchantName: String?,
                                 val dateTime: String?,
                                 val phoneNumber : String?,
                                 val reference: String?,
                                 val flexiPayRef: String?,
                                 val name: String?,
                                 val amount: Int,
                                 val fees: Int?,
                                 val currency: String?): Parcelable {
    /**
     * The companion object is named CREATOR because Android looks up a static CREATOR field to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<LoanDetailsDataHolder> {
        override fun createFromParcel(source: Parcel?): LoanDetailsDataHolder {
            with(source){
                val id = this?.readString()
                val biller = this?.readString()
                val merchant = this?.readString()
                val dateTime = this?.readString()
                val phoneNumber = this?.readString()
                val reference =this?.readString()
                val flexiRef =this?.readString()
                val name =this?.readString()
                val amount =this?.readInt()
                // Reads the presence flag first. A value of 1 means the next int is the fee, and 0
                // means no fee int follows. For example, fees 25 is written as 1 then 25 and read
                // back as 25, while null is written as 0 and read back as null.
                val fees = if (this?.readInt()!! != 0) this?.readInt() else null
                val currency = this?.readString()

                return LoanDetailsDataHolder(id,biller,merchant,dateTime,phoneNumber,reference,flexiRef,name,amount!!,fees,currency)
            }
        }

        override fun newArray(size: Int): Array<LoanDetailsDataHolder?> = arrayOfNulls(size)
    }


    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        with(dest){
            this?.writeString(id)
            this?.writeString(billerName)
            this?.writeString(merchantName)
            this?.writeString(dateTime)
            this?.writeString(phoneNumber)
            this?.writeString(reference)
            this?.writeString(flexiPayRef)
            this?.writeString(name)
            // amount cannot be null, so it is written without a presence flag.
            this?.writeInt(amount)
            // Nullable fees are preceded by a presence flag
            this?.run {
                // Writes either the pair (1, fee) or a single 0, matching the read in
                // createFromParcel.
                fees?.let {
                    writeInt(1)
                    writeInt(it)
                } ?: apply { writeInt(0) }
            }
            this?.writeString(currency)
        }
    }
}
