/*
 * Turns food-delivery order actions into analytics events built from one AnalyticsFood value. A
 * base list holds the order type, restaurant, pick-up location and order id; drop-off variants
 * append the drop-off location, and failure variants append error fields last. Each failure method
 * names its event by throwable type: a Failure.Timeout gives the timeout name, anything else the
 * error name. Both names carry the same parameters, error fields included.
 */
package analytics4

import analytics2.AnalyticsEventFactory
import app.analytics.AnalyticsFood as FoodAnalyticsEvent
import com.gartara.domain.entity.base.Failure
import failure.appendErrorFields

class FoodAnalyticsEvents {
    companion object Factory {

        /**
         * Keys come in a fixed order: type_of_order, restaurant_name, the three pick_up fields,
         * then order_id; the drop-off and error builders extend this six-entry list.
         */
        private fun buildFoodParams(analyticsFood: FoodAnalyticsEvent): List<Pair<String, Any>> {
            return listOf(
                "type_of_order" to analyticsFood.orderType,
                "restaurant_name" to analyticsFood.restaurantName,
                "pick_up_address" to analyticsFood.pickUp.address,
                "pick_up_latitude" to analyticsFood.pickUp.latitude,
                "pick_up_longitude" to analyticsFood.pickUp.longitude,
                "order_id" to analyticsFood.orderId
            )
        }

        private fun buildDropOffParams(analyticsFood: FoodAnalyticsEvent): List<Pair<String, Any>> {
            // Copies the base list into a mutable one so the three drop-off entries can be
            // appended after order_id, giving nine entries; toList hands it back as a read-only
            // List.
            return buildFoodParams(analyticsFood).toMutableList().apply {
                addAll(
                    listOf(
                        "drop_off_latitude" to analyticsFood.dropOff.latitude,
                        "drop_off_longitude" to analyticsFood.dropOff.longitude,
                        "drop_off_address" to analyticsFood.dropOff.address
                    )
                )
            }.toList()
        }

        /**
         * The error fields go after all nine drop-off parameters, so the error keys come last.
         */
        private fun buildDropOffParamsWithError(analyticsFood: FoodAnalyticsEvent, throwable: Throwable): List<Pair<String, Any>> {
            return buildDropOffParams(analyticsFood).toMutableList().appendErrorFields(throwable).toList()
        }

        private fun buildFoodParamsWithError(analyticsFood: FoodAnalyticsEvent, throwable: Throwable): List<Pair<String, Any>> {
            return buildFoodParams(analyticsFood).toMutableList().appendErrorFields(throwable).toList()
        }

        /**
         * Type, restaurant and pick-up come through buildFoodParams; only the event name tells
         * this action apart from the others that send the same six parameters.
         */
        fun foodAccepted(analyticsFood: FoodAnalyticsEvent) =
            AnalyticsEventFactory.create("food_accepted", buildFoodParams(analyticsFood))

        /**
         * Error fields are appended for a timeout as well, so food_accepted_timeout carries the
         * same parameters as food_accepted_error.
         */
        fun foodAcceptedError(analyticsFood: FoodAnalyticsEvent, throwable: Throwable) =
            AnalyticsEventFactory.create(
                if (throwable is Failure.Timeout) "food_accepted_timeout" else "food_accepted_error",
                buildFoodParamsWithError(analyticsFood, throwable)
            )

        fun foodCallHelp(analyticsFood: FoodAnalyticsEvent) =
            AnalyticsEventFactory.create("food_call_help", buildFoodParams(analyticsFood))

        fun foodCancel(analyticsFood: FoodAnalyticsEvent) =
            AnalyticsEventFactory.create("food_cancel", buildFoodParams(analyticsFood))

        fun foodCancelError(analyticsFood: FoodAnalyticsEvent, throwable: Throwable) =
            AnalyticsEventFactory.create(
                if (throwable is Failure.Timeout) "food_cancel_timeout" else "food_cancel_error",
                buildFoodParamsWithError(analyticsFood, throwable)
            )

        fun foodCollect(analyticsFood: FoodAnalyticsEvent) =
            AnalyticsEventFactory.create("food_collect", buildFoodParams(analyticsFood))

        /**
         * The event names here keep a double underscore before timeout and error; anything that
         * matches these events must use the names exactly as written.
         */
        fun foodCollectError(analyticsFood: FoodAnalyticsEvent, throwable: Throwable) =
            AnalyticsEventFactory.create(
                if (throwable is Failure.Timeout) "food_collect__timeout" else "food_collect__error",
                buildFoodParamsWithError(analyticsFood, throwable)
            )

        /**
         * Drop-off completion uses the nine-entry list, so it records both the pick-up and the
         * drop-off locations.
         */
        fun foodDroppedOff(analyticsFood: FoodAnalyticsEvent) =
            AnalyticsEventFactory.create("food_dropped_off", buildDropOffParams(analyticsFood))

        fun foodDroppedOffError(analyticsFood: FoodAnalyticsEvent, throwable: Throwable) =
            AnalyticsEventFactory.create(
                if (throwable is Failure.Timeout) "food_dropped_off_timeout" else "food_dropped_off_error",
                buildDropOffParamsWithError(analyticsFood, throwable)
            )

        /**
         * Builds its own list instead of calling buildFoodParams: it leaves out the pick-up fields
         * and adds points_for_driver after order_id.
         */
        fun foodFareScreen(analyticsFood: FoodAnalyticsEvent, pointsForDriver: Int) =
            AnalyticsEventFactory.create(
                "food_fare_screen",
                listOf<Pair<String, Any>>(
                    "type_of_order" to analyticsFood.orderType,
                    "restaurant_name" to analyticsFood.restaurantName,
                    "order_id" to analyticsFood.orderId,
                    "points_for_driver" to pointsForDriver
                )
            )

        fun foodIgnored(analyticsFood: FoodAnalyticsEvent) =
            AnalyticsEventFactory.create("food_ignored", buildFoodParams(analyticsFood))

        fun foodIgnoredError(analyticsFood: FoodAnalyticsEvent, throwable: Throwable) =
            AnalyticsEventFactory.create(
                if (throwable is Failure.Timeout) "food_ignored_timeout" else "food_ignored_error",
                buildFoodParamsWithError(analyticsFood, throwable)
            )

        /**
         * Among the navigation events, only this one carries drop-off coordinates; foodMapToPickUp
         * sends the base list.
         */
        fun foodMapToDropOff(analyticsFood: FoodAnalyticsEvent) =
            AnalyticsEventFactory.create("food_map_to_drop_off", buildDropOffParams(analyticsFood))

        fun foodMapToPickUp(analyticsFood: FoodAnalyticsEvent) =
            AnalyticsEventFactory.create("food_map_to_pick_up", buildFoodParams(analyticsFood))

        fun foodReceived(analyticsFood: FoodAnalyticsEvent) =
            AnalyticsEventFactory.create("food_received", buildFoodParams(analyticsFood))

        fun foodRejected(analyticsFood: FoodAnalyticsEvent) =
            AnalyticsEventFactory.create("food_rejected", buildFoodParams(analyticsFood))

        fun foodRejectedError(analyticsFood: FoodAnalyticsEvent, throwable: Throwable) =
            AnalyticsEventFactory.create(
                if (throwable is Failure.Timeout) "food_rejected_timeout" else "food_rejected_error",
                buildFoodParamsWithError(analyticsFood, throwable)
            )

        fun foodShareArrival(analyticsFood: FoodAnalyticsEvent) =
            AnalyticsEventFactory.create("food_share_arrival", buildFoodParams(analyticsFood))

        /**
         * Like foodCollectError, these names use a double underscore before timeout and error.
         */
        fun foodShareArrivalError(analyticsFood: FoodAnalyticsEvent, throwable: Throwable) =
            AnalyticsEventFactory.create(
                if (throwable is Failure.Timeout) "food_share_arrival__timeout" else "food_share_arrival__error",
                buildFoodParamsWithError(analyticsFood, throwable)
            )
    }
}
