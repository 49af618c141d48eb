/*
 * Models the service kinds as a sealed Parcelable hierarchy of singleton objects, with three
 * top-level kinds and a nested sealed group of two subtypes. Each object writes the int 1 to a
 * Parcel, and its CREATOR reads it back and returns the same object. fromService maps a domain
 * Service only to the top-level kinds.
 */
package servicetype

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.ride.Service

sealed class ServiceType : Parcelable {

  object RideType: ServiceType() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
      // The value carries no data, but it gives createFromParcel an int to consume.
      out.writeInt(1)
    }
    @JvmField
    val CREATOR = object: Parcelable.Creator<RideType> {
      override fun createFromParcel(`in`: Parcel): RideType {
        // Consumes the written int so that the parcel position stays aligned, then returns the
        // singleton rather than a new instance.
        `in`.readInt()
        return RideType
      }
      override fun newArray(size: Int): Array<RideType?> = arrayOfNulls(size)
    }
  }

  object SendType: ServiceType() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }
    @JvmField
    val CREATOR = object: Parcelable.Creator<SendType> {
      override fun createFromParcel(`in`: Parcel): SendType {
        `in`.readInt()
        return SendType
      }
      override fun newArray(size: Int): Array<SendType?> = arrayOfNulls(size)
    }
  }

  object FoodType: ServiceType() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }
    @JvmField
    val CREATOR = object: Parcelable.Creator<FoodType> {
      override fun createFromParcel(`in`: Parcel): FoodType {
        `in`.readInt()
        return FoodType
      }
      override fun newArray(size: Int): Array<FoodType?> = arrayOfNulls(size)
    }
  }

  /**
   * ServiceTypeListener accepts only these subtypes, and fromService never yields them.
   */
  sealed class ServiceSubtype : ServiceType() {
    object ExpressType: ServiceSubtype() {
      override fun describeContents(): Int = 0
      override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
      }
      @JvmField
      val CREATOR = object: Parcelable.Creator<ExpressType> {
        override fun createFromParcel(`in`: Parcel): ExpressType {
          `in`.readInt()
          return ExpressType
        }
        override fun newArray(size: Int): Array<ExpressType?> = arrayOfNulls(size)
      }
    }

    object StandardType: ServiceSubtype() {
      override fun describeContents(): Int = 0
      override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
      }
      @JvmField
      val CREATOR = object: Parcelable.Creator<StandardType> {
        override fun createFromParcel(`in`: Parcel): StandardType {
          `in`.readInt()
          return StandardType
        }
        override fun newArray(size: Int): Array<StandardType?> = arrayOfNulls(size)
      }
    }
  }

  companion object {
    fun fromService(service: Service): ServiceType {
      // This when has no else branch, so a new Service variant fails to compile until it is mapped
      // here.
      return when(service) {
        is Service.Ride -> RideType
        is Service.Food -> FoodType
        is Service.Send -> SendType
      }
    }
  }
}
