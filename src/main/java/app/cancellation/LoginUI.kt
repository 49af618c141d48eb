/*
 * Carries login details between Android components through a hand-written Parcelable.
 * writeToParcel and LoginUiCreator.createFromParcel must handle the fields in exactly the same
 * order, so a field added to one must be added to the other at the same position.
 */
package app.cancellation

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.vehicletype.VehicleType
import vehicle.SelectedCarDetails

data class LoginUI(
    val phoneNumber: String,
    val countryCodeNumber: String,
    val countryISOCode: String,
    val vehicleType: VehicleType,
    val carDetails: SelectedCarDetails? = null,
    val firstName: String? = null,
    val lastName: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) = with(parcel) {
        writeString(this@LoginUI.phoneNumber)
        writeString(countryCodeNumber)
        writeString(countryISOCode)
        writeString(vehicleType.name)
        // A 1 or 0 int is written before the optional car details so the reader knows whether to
        // parse them; the reader treats only 0 as absent.
        carDetails?.let {
            parcel.writeInt(1)
            carDetails.writeToParcel(parcel, p1)
        } ?: run {
            parcel.writeInt(0)
        }
        writeString(firstName)
        writeString(lastName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginUI> = LoginUiCreator()
    }

    class LoginUiCreator : Parcelable.Creator<LoginUI> {
        /**
         * Reads fields in write order. The three leading strings must be present or !! throws, and
         * the vehicle type is restored by enum name, so valueOf throws on an unknown name.
         */
        override fun createFromParcel(source: Parcel): LoginUI = LoginUI(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            vehicleType = VehicleType.valueOf(source.readString()!!),
            carDetails = if (source.readInt() == 0) null else SelectedCarDetails.CREATOR.createFromParcel(source),
            firstName = source.readString(),
            lastName = source.readString())

        override fun newArray(size: Int): Array<LoginUI?> = arrayOfNulls(size)
    }
}
