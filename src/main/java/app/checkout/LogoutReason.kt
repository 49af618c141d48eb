/*
 * Closed set of logout causes, each building its reason text, e.g. UserAction("Settings") gives
 * "USER_ACTION in Settings".
 */
package app.checkout

sealed class LogoutReason(val reason: String) {

    data class UserAction(val screen: String) :
        LogoutReason("USER_ACTION in $screen")

    data class AutoLogoutReason(val errorMessage: String, val className: String) :
        LogoutReason("Because ($errorMessage) at $className")

}
