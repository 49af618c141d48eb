/*
 * Holds one savings wallet's data and flattens it to a Parcel. The data includes a Long balance, a
 * Double blocked balance, a type and a list of AutoCreditsResponse entries. createFromParcel must
 * read fields in exactly the order writeToParcel writes them, so adding or moving a field means
 * changing both. The auto-credit list is stored as a count followed by each element's own parcel
 * form.
 */
package savings

import android.os.Parcel
import android.os.Parcelable
import app.savings.wallet.AutoCreditsResponse

data class SavingsWallet(
        val id: String?,
        val readableId: String?,
        val balance: Long,
        val currency: String?,
        val imageUrl: String?,
        val mainWallet: Boolean,
        val name: String?,
        val status: String?,
        val type: SavingsType?,
        val createdAt: String?,
        val autoCreditsResponse: List<AutoCreditsResponse> = listOf(),
        val blockedBalance: Double = 0.0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.readableId)
        dest.writeLong(this.balance)
        dest.writeString(this.currency)
        dest.writeString(this.imageUrl)
        // The Boolean is stored as an Int, 1 or 0. The reader treats any non-zero value as true.
        dest.writeInt(if (this.mainWallet) 1 else 0)
        dest.writeString(this.name)
        dest.writeString(this.status)
        // The type is nullable in the constructor, but parcelling a wallet whose type is null
        // throws here.
        dest.writeString(this.type!!.name)
        dest.writeString(this.createdAt)
        // This size is written before the elements so the reader knows how many records come
        // before blockedBalance.
        dest.writeInt(this.autoCreditsResponse.size)
        this.autoCreditsResponse.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeDouble(this.blockedBalance)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavingsWallet> {
            override fun createFromParcel(source: Parcel): SavingsWallet {
                val id = source.readString()
                val readableId = source.readString()
                val balance = source.readLong()
                val currency = source.readString()
                val imageUrl = source.readString()
                val mainWal = source.readInt() != 0
                val name = source.readString()
                val status = source.readString()
                // Throws if the stored name matches no SavingsType constant.
                val type = SavingsType.valueOf(source.readString()!!)
                val createdAt = source.readString()
                // With a count of 2, createFromParcel is called twice on the same Parcel, and then
                // blockedBalance is read.
                val reps = source.readInt()
                val credits = ArrayList<AutoCreditsResponse>(reps)
                (0 until reps).forEach {
                    credits.add(AutoCreditsResponse.CREATOR.createFromParcel(source))
                }
                val blockedBalance = source.readDouble()
                return SavingsWallet(id, readableId, balance, currency, imageUrl, mainWal,
                        name, status, type, createdAt, credits, blockedBalance)
            }

            override fun newArray(size: Int): Array<SavingsWallet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
