/*
 * A user profile made Parcelable by hand. writeToParcel writes the seven strings in declaration
 * order and then the pin flag as an int. UserDetailsCreator reads them back positionally in that
 * same order into the constructor, since Kotlin evaluates the arguments left to right. Any field
 * added, removed or reordered must change on both sides at once, or every later field is read into
 * the wrong slot.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class UserDetails(
    var id: String?,
    var firstName: String?,
    var lastName: String?,
    var phoneNumber: String?,
    var email: String?,
    val currentCity: String?,
    var accountType: String?,
    var protectedByPin: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {

        dest?.writeString(id)
        dest?.writeString(firstName)
        dest?.writeString(lastName)
        dest?.writeString(phoneNumber)
        dest?.writeString(email)
        dest?.writeString(currentCity)
        dest?.writeString(accountType)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0; the reader
        // takes any nonzero value as true.
        dest?.writeInt(
            if (protectedByPin) {
                1
            } else {
                0
            }
        )
    }

    class UserDetailsCreator : Parcelable.Creator<UserDetails> {
        override fun createFromParcel(source: Parcel?): UserDetails {
            // A null source throws here; no partial object is built.
            return UserDetails(
                source!!.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDetails> = UserDetailsCreator()
    }
}
