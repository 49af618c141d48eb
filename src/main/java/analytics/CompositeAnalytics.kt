/*
 * Forwards each tracker call to every provider in the list, in list order, so callers hold one
 * AnalyticsTracker while several providers get the same user, screen and event data. The class
 * keeps no state beyond the list. With an empty list every call does nothing. If one provider
 * throws, forEach stops and the providers after it miss that call.
 */
package analytics

import analytics2.AnalyticsEventBase
import analytics2.AnalyticsUser
import analytics3.AnalyticsTracker
import android.app.Activity

class CompositeAnalytics(private val analyticsProviders: List<AnalyticsTracker>): AnalyticsTracker
{
  override fun setUserId(userId: String)
  {
    analyticsProviders.forEach { it.setUserId(userId) }
  }

  override fun setUser(user: AnalyticsUser)
  {
    analyticsProviders.forEach { it.setUser(user) }
  }

  override fun resetUser(user: AnalyticsUser)
  {
    analyticsProviders.forEach { it.resetUser(user) }
  }

  override fun trackScreen(activity: Activity?, name: String, path: String?)
  {
    analyticsProviders.forEach { it.trackScreen(activity, name, path)}
  }

  override fun trackEvent(event: AnalyticsEventBase)
  {
    analyticsProviders.forEach { it.trackEvent(event) }
  }

  override fun onLogin()
  {
    analyticsProviders.forEach(AnalyticsTracker::onLogin)
  }

  override fun onLogout()
  {
    analyticsProviders.forEach(AnalyticsTracker::onLogout)
  }
}
