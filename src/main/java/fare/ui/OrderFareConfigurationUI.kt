/*
 * Moves a vehicle type and a points-system flag through a Parcel: writeToParcel stores the enum's
 * name, then the flag as 1 or 0, and FareConfigCreator reads them back in that same order.
 */
package fare.ui

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.vehicletype.VehicleType

data class OrderFareConfigurationUI(
  val vehicleType: VehicleType,
  val isPointsSystemEnabled: Boolean
): Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(vehicleType.name)
    dest.writeInt(if (isPointsSystemEnabled) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrderFareConfigurationUI> = FareConfigCreator()
  }


  class FareConfigCreator : Parcelable.Creator<OrderFareConfigurationUI> {
    /**
     * valueOf throws if the stored name matches no VehicleType, and any nonzero int reads as true.
     */
    override fun createFromParcel(source: Parcel) = OrderFareConfigurationUI(
      VehicleType.valueOf(source.readString()!!),
      source.readInt() != 0
    )

    override fun newArray(size: Int): Array<OrderFareConfigurationUI?> = arrayOfNulls(size)
  }

}
