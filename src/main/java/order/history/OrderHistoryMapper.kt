/*
 * Turns order-history entries or trip requests into flat list rows, putting a Header2 before each
 * item whose calendar day differs from the previous item's. Both public functions first map every
 * input to an Item, then walk those items once in input order while tracking the last day key
 * seen. Order-history headers take completion rate and points from a matching Performance entry,
 * and trip-request headers carry zeros with the indicator hidden. Nothing is kept between calls.
 */
package order.history

import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.order.Order.OrderHistory
import com.gartara.domain.entity.order.Order.OrderTrip
import com.gartara.domain.entity.order.Order.Receipt
import com.gartara.domain.entity.order.Order.TripRequest
import com.gartara.domain.entity.performance.Performance
import com.gartara.domain.entity.ride.State

import java.util.Calendar

class OrderHistoryMapper {
    companion object {
        /**
         * Because this when is used as an expression, it must cover every Receipt subtype, so a
         * new subtype stops compilation here. A null receipt gives a null amount.
         */
        private fun getReceiptAmount(receipt: Receipt?) = when (receipt) {
            null -> null
            is Receipt.GeneralRide -> receipt.orderTotal
            is Receipt.Food -> receipt.orderTotal
        }

        /**
         * Both fields are compared because day-of-year numbers repeat every year. Calendar uses
         * the default time zone, as dayKey does, so header grouping and performance lookup agree
         * on where a day starts and ends.
         */
        private fun isSameDay(performance: Performance,
                              order: HistoryItem): Boolean {
            val cal1 = Calendar.getInstance()
            val cal2 = Calendar.getInstance()
            cal1.time = performance.date
            cal2.time = order.requestedAt
            return cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR] &&
                   cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
        }

        /**
         * Order rows always get id 0. billingInfoNotFound is true only for a dropped-off order
         * with no receipt, and uuid is set only when the order is an OrderTrip.
         */
        private fun toHistoryItem(order: OrderHistory, isPointsSystemEnabled: Boolean) = HistoryItem.Item(
                requestedAt = order.requestedAt,
                id = 0,
                amount = getReceiptAmount(order.receipt),
                headerTitle = "${order.passenger.firstName} ${order.passenger.lastName}",
                currency = order.receipt?.currency,
                state = order.state,
                completedAt = order.completedAt,
                serviceTypes = order.serviceType,
                points = order.points,
                vehicleType = order.vehicleType,
                vehicleSubtype = order.vehicleSubtype,
                billingInfoNotFound = (order.receipt == null && order.state == State.DROPPEDOFF),
                isPointsSystemEnabled = isPointsSystemEnabled,
                uuid = if (order is OrderTrip) order.uuid else null
        )

        /**
         * Trip-request rows use "ID " plus the request id as their title. They have no amount,
         * currency, completion time or points, count as RIDE and are marked as having no details.
         */
        private fun tripRequestToItem(tripRequest: TripRequest) = HistoryItem.Item(
                requestedAt = tripRequest.requestedAt,
                id = tripRequest.id,
                amount = null,
                headerTitle = "ID ${tripRequest.id}",
                currency = null,
                state = tripRequest.state,
                completedAt = null,
                serviceTypes = KnownServiceTypes.RIDE,
                points = 0,
                vehicleType = tripRequest.vehicleType,
                vehicleSubtype = "",
                billingInfoNotFound = false,
                isPointsSystemEnabled = false,
                uuid = null,
                hasDetails = false
        )

        /**
         * Empty input gives an empty list. A header goes in whenever the calendar day differs from
         * the previous item's, so the input order decides the grouping.
         */
        fun mapTripRequests(orderList: List<TripRequest>): List<HistoryItem> = arrayListOf<HistoryItem>().apply {
            if (orderList.isNotEmpty()) {
                val filteredList = orderList.map { tripRequestToItem(it) }
                // Starts empty so the first item always gets a header, because dayKey never
                // returns an empty string.
                var group = ""
                filteredList.forEach {
                    if (group != dayKey(it)) {
                        group = dayKey(it)
                        // For requests on days A, A, B the output is header, item, item, header,
                        // item. These headers have zero stats and no performance indicator.
                        add(HistoryItem.Header2(it.requestedAt, 0.0, 0, false, false))
                    }
                    add(it)
                }
            }
        }

        /**
         * The key pairs year with day of year, the same two fields that isSameDay checks.
         */
        private fun dayKey(item: HistoryItem): String {
            val cal = Calendar.getInstance()
            cal.time = item.requestedAt
            return "${cal[Calendar.YEAR]}-${cal[Calendar.DAY_OF_YEAR]}"
        }

        /**
         * Same calendar-day grouping as mapTripRequests, but each header takes its stats from the
         * first performance entry on that item's day.
         */
        fun mapOrderHistory(orderList: List<OrderHistory>,
                            performanceList: List<Performance>,
                            isPointsSystemEnabled: Boolean): List<HistoryItem> = arrayListOf<HistoryItem>().apply {
            if (orderList.isNotEmpty()) {
                // The points flag reaches each Item as well as each Header2.
                val filteredList = orderList.map { toHistoryItem(it, isPointsSystemEnabled) }
                var group = ""
                filteredList.forEach { item ->
                    if (group != dayKey(item)) {
                        group = dayKey(item)
                        // find performance that matches item requestedAt date
                        val p = performanceList.firstOrNull { performance ->
                            isSameDay(performance, item)
                        }
                        // When no performance entry falls on that day, the header still appears,
                        // showing 0.0 completion and 0 points with the indicator on.
                        add(HistoryItem.Header2(item.requestedAt,
                                p?.completionRate ?: 0.0,
                                p?.points ?: 0,
                                isPointsSystemEnabled, true))
                    }
                    add(item)
                }
            }
        }
    }
}
