/*
 * Tags Firebase Crashlytics reports with the user's id, and with the first and last name under the
 * key username.
 */
package app.startup

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.domain.entity.user.User

class CrashlyticsUserLogger {

    fun setUser(user: User) {
        FirebaseCrashlytics.getInstance().setUserId("${user.id}")
        FirebaseCrashlytics.getInstance()
                .setCustomKey("username", "${user.firstName} ${user.lastName}")
    }
}
