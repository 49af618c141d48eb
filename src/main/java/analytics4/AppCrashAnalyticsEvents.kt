/*
 * Builds the app_crash_screen analytics event, recording the given class name under class_name and
 * the screen value under the package key.
 */
package analytics4

import analytics2.AnalyticsEventFactory
import analytics2.AnalyticsEventBase

class AppCrashAnalyticsEvents {
    companion object Factory {
        fun appCrashScreen(className: String, screen: String): AnalyticsEventBase = AnalyticsEventFactory.create(
            "app_crash_screen",
            listOf<Pair<String, Any>>(
                "class_name" to className,
                "package" to screen
            )
        )
    }
}
