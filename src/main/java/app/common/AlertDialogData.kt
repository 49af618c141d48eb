/*
 * Describes the content of an alert dialog as a Parcelable value, so it can travel in a Bundle and
 * be rebuilt later. The abstract base sets the shape: a title, an icon, two button resource ids
 * and a message. Each nested subclass fixes the icon and button ids to its own resources, so only
 * the title, the message and any extra fields go into the Parcel. Each subclass reads its fields
 * back in the order it wrote them, and the framework finds its static CREATOR to rebuild the
 * instance.
 */
package app.common

import android.os.Parcel
import android.os.Parcelable
import app.res.DrawableIds
import app.res.ResourceIdsPrimary

/**
 * Title and message are open so subclasses can override them with their own constructor
 * properties. Icon and button values are plain Int resource ids passed up by each subclass.
 */
abstract class AlertDialogData constructor(
    open val title: String?,
    val icon: Int,
    val positiveButton: Int,
    val negativeButton: Int,
    open val message: String?
) : Parcelable {


    class MessageDialogData(
        override val title: String?,
        override val message: String?
    ) : AlertDialogData(title, icon = DrawableIds.messageIcon, positiveButton = ResourceIdsPrimary.messagePositive, negativeButton = ResourceIdsPrimary.messageNegative, message = message) {

        override fun describeContents(): Int = 0

        /**
         * Only title and message are written. The icon and button ids are restored by the
         * constructor defaults when the object is read back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(message)
        }

        class MessageDialogCreator : Parcelable.Creator<MessageDialogData> {
            override fun createFromParcel(parcel: Parcel): MessageDialogData {

                return MessageDialogData(
                    title = parcel.readString(),
                    message = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MessageDialogData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MessageDialogData> = MessageDialogCreator()
        }

    }

    class PointsDialogData(
        override val title: String?,
        override val message: String?,
        val points: Int?
    ) : AlertDialogData(
        title,
        icon = DrawableIds.pointsIcon,
        positiveButton = ResourceIdsPrimary.pointsPositive,
        negativeButton = ResourceIdsPrimary.pointsNegative,
        message = message
    ) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(message)
            // A leading flag tells whether points follows
            if (points == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(points)
            }
        }

        class PointsDialogCreator : Parcelable.Creator<PointsDialogData> {
            /**
             * Kotlin evaluates arguments left to right, so the reads follow the write order:
             * title, message, flag, then points only when the flag is not 0. For example, null
             * points writes only 0, and the read returns null without consuming another int.
             */
            override fun createFromParcel(parcel: Parcel): PointsDialogData =
                PointsDialogData(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )


            override fun newArray(size: Int): Array<PointsDialogData?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PointsDialogData> = PointsDialogCreator()
        }
    }
}
