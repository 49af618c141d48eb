/*
 * Declares what an analytics backend must support: login and logout, user identity and attributes,
 * custom events and screen views.
 */
package analytics3

import analytics2.AnalyticsEventBase
import analytics2.AnalyticsUser
import android.app.Activity

interface AnalyticsTracker {
    fun onLogin()
    fun onLogout()
    fun resetUser(user: AnalyticsUser)
    fun setUser(user: AnalyticsUser)
    fun setUserId(userId: String)
    fun trackEvent(event: AnalyticsEventBase)
    fun trackScreen(activity: Activity?, screenKey: String, screenClassName: String?)
}
