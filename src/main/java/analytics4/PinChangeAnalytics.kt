/*
 * Builds analytics events for the PIN change and new PIN flows through AnalyticsEventFactory, one
 * named event per companion function. Confirm, error and success are separate calls, so the caller
 * sends each at its own step.
 */
package analytics4

import analytics2.AnalyticsEventBase
import analytics2.AnalyticsEventFactory
import com.gartara.domain.entity.base.Failure
import failure.errorFields

class PinChangeAnalytics {

    companion object events {

        fun pinChangeConfirm() = AnalyticsEventFactory.create("sbwallet_pin_change_confirm")

        /**
         * A Failure.Timeout gets its own timeout event with no extra fields; any other throwable
         * gets the error event carrying throwable.errorFields().
         */
        fun pinChangeConfirmError(throwable: Throwable): AnalyticsEventBase = when (throwable) {
            is Failure.Timeout -> AnalyticsEventFactory.create("sbwallet_pin_change_confirm_timeout")
            else -> AnalyticsEventFactory.create("sbwallet_pin_change_confirm_error", throwable.errorFields())
        }

        fun pinChangeSuccess() = AnalyticsEventFactory.create("sbwallet_pin_change_success")

        fun pinNewConfirm() = AnalyticsEventFactory.create("sbwallet_pin_new_confirm")

        /**
         * Same timeout and error split as pinChangeConfirmError, for the new PIN step.
         */
        fun pinNewConfirmError(throwable: Throwable): AnalyticsEventBase = when (throwable) {
            is Failure.Timeout -> AnalyticsEventFactory.create("sbwallet_pin_new_confirm_timeout")
            else -> AnalyticsEventFactory.create("sbwallet_pin_new_confirm_error", throwable.errorFields())
        }

        fun pinNewSuccess() = AnalyticsEventFactory.create("sbwallet_pin_new_success")

    }

}
