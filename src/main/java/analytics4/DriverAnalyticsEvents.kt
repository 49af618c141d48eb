/*
 * Builds events about the driver: going active or inactive, the current service, and news. The
 * public driverStatusFailure routes a failed status change to one of two private builders by
 * throwable type. The active flag picks the active or inactive form of each status event name. The
 * status events record the vehicle type by its name.
 */
package analytics4

import analytics2.AnalyticsEventFactory
import analytics2.AnalyticsEventBase
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.vehicletype.VehicleType
import failure.appendErrorFields

class DriverAnalyticsEvents {

    companion object Factory {

        /**
         * Starts the list with vehicle_type, so the error fields appended to it follow that entry.
         */
        private fun driverStatusError(
            isActive: Boolean,
            vehicleType: VehicleType,
            throwable: Throwable
        ): AnalyticsEventBase =
            AnalyticsEventFactory.create(
                if (isActive) "driver_active_error" else "driver_inactive_error",
                mutableListOf<Pair<String, Any>>("vehicle_type" to vehicleType.name)
                    .appendErrorFields(throwable)
            )

        private fun driverStatusTimeout(isActive: Boolean, vehicleType: VehicleType): AnalyticsEventBase =
            AnalyticsEventFactory.create(
                if (isActive) "driver_active_timeout" else "driver_inactive_timeout",
                listOf<Pair<String, Any>>("vehicle_type" to vehicleType.name)
            )

        fun currentService(currentService: String, status: String): AnalyticsEventBase =
            AnalyticsEventFactory.create(
                "current_service",
                listOf<Pair<String, Any>>(
                    "current_service" to currentService,
                    "current_service_status" to status
                )
            )

        fun driverStatus(isActive: Boolean, vehicleType: VehicleType): AnalyticsEventBase {
            return AnalyticsEventFactory.create(
                if (isActive) "driver_active" else "driver_inactive",
                listOf<Pair<String, Any>>("vehicle_type" to vehicleType.name)
            )
        }

        /**
         * Example: isActive false with a Failure.Timeout gives driver_inactive_timeout with only
         * vehicle_type; isActive true with any other throwable gives driver_active_error with
         * vehicle_type plus the error fields.
         */
        fun driverStatusFailure(isActive: Boolean, vehicleType: VehicleType, throwable: Throwable): AnalyticsEventBase =
            when (throwable) {
                is Failure.Timeout -> driverStatusTimeout(isActive, vehicleType)
                else -> driverStatusError(isActive, vehicleType, throwable)
            }

        fun newsDetail(title: String, vehicleType: VehicleType): AnalyticsEventBase =
            AnalyticsEventFactory.create(
                "news_detail",
                listOf<Pair<String, Any>>(
                    "news_title" to title,
                    "vehicle_type" to vehicleType.name
                )
            )

        /**
         * Unlike the driver status events, the timeout here carries no vehicle_type, and the error
         * branch stores the VehicleType value itself rather than its name.
         */
        fun newsError(throwable: Throwable, vehicleType: VehicleType): AnalyticsEventBase {
            return when (throwable) {
                is Failure.Timeout -> AnalyticsEventFactory.create("news_timeout")
                else -> AnalyticsEventFactory.create(
                    "news_error",
                    mutableListOf<Pair<String, Any>>("vehicle_type" to vehicleType).appendErrorFields(throwable)
                )
            }
        }
    }
}
