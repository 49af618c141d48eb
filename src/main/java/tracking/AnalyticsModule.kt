/*
 * Builds a CompositeAnalytics that wraps a Firebase tracker and a profile tracker, both created
 * from the application's base context.
 */
package tracking

import android.app.Application
import analytics.CompositeAnalytics
import analytics3.AnalyticsTracker
import analytics3.FirebaseAnalyticsTracker
import analytics3.ProfileAnalyticsTracker

class AnalyticsModule() {

    fun provideAnalytics(
        app: Application,
    ): CompositeAnalytics {
        // Each call creates new tracker instances.
        return CompositeAnalytics(
            listOf<AnalyticsTracker>(
                FirebaseAnalyticsTracker(app.baseContext),
                ProfileAnalyticsTracker(app.baseContext),
            )
        )
    }
}
