package topup

import analytics2.AnalyticsEventFactory

/**
 * Analytics events of the mobile-money top-up screens.
 */
object TopUpNavigation {
    fun screenViewed() = AnalyticsEventFactory.create("top_up_screen_viewed")
}
