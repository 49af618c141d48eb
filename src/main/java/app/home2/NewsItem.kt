/*
 * Carries one news entry as a list item whose five nullable strings can travel through a Parcel.
 * writeToParcel writes the fields in a fixed order, and NewsItemCreator reads them back in that
 * same order. Both sequences must change together, or the fields will land in the wrong
 * properties.
 */
package app.home2

import android.os.Parcel
import android.os.Parcelable
import app.listitems.ListItem

class NewsItem(
    val title: String?,
    val summary: String?,
    val summaryImage: String?,
    val description: String?,
    val descriptionImage: String?
) : ListItem, Parcelable {

    override val viewType: ListItem.ViewType get() = ListItem.ViewType.ITEM

    override val isSelected: Boolean get() = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(summary)
        parcel.writeString(summaryImage)
        parcel.writeString(description)
        parcel.writeString(descriptionImage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsItem> = NewsItemCreator()
    }

    class NewsItemCreator : Parcelable.Creator<NewsItem> {
        /**
         * readString returns null where a null was written, so null fields survive the round trip.
         */
        override fun createFromParcel(parcel: Parcel): NewsItem {
            return NewsItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewsItem?> =
            arrayOfNulls(size)
    }

}
