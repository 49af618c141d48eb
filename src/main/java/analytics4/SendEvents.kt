/*
 * Builds the send-order analytics events, each passing an event name and a parameter list to
 * AnalyticsEventFactory.create. Nearly all of them use sendOrderParams, which flattens the pick-up
 * and drop-off objects of a SendAnalyticsEvent into eight pairs. Each *Result method sends a
 * timeout variant for Failure.Timeout and otherwise an error variant with appendErrorFields. The
 * fare-screen event sends only the order type and id.
 */
package analytics4

import app.analytics.SendAnalyticsEvent
import analytics2.AnalyticsEventFactory
import com.gartara.domain.entity.base.Failure
import failure.appendErrorFields

internal class SendEvents {
    /**
     * The builders sit in the companion object, so callers reach them as
     * SendEvents.sendOrderCancel(...) without an instance.
     */
    companion object {

        /**
         * Sends the eight order fields unchanged. The other single-argument send events, except
         * the fare screen, do the same under their own names.
         */
        fun sendCollectStart(analyticsSend: SendAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("send_collect_start",
                    sendOrderParams(analyticsSend))
        }

        /**
         * For a Failure.Timeout, or any subclass of it, the _timeout event gets the eight order
         * fields only. Any other throwable gives the _error event, with the order fields passed
         * through appendErrorFields along with the throwable. Every other send *Result method
         * splits the same way.
         */
        fun sendCollectStartResult(analyticsSend: SendAnalyticsEvent, throwable: Throwable): AnalyticsEventFactory {

            return if (throwable is Failure.Timeout) {
                AnalyticsEventFactory.create("send_collect_start_timeout", sendOrderParams(analyticsSend))
            } else {
                AnalyticsEventFactory.create("send_collect_start_error",
                        sendOrderParams(analyticsSend).appendErrorFields(throwable))
            }
        }

        fun sendDroppedOff(analyticsSend: SendAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("send_dropped_off",
                    sendOrderParams(analyticsSend))
        }

        fun sendDroppedOffResult(analyticsSend: SendAnalyticsEvent, throwable: Throwable): AnalyticsEventFactory {

            return if (throwable is Failure.Timeout) {
                AnalyticsEventFactory.create("send_dropped_off_timeout", sendOrderParams(analyticsSend))
            } else {
                AnalyticsEventFactory.create("send_dropped_off_error",
                        sendOrderParams(analyticsSend).appendErrorFields(throwable))
            }
        }

        fun sendOrderAccepted(analyticsSend: SendAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("send_order_accepted",
                    sendOrderParams(analyticsSend))
        }

        fun sendOrderAcceptedResult(analyticsSend: SendAnalyticsEvent, throwable: Throwable): AnalyticsEventFactory {

            return if (throwable is Failure.Timeout) {
                AnalyticsEventFactory.create("send_order_accepted_timeout", sendOrderParams(analyticsSend))
            } else {
                AnalyticsEventFactory.create("send_order_accepted_error",
                        sendOrderParams(analyticsSend).appendErrorFields(throwable))
            }
        }

        /**
         * The three call events differ only in event name, so help, receiver and sender calls
         * carry identical fields.
         */
        fun sendOrderCallHelp(analyticsSend: SendAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("send_order_call_help",
                    sendOrderParams(analyticsSend))
        }

        fun sendOrderCallReceiver(analyticsSend: SendAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("send_order_call_receiver",
                    sendOrderParams(analyticsSend))
        }

        fun sendOrderCallSender(analyticsSend: SendAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("send_order_call_sender",
                    sendOrderParams(analyticsSend))
        }

        fun sendOrderCancel(analyticsSend: SendAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("send_order_cancel",
                    sendOrderParams(analyticsSend))
        }

        fun sendOrderCancelResult(analyticsSend: SendAnalyticsEvent, throwable: Throwable): AnalyticsEventFactory {

            return if (throwable is Failure.Timeout) {
                AnalyticsEventFactory.create("send_order_cancel_timeout", sendOrderParams(analyticsSend))
            } else {
                AnalyticsEventFactory.create("send_order_cancel_error",
                        sendOrderParams(analyticsSend).appendErrorFields(throwable))
            }
        }

        /**
         * Builds its two pairs inline with listOf rather than from sendOrderParams, so no
         * coordinates or addresses are sent. orderType is passed as it is, not converted to a
         * RideMode as in the ride fare-screen event.
         */
        fun sendOrderFareScreen(analyticsSend: SendAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("send_order_fare_screen",
                    listOf(
                            "type_of_order" to analyticsSend.orderType,
                            "order_id" to analyticsSend.orderId))
        }

        fun sendOrderIgnored(analyticsSend: SendAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("send_order_ignored",
                    sendOrderParams(analyticsSend))
        }

        fun sendOrderIgnoredResult(analyticsSend: SendAnalyticsEvent, throwable: Throwable): AnalyticsEventFactory {

            return if (throwable is Failure.Timeout) {

                AnalyticsEventFactory.create("send_order_ignored_timeout",
                        sendOrderParams(analyticsSend))
            } else {

                AnalyticsEventFactory.create("send_order_ignored_error",
                        sendOrderParams(analyticsSend).appendErrorFields(throwable))
            }
        }

        /**
         * The two map events share the order fields, and only the event name tells pick-up from
         * drop-off.
         */
        fun sendOrderMapToDroppedOff(analyticsSend: SendAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("send_order_map_to_dropped_off",
                    sendOrderParams(analyticsSend))
        }

        fun sendOrderMapToPickUp(analyticsSend: SendAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("send_order_map_to_pick_up",
                    sendOrderParams(analyticsSend))
        }

        fun sendOrderRejected(analyticsSend: SendAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("send_order_rejected",
                    sendOrderParams(analyticsSend))
        }

        fun sendOrderRejectedResult(analyticsSend: SendAnalyticsEvent, throwable: Throwable): AnalyticsEventFactory {

            return if (throwable is Failure.Timeout) {

                AnalyticsEventFactory.create("send_order_rejected_timeout",
                        sendOrderParams(analyticsSend))
            } else {

                AnalyticsEventFactory.create("send_order_rejected_error",
                        sendOrderParams(analyticsSend).appendErrorFields(throwable))
            }
        }

        fun sendOrderRequested(analyticsSend: SendAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("send_order_requested",
                    sendOrderParams(analyticsSend))
        }

        fun sendOrderShareArrival(analyticsSend: SendAnalyticsEvent): AnalyticsEventFactory {

            return AnalyticsEventFactory.create("send_order_share_arrival",
                    sendOrderParams(analyticsSend))
        }

        fun sendOrderShareArrivalResult(analyticsSend: SendAnalyticsEvent, throwable: Throwable): AnalyticsEventFactory {

            return if (throwable is Failure.Timeout) {
                AnalyticsEventFactory.create("send_order_share_arrival_timeout",
                        sendOrderParams(analyticsSend))
            } else {
                AnalyticsEventFactory.create("send_order_share_arrival_error",
                        sendOrderParams(analyticsSend).appendErrorFields(throwable))
            }
        }

        /**
         * Returns a new list on each call, so fields appended for one event do not carry into
         * another. The order is fixed: type, then pick-up latitude, longitude and address, then
         * drop-off latitude, longitude and address, then order id.
         */
        private fun sendOrderParams(analyticsSend: SendAnalyticsEvent): MutableList<Pair<String, Any>> {
            return mutableListOf("type_of_order" to analyticsSend.orderType,
                    "pick_up_latitude" to analyticsSend.pickUp.latitude,
                    "pick_up_longitude" to analyticsSend.pickUp.longitude,
                    "pick_up_address" to analyticsSend.pickUp.address,
                    "drop_off_latitude" to analyticsSend.dropOff.latitude,
                    "drop_off_longitude" to analyticsSend.dropOff.longitude,
                    "drop_off_address" to analyticsSend.dropOff.address,
                    "order_id" to analyticsSend.orderId)
        }
    }
}
