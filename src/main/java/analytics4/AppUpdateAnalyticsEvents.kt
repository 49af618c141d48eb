/*
 * Produces analytics for the app update prompt: events for choosing to update now or later, and a
 * screen name chosen from the version-check status.
 */
package analytics4

import analytics2.AnalyticsEventFactory
import analytics2.AnalyticsEventBase
import com.gartara.domain.entity.configuration.CheckVersion

class AppUpdateAnalyticsEvents {

    companion object Factory {

        fun updateNow(checkVersionStatus: CheckVersion.CheckVersionStatus): AnalyticsEventBase =
            AnalyticsEventFactory.create(
                if (checkVersionStatus == CheckVersion.CheckVersionStatus.FORCE) {
                    "force_update_now"
                }
                else {
                    "suggested_update_now"
                }
            )

        /**
         * Returns only the screen-name String rather than an event from the factory; any status
         * other than FORCE yields the suggested name.
         */
        fun updateScreen(checkVersionStatus: CheckVersion.CheckVersionStatus) =
            if (checkVersionStatus == CheckVersion.CheckVersionStatus.FORCE) {
                "force_update_screen"
            }
            else {
                "suggested_update_screen"
            }

        fun suggestedUpdateLater(): AnalyticsEventBase =
            AnalyticsEventFactory.create("suggested_update_later")
    }

}
