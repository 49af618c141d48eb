/*
 * Forwards tracker calls to one Firebase Analytics instance, obtained from the given context and
 * shared by every method. User identity and attributes map to the Firebase user ID and user
 * properties. Login and logout both become a "login" event carrying a boolean.
 */
package analytics3

import analytics2.AnalyticsEventBase
import analytics2.AnalyticsUser
import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(context: Context) : AnalyticsTracker {

    private var firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun resetUser(user: AnalyticsUser) {
        firebaseAnalytics.setUserId(null)

        // Clears each attribute key by setting its property to null, so only keys this user
        // currently has are cleared.
        user.getAttributes().forEach { entry ->
            firebaseAnalytics.setUserProperty(entry.key, null)
        }
    }

    override fun setUser(user: AnalyticsUser) {
        firebaseAnalytics.setUserId(user.id?.toString())

        user.getAttributes().forEach { entry ->
            firebaseAnalytics.setUserProperty(entry.key, entry.value?.toString())
        }
    }

    /**
     * Does nothing here; the user ID is set only through setUser.
     */
    override fun setUserId(userId: String) {}

    override fun onLogin() = setLoginState(true)

    override fun onLogout() = setLoginState(false)

    override fun trackEvent(event: AnalyticsEventBase) {
        firebaseAnalytics.logEvent(event.name, event.toBundle())
    }

    override fun trackScreen(activity: Activity?, screenKey: String, screenClassName: String?) {
        activity?.run {
            firebaseAnalytics.setCurrentScreen(this, screenKey, screenClassName)
        }
    }

    private fun setLoginState(isLoggedIn: Boolean) {
        firebaseAnalytics.logEvent("login", Bundle().apply {
            putBoolean("is_user_logged_in", isLoggedIn)
        })
    }
}
