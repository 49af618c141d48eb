/*
 * Forwards tracker calls to the CleverTap default instance, skipping each call when that instance
 * is null. Login state is pushed as a profile property, and screen views are sent as ordinary
 * events built from the screen key.
 */
package analytics3

import analytics2.AnalyticsEventBase
import analytics2.AnalyticsEventFactory
import analytics2.AnalyticsUser
import android.app.Activity
import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI

class ProfileAnalyticsTracker(context: Context?) : AnalyticsTracker {

    private val analyticsClient: CleverTapAPI? = CleverTapAPI.getDefaultInstance(context)

    override fun onLogin() = setLoginState(true)

    override fun onLogout() = setLoginState(false)

    override fun resetUser(user: AnalyticsUser) {}

    override fun setUser(user: AnalyticsUser) {
        // Fixed profile fields first; custom attributes may override them
        val profile = mutableMapOf<String, Any?>(
                "Name" to user.name,
                "Identity" to user.id,
                "Email" to user.email,
                "Phone" to user.identifier
        )
        profile.putAll(user.getAttributes())
        analyticsClient?.onUserLogin(profile)
    }

    override fun setUserId(userId: String) {
        // The string passed in is sent as the FCM registration ID with true as the second
        // argument, not set as a profile identity.
        analyticsClient?.pushFcmRegistrationId(userId, true)
    }

    override fun trackEvent(event: AnalyticsEventBase) {
        analyticsClient?.pushEvent(event.name, event.toMap())
    }

    override fun trackScreen(activity: Activity?, screenKey: String, screenClassName: String?) {
        // Nothing is sent when activity is null, although only the screen key goes into the event.
        activity?.run {
            trackEvent(AnalyticsEventFactory.create(screenKey))
        }
    }

    private fun setLoginState(isLoggedIn: Boolean) {
        analyticsClient?.pushProfile(HashMap<String, Any>().apply {
            this["is_user_logged_in"] = isLoggedIn
        })
    }
}
