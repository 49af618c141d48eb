package vehicle

import android.os.Parcel
import android.os.Parcelable

/**
 * The car that the driver picked in the vehicle selection (make, model, colour, seats). It travels
 * inside LoginUI to the rental form, which saves it with the owner's details.
 */
data class SelectedCarDetails(
    val make: String,
    val model: String,
    val color: String,
    val seatsCount: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(make)
        writeString(model)
        writeString(color)
        writeInt(seatsCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedCarDetails> = object : Parcelable.Creator<SelectedCarDetails> {
            override fun createFromParcel(source: Parcel) = SelectedCarDetails(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt()
            )

            override fun newArray(size: Int): Array<SelectedCarDetails?> = arrayOfNulls(size)
        }
    }
}
