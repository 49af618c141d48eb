/*
 * Parcelable UI model of one performance record plus its completion threshold and daily bonuses.
 * writeToParcel and the Parcel constructor must handle fields in the same order: the date as a
 * serializable, then three ints, a double and two ints, then a bonus count followed by each bonus.
 * The CREATOR companion rebuilds instances through that constructor.
 */
package app.ui.performance

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.configuration.DailyBonus
import java.util.Date

data class PerformanceUI(
        val date: Date,
        val ordersReceived: Int,
        val ordersCompleted: Int,
        val completionRate: Double,
        val points: Int,
        val minimumAcceptableCompletionRate: Int,
        val dailyBonuses: List<DailyBonus>) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as Date,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt(),
            // Bonuses are taken as read from the parcel, without null checks
            arrayListOf<DailyBonus?>().apply {
                // This is the count that writeToParcel stores first; for example, 2 makes the loop
                // read two bonuses.
                val size = parcel.readInt()
                repeat(size) {
                    // Uses this class's loader to resolve the bonus class; readParcelable may hand
                    // back null for an item.
                    add(parcel.readParcelable(PerformanceUI::class.java.classLoader))
                }
            } as List<DailyBonus>)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The date goes through Java serialization, not as a long timestamp.
        parcel.writeSerializable(date)
        parcel.writeInt(ordersReceived)
        parcel.writeInt(ordersCompleted)
        parcel.writeDouble(completionRate)
        parcel.writeInt(points)
        parcel.writeInt(minimumAcceptableCompletionRate)
        // The size precedes the items so the reader knows how many bonuses follow.
        parcel.writeInt(dailyBonuses.size)
        dailyBonuses.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformanceUI> {
        override fun createFromParcel(parcel: Parcel): PerformanceUI {
            return PerformanceUI(parcel)
        }

        override fun newArray(size: Int): Array<PerformanceUI?> {
            return arrayOfNulls(size)
        }
    }
}
