/*
 * Describes a dialog as parcelable data. Title and message come from the caller, while the icon
 * and button resources are fixed by each subclass. Both subclasses share the negative button and
 * differ in icon and positive button. Each writes only title and then message to the parcel, and
 * its CREATOR reads them back in that order, so the resource ids come from the subclass again and
 * are not stored.
 */
package app.presentation.main

import android.os.Parcel
import android.os.Parcelable
import app.res.DrawableIds
import app.res.ResourceIdsPrimary

abstract class DialogData(
  open val title: String,
  val iconRes: Int,
  val positiveButtonRes: Int,
  val negativeButtonRes: Int,
  open val message: String
) : Parcelable {

  class SimpleDialogData(
    override val title: String,
    override val message: String
  ) : DialogData(
    title,
    message = message,
    iconRes = DrawableIds.simpleDialogIcon,
    positiveButtonRes = ResourceIdsPrimary.simpleDialogPositiveButton,
    negativeButtonRes = ResourceIdsPrimary.dialogNegativeButton
  ) {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(title)
      dest.writeString(message)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<SimpleDialogData> {
        override fun createFromParcel(parcel: Parcel): SimpleDialogData =
          SimpleDialogData(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<SimpleDialogData?> = arrayOfNulls(size)
      }
    }
  }

  class ConfirmDialogData(
    override val title: String,
    override val message: String
  ) : DialogData(
    title,
    message = message,
    iconRes = DrawableIds.confirmDialogIcon,
    positiveButtonRes = ResourceIdsPrimary.confirmDialogPositiveButton,
    negativeButtonRes = ResourceIdsPrimary.dialogNegativeButton
  ) {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(title)
      dest.writeString(message)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ConfirmDialogData> {
        override fun createFromParcel(parcel: Parcel): ConfirmDialogData =
          ConfirmDialogData(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<ConfirmDialogData?> = arrayOfNulls(size)
      }
    }
  }
}
