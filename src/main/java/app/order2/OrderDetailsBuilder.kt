/*
 * Turns an order history entry into an ordered list of rows for the order details card. Each row
 * is a Triple of label, value and RowType, and OrderInfoCardFragment renders it. The rows depend
 * first on the order state, then on whether the order is a Ride, Send or Food order. Text rows
 * carry localized strings, while SEND_DETAILS, FOOD_DETAILS and SEND_DROP_OFF rows carry the order
 * itself, labelled with a location name or an index. Cancellation rows and, for rides, a ride type
 * row are appended after the state rows, and a failed trip duration is reported to Crashlytics
 * instead of being thrown.
 */
package app.order2

import android.content.res.Resources
import app.normedor.NormeDorVehicleRepository
import app.navigation.formatTime
import app.order2.OrderInfoCardFragment.RowType
import app.res.Strings
import app.views.LocationType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.domain.entity.normedor.TierType
import com.gartara.domain.entity.normedor.resolveSubtypeDisplayName
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.ride.State
import com.gartara.domain.entity.vehicletype.VehicleType
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Resources supplies every label; the repository is consulted only for Ride orders, to resolve the
 * vehicle subtype's display name.
 */
class OrderDetailsBuilder(private val resources: Resources, private val normeDorRepository: NormeDorVehicleRepository) {

    /**
     * Returns whole minutes from oldDate to newDate, truncated by toMinutes, so 12:00:00 to
     * 12:25:59 gives 25. A null argument throws NullPointerException through the assertions, and
     * buildDetails catches it.
     */
    private fun minutesBetween(oldDate: Date?, newDate: Date?): Int {
        val duration = (newDate!!.time - oldDate!!.time)
        return (TimeUnit.MILLISECONDS.toMinutes(duration)).toInt()
    }

    /**
     * Rows come in this order: state rows, then a cancellation row for DRIVERCANCELLED or
     * PASSENGERCANCELLED, then the ride type row for Ride orders. States outside both groups add
     * no state rows, so a non-Ride order in such a state returns an empty list.
     */
    fun buildDetails(order: Order.OrderHistory): List<Triple<String, Any, RowType>> {
        val res = resources
        val detailsRows = mutableListOf<Triple<String, Any, RowType>>()

        when (order.state) {
            State.ACCEPTED,
            State.ARRIVED,
            State.PICKEDUP,
            State.DROPPEDOFF -> {
                // Only the accepted, arrived, picked-up and dropped-off states reach here. For
                // rows other than TEXT, the fragment uses the label as a key rather than showing
                // it.
                when (order) {
                    is Order.Ride -> {
                        // The pickup text combines the formatted pickedUpAt time with the origin
                        // address; either may be null when passed to the format.
                        detailsRows += Triple(
                            res.getString(Strings.orders_history_details_label_pickup),
                            res.getString(
                                Strings.orders_history_details_text_pickup,
                                order.pickedUpAt?.formatTime(), order.origin?.address),
                            RowType.TEXT)

                        detailsRows += Triple(
                            res.getString(Strings.orders_history_details_label_dropoff),
                            res.getString(
                                Strings.orders_history_details_text_dropoff,
                                order.completedAt?.formatTime(), order.destination?.address),
                            RowType.TEXT)
                    }
                    is Order.Send -> {
                        // The label is a LocationType name, which the fragment turns back with
                        // LocationType.valueOf; the whole order is the value.
                        detailsRows += Triple(
                            LocationType.PICK_UP.name,
                            order,
                            RowType.SEND_DETAILS)
                        // With no drop-off list, one combined drop-off row is shown. Otherwise
                        // there is one row per order item, labelled with its index, which the
                        // fragment also uses to index stops.
                        if (order.stops.isEmpty()) {
                            detailsRows += Triple(
                                LocationType.DROP_OFF.name,
                                order,
                                RowType.SEND_DETAILS)
                        } else {
                            order.orderItems.forEachIndexed { index, _ ->
                                detailsRows += Triple(
                                    index.toString(),
                                    order,
                                    RowType.SEND_DROP_OFF)

                            }
                        }
                        // The package details row is added only for zero or one order items. A
                        // missing sendDetails or packageDetails shows as an empty string.
                        if (order.orderItems.size <= 1) {
                            detailsRows += Triple(
                                res.getString(Strings.sendOrder_package_details),
                                order.sendDetails?.packageDetails ?: "",
                                RowType.TEXT)
                        }
                    }
                    is Order.Food -> {
                        detailsRows += Triple(
                            LocationType.PICK_UP.name,
                            order,
                            RowType.FOOD_DETAILS)
                        detailsRows += Triple(
                            LocationType.DROP_OFF.name,
                            order,
                            RowType.FOOD_DETAILS)
                    }
                }
                // The trip time row is tried for every order type in these states. If either
                // timestamp is null, minutesBetween throws and the row is skipped. The exception
                // is recorded with the order id and state, and the rows built so far are still
                // returned.
                try {
                    val time = minutesBetween(order.pickedUpAt, order.completedAt)
                    val timeString = res.getString(Strings.orders_history_details_tripTime, time)
                    detailsRows +=
                        Triple(
                            res.getString(Strings.orders_history_details_label_tripTime),
                            timeString,
                            RowType.TEXT)
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception(
                            "Error while computing trip duration, PickedUp/CompletedAt dates are null " +
                                    "(id: ${order.id}, state: ${order.state})",
                            e))
                }
            }
            // Ended states show only addresses. Ride and Send orders use origin and destination
            // labels, Food orders use from and to labels, and missing addresses become empty
            // strings.
            State.DRIVERCANCELLED, State.DRIVERREJECTED, State.PASSENGERCANCELLED, State.TERMINATED, State.MISSED -> {
                if (order is Order.Ride || order is Order.Send) {
                    detailsRows += Triple(
                        res.getString(Strings.send_order_details_origin),
                        order.origin?.address ?: "",
                        RowType.TEXT)

                    detailsRows += Triple(
                        res.getString(Strings.orders_history_details_label_destination),
                        order.destination?.address ?: "",
                        RowType.TEXT)
                }
                if (order is Order.Food) {
                    detailsRows += Triple(
                        res.getString(Strings.send_order_details_from),
                        order.origin?.address ?: "",
                        RowType.TEXT)

                    detailsRows += Triple(
                        res.getString(Strings.send_order_details_to),
                        order.destination?.address ?: "",
                        RowType.TEXT)
                }
            }
            else -> {
                // Do Nothing
            }
        }

        // The key is the cancellation message holding the formatted completedAt time. The value
        // depends on whether the vehicle type is BIKE.
        if (order.state == State.DRIVERCANCELLED) {
            val cancellationTime = order.completedAt?.formatTime()
            val cancelMessage = res.getString(Strings.orders_history_details_cancelled, cancellationTime)
            val detailsMessage = if (order.vehicleType == VehicleType.BIKE) {
                res.getString(Strings.orders_history_details_driver_cancelled_bike)
            } else {
                res.getString(Strings.orders_history_details_driver_cancelled_otherVehicles)
            }

            detailsRows += Triple(
                cancelMessage,
                detailsMessage,
                RowType.TEXT)
        }
        // Passenger cancellations use the same key format, with the processing fee message as the
        // value.
        if (order.state == State.PASSENGERCANCELLED) {
            val cancellationTime = order.completedAt?.formatTime()
            val cancelMessage = res.getString(Strings.orders_history_details_cancelled, cancellationTime)
            val detailsMessage = res.getString(Strings.orders_history_details_passenger_cancelled_processingFee)

            detailsRows += Triple(
                cancelMessage,
                detailsMessage,
                RowType.TEXT)
        }

        // The display name comes from the repository's vehicle list, matched on vehicle type,
        // subtype and service type.
        if (order is Order.Ride) {
            val rideType = normeDorRepository.getNormeDorVehicles().resolveSubtypeDisplayName(
                    order.vehicleType,
                    order.vehicleSubtype,
                    order.serviceType)

            // A subtype equal to COMFORT, compared ignoring case, wraps the name in the
            // valid-up-to fare string; any other subtype uses the name as it is.
            val rideTypeDisplay =
                if (order.vehicleSubtype.equals(TierType.COMFORT.name, true)) {
                    res.getString(
                        Strings.rideRequestScreen_rideOptions_fare_validUpTo,
                        rideType)
                } else rideType

            detailsRows += Triple(
                res.getString(Strings.receipt_ride_type),
                rideTypeDisplay, RowType.TEXT)
        }

        return detailsRows
    }
}
