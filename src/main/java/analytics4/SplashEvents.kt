/*
 * Builds the splash-screen analytics events: an error event whose parameters come from the
 * throwable's errorFields(), plus parameterless jailbreak-detected and timeout events.
 */
package analytics4

import analytics2.AnalyticsEventBase
import analytics2.AnalyticsEventFactory
import failure.errorFields

internal class SplashEvents {
    companion object {

        /**
         * The whole parameter list comes from errorFields() on the throwable, with no screen
         * fields before it. No Failure.Timeout check is made here, because timeouts have their own
         * method.
         */
        fun splashScreenError(throwable: Throwable): AnalyticsEventBase {

            return AnalyticsEventFactory.create("splash_screen_error",
            throwable.errorFields())
        }

        fun splashScreenJailbreakDetected(): AnalyticsEventFactory {
            return AnalyticsEventFactory.create("splash_screenjailbreak_detected")
        }

        fun splashScreenTimeout(): AnalyticsEventFactory {
            return AnalyticsEventFactory.create("splash_screen_timeout")
        }
    }
}
