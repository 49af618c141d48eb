/*
 * Models the rows of an order-history list, where Item is one order or trip request and Header2
 * heads a calendar day. Each subtype reports its own ListItem view type, and the shared base holds
 * requestedAt and a mutable selection flag. Header2 replaces data-class equality so that headers
 * match by date alone.
 */
package order.history

import app.listitems.ListItem

import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.State
import com.gartara.domain.entity.vehicletype.VehicleType

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

sealed class HistoryItem(open val requestedAt: Date) : ListItem {

    data class Item(
            override val requestedAt: Date,
            val id: Int,
            val amount: Double?,
            val headerTitle: String,
            val currency: String?,
            val state: State,
            val completedAt: Date?,
            val serviceTypes: KnownServiceTypes,
            val points: Int,
            val vehicleType: VehicleType,
            val vehicleSubtype: String,
            val billingInfoNotFound: Boolean = false,
            val isPointsSystemEnabled: Boolean = true,
            val hasDetails: Boolean = true,
            val uuid: String? = null
    ) : HistoryItem(requestedAt) {
        override val viewType = ListItem.ViewType.ITEM

        /**
         * Day of month only, for example "05".
         */
        fun formatDay(): String = SimpleDateFormat("dd", Locale.getDefault()).format(requestedAt)
    }

    data class Header2(
            override val requestedAt: Date,
            val completionRateByDay: Double,
            val pointsPerDay: Int,
            val isPointsSystemEnabled: Boolean,
            val showPerformanceIndicator: Boolean
    ) : HistoryItem(requestedAt) {
        override val viewType = ListItem.ViewType.SECOND_ITEM

        /**
         * Uses the default locale and the JVM default time zone, so the same instant can fall on
         * different days on devices in different zones.
         */
        private fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)

        /**
         * Stats and flags are ignored here, so a header with completion rate 0.8 equals one with
         * 0.0 when both fall on the same yyyy-MM-dd date.
         */
        override fun equals(other: Any?) = if (other is Header2) {
            formatDate(other.requestedAt) == formatDate(requestedAt)
        } else false

        /**
         * Built from the same date string that equals compares, and viewType never changes for
         * Header2, so equal headers always hash alike.
         */
        override fun hashCode(): Int {
            var result = formatDate(requestedAt).hashCode()
            result = 31 * result + viewType.hashCode()
            return result
        }

        override fun toString(): String {
            return "Header(requestedAt=$requestedAt, completionRateByDay=$completionRateByDay, " +
                    "pointsPerDay=$pointsPerDay, isPointsSystemEnabled=$isPointsSystemEnabled, " +
                    "showPerformanceIndicator=$showPerformanceIndicator)"
        }
    }

    /**
     * Declared in the base body rather than in a constructor, so Item's generated equals, hashCode
     * and copy ignore it, and a copy starts with it set to false.
     */
    override var isSelected: Boolean = false
}
