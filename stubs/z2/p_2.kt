// Stands in for CleverTap's CleverTapAPI under the obfuscated name z2.p_2; the real class can't be
// subclassed, so this one holds it and hands calls on.
package z2

import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI

class p_2 private constructor(private val api: CleverTapAPI) {

    /** CleverTapAPI.onUserLogin(profile). */
    fun P(profile: Map<String, Any?>) = api.onUserLogin(profile)

    /** CleverTapAPI.pushEvent(eventName, eventActions). */
    fun T(eventName: String?, eventActions: Map<String, Any?>?) = api.pushEvent(eventName, eventActions)

    /** CleverTapAPI.pushFcmRegistrationId(fcmId, register). */
    fun U(fcmId: String, register: Boolean) = api.pushFcmRegistrationId(fcmId, register)

    /** CleverTapAPI.pushProfile(profile). */
    fun W(profile: Map<String, Any?>) = api.pushProfile(profile)

    companion object {
        /** CleverTapAPI.getDefaultInstance(context): null when the manifest names no account. */
        fun w(context: Context?): p_2? = CleverTapAPI.getDefaultInstance(context)?.let { p_2(it) }
    }
}
