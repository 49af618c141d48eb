/*
 * Builds the ride-flow analytics events, each a call to AnalyticsEventFactory.create with an event
 * name and a list of key/value pairs. Chat events carry no parameters or a single field, and
 * connection-state events carry only the driver id. Most ride-order events carry the shared ride
 * fields that buildRideParams produces from a RideAnalyticsEvent. Each *Result method takes the
 * throwable from a failed step and picks a timeout or an error variant of the event. The
 * fare-screen event instead sends just the order type as a RideMode and the order id.
 */
package analytics4

import app.analytics.RideAnalyticsEvent
import app.analytics.RideMode
import analytics2.AnalyticsEventBase
import analytics2.AnalyticsEventFactory
import com.gartara.domain.entity.base.Failure
import failure.appendErrorFields
import java.util.Locale

internal class RideEvents {
    /**
     * All builders live in the companion object, so callers use them as
     * RideEvents.rideOrderStart(...) without creating an instance.
     */
    companion object {
        /**
         * Chat events other than the quick reply pass an empty mutable list, so they carry no
         * parameters.
         */
        fun chatInitiateCall(): AnalyticsEventBase {

            return AnalyticsEventFactory.create("chat_innitiate_call", mutableListOf())
        }

        fun chatMessageSend(): AnalyticsEventBase {

            return AnalyticsEventFactory.create("chat_message_send", mutableListOf())
        }

        fun chatOpen(): AnalyticsEventBase {

            return AnalyticsEventFactory.create("chat_open", mutableListOf())
        }

        fun chatQuickReply(message: String): AnalyticsEventBase {

            return AnalyticsEventFactory.create("chat_quick_reply",
                    mutableListOf("message_selected" to message))
        }

        fun chatScreen(): AnalyticsEventBase {

            return AnalyticsEventFactory.create("chat_screen", mutableListOf())
        }

        /**
         * The three connection-state events differ only in name, and each sends the driver id
         * alone as driver_id.
         */
        fun connectionStateConnected(driverId: String): AnalyticsEventBase {

            return AnalyticsEventFactory.create("connection_state_connected",
                    mutableListOf("driver_id" to driverId))
        }

        fun connectionStateConnecting(driverId: String): AnalyticsEventBase {

            return AnalyticsEventFactory.create("connection_state_connecting",
                    mutableListOf("driver_id" to driverId))
        }

        fun connectionStateOffline(driverId: String): AnalyticsEventBase {

            return AnalyticsEventFactory.create("connection_state_offline",
                    mutableListOf("driver_id" to driverId))
        }

        /**
         * Sends the ride fields unchanged. The requested, start, share-arrival, call, cancel, map,
         * accepted, ignored and rejected events use this same shape under their own names.
         */
        fun rideOrderDroppedOff(analyticsRide: RideAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("ride_order_dropped_off",
                    buildRideParams(analyticsRide))
        }

        /**
         * A Failure.Timeout selects the _timeout event with only the ride fields. Any other
         * throwable selects the _error event, whose list is the ride fields passed through
         * appendErrorFields with the throwable. Every other *Result method in this class splits
         * the same way.
         */
        fun rideOrderDroppedOffResult(analyticsRide: RideAnalyticsEvent, throwable: Throwable): AnalyticsEventFactory {

            // Only the throwable's type is checked, so a subclass of Failure.Timeout also takes
            // the timeout branch.
            return if (throwable is Failure.Timeout) {
                AnalyticsEventFactory.create("ride_order_dropped_off_timeout", buildRideParams(analyticsRide))
            } else {
                AnalyticsEventFactory.create("ride_order_dropped_off_error",
                        buildRideParams(analyticsRide).appendErrorFields(throwable))
            }
        }

        /**
         * Adds twelve ride fields in a fixed order and returns the same list it was given.
         * ping_source is sent as its source name, not as the object.
         */
        private fun addRideParams(params: MutableList<Pair<String, Any>>, analyticsRide: RideAnalyticsEvent): MutableList<Pair<String, Any>> {

            params.addAll(listOf("type_of_order" to analyticsRide.typeOfOrder,
                    "pick_up_latitude" to analyticsRide.pickUpLatitude,
                    "pick_up_longitude" to analyticsRide.pickUpLongitude,
                    "pick_up_address" to analyticsRide.pickUpAddress,
                    "drop_off_latitude" to analyticsRide.dropOffLatitude,
                    "drop_off_longitude" to analyticsRide.dropOffLongitude,
                    "drop_off_address" to analyticsRide.dropOffAddress,
                    "order_id" to analyticsRide.orderId,
                    "vehicle_type" to analyticsRide.vehicleType,
                    "vehicle_subtype" to analyticsRide.vehicleSubtype,
                    "ping_source" to analyticsRide.pingSource.getSourceName(),
                    "reason" to analyticsRide.reason))
            // Returning params lets buildRideParams pass its fresh list through in a single
            // expression.
            return params
        }

        fun rideOrderRequested(analyticsRide: RideAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("ride_order_requested",
                    buildRideParams(analyticsRide))
        }

        fun rideOrderShareArrival(analyticsRide: RideAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("ride_order_share_arrival",
                    buildRideParams(analyticsRide))
        }

        fun rideOrderShareArrivalResult(analyticsRide: RideAnalyticsEvent, throwable: Throwable): AnalyticsEventFactory {

            return if (throwable is Failure.Timeout) {
                AnalyticsEventFactory.create("ride_order_share_arrival_timeout", buildRideParams(analyticsRide))
            } else {
                AnalyticsEventFactory.create("ride_order_share_arrival_error",
                        buildRideParams(analyticsRide).appendErrorFields(throwable))
            }
        }

        fun rideOrderStart(analyticsRide: RideAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("ride_order_start",
                    buildRideParams(analyticsRide))
        }

        fun rideOrderStartResult(analyticsRide: RideAnalyticsEvent, throwable: Throwable): AnalyticsEventFactory {

            return if (throwable is Failure.Timeout) {
                AnalyticsEventFactory.create("ride_order_start_timeout", buildRideParams(analyticsRide))
            } else {
                AnalyticsEventFactory.create("ride_order_start_error",
                        buildRideParams(analyticsRide).appendErrorFields(throwable))
            }
        }

        /**
         * The stop coordinates go after the twelve ride fields, so the event has fourteen pairs,
         * with stop_latitude and stop_longitude last.
         */
        fun rideOrderAddStop(analyticsRide: RideAnalyticsEvent, stopLatitude: Double, stopLongitude: Double): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("ride_order_on_going_add_stop",
                    buildRideParams(analyticsRide).apply {
                        // apply returns the list itself, so the two added pairs reach create.
                        add("stop_latitude" to stopLatitude)
                        add("stop_longitude" to stopLongitude)
                    })
        }

        fun rideOrderCallCustomer(analyticsRide: RideAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("ride_order_call_customer",
                    buildRideParams(analyticsRide))
        }

        fun rideOrderCallHelp(analyticsRide: RideAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("ride_order_call_help",
                    buildRideParams(analyticsRide))
        }

        fun rideOrderCancel(analyticsRide: RideAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("ride_order_cancel",
                    buildRideParams(analyticsRide))
        }

        fun rideOrderCancelResult(analyticsRide: RideAnalyticsEvent, throwable: Throwable): AnalyticsEventFactory {

            return if (throwable is Failure.Timeout) {
                AnalyticsEventFactory.create("ride_order_cancel_timeout",
                        buildRideParams(analyticsRide))
            } else {
                AnalyticsEventFactory.create("ride_order_cancel_error",
                        buildRideParams(analyticsRide).appendErrorFields(throwable))
            }
        }

        /**
         * Starts from a new empty list on every call, so stop or error fields added for one event
         * never appear in another.
         */
        private fun buildRideParams(analyticsRide: RideAnalyticsEvent): MutableList<Pair<String, Any>> {

            return addRideParams(mutableListOf(), analyticsRide)
        }

        fun rideOrderMapToDroppedOff(analyticsRide: RideAnalyticsEvent): AnalyticsEventFactory {
            return AnalyticsEventFactory.create("ride_order_map_to_dropped_off",
                    buildRideParams(analyticsRide))
        }

        fun rideOrderMapToPickUp(analyticsRide: RideAnalyticsEvent): AnalyticsEventFactory {
            return AnalyticsEventFactory.create("ride_order_map_to_pick_up",
                    buildRideParams(analyticsRide))
        }

        fun rideOrderAccepted(analyticsRide: RideAnalyticsEvent): AnalyticsEventFactory {
            return AnalyticsEventFactory.create("ride_order_accepted",
                    buildRideParams(analyticsRide))
        }

        fun rideOrderAcceptedResult(analyticsRide: RideAnalyticsEvent, throwable: Throwable): AnalyticsEventFactory {

            return if (throwable is Failure.Timeout) {
                AnalyticsEventFactory.create("ride_order_accepted_timeout",
                        buildRideParams(analyticsRide))
            } else {
                AnalyticsEventFactory.create("ride_order_accepted_error",
                        buildRideParams(analyticsRide).appendErrorFields(throwable))
            }
        }

        /**
         * Sends only the order type and id. typeOfOrder is upper-cased ("ride" becomes "RIDE") and
         * must then name a RideMode constant, or RideMode.valueOf throws IllegalArgumentException.
         * toUpperCase() uses Locale.ROOT, so the device locale does not change the result.
         */
        fun rideOrderFareScreen(analyticsRide: RideAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("ride_order_fare_screen",
            addOrderType(mutableListOf(), RideMode.valueOf(analyticsRide.typeOfOrder.toUpperCase(Locale.ROOT)),
            analyticsRide.orderId))
        }

        fun rideOrderIgnored(analyticsRide: RideAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("ride_order_ignored",
            buildRideParams(analyticsRide))
        }

        fun rideOrderIgnoredResult(analyticsRide: RideAnalyticsEvent, throwable: Throwable): AnalyticsEventFactory {

            return if (throwable is Failure.Timeout) {

                AnalyticsEventFactory.create("ride_order_ignored_timeout",
                buildRideParams(analyticsRide))
            } else {

                AnalyticsEventFactory.create("ride_order_ignored_error",
                        buildRideParams(analyticsRide).appendErrorFields(throwable))
            }
        }

        fun rideOrderRejected(analyticsRide: RideAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("ride_order_rejected",
                    buildRideParams(analyticsRide))

        }

        fun rideOrderRejectedResult(analyticsRide: RideAnalyticsEvent, throwable: Throwable): AnalyticsEventFactory {

            return if (throwable is Failure.Timeout) {

                AnalyticsEventFactory.create("ride_order_rejected_timeout",
                        buildRideParams(analyticsRide))
            } else {

                AnalyticsEventFactory.create("ride_order_rejected_error",
                        buildRideParams(analyticsRide).appendErrorFields(throwable))
            }
        }

        /**
         * Unlike addRideParams, type_of_order here holds the RideMode value itself rather than the
         * raw typeOfOrder text. Only these two pairs are added, after anything already in params.
         */
        private fun addOrderType(params: MutableList<Pair<String, Any>>, typeOfOrder: RideMode,
                                 orderId: Int): MutableList<Pair<String, Any>> {

            params.addAll(listOf("type_of_order" to typeOfOrder,
                    "order_id" to orderId))
            return params
        }
    }
}
