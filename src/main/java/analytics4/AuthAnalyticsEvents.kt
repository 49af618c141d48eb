/*
 * Builds the authentication events for the login flow through the shared factory; the success,
 * timeout and PIN events carry an empty parameter list, and only the error event gets fields.
 */
package analytics4

import analytics2.AnalyticsEventFactory
import failure.appendErrorFields

class AuthAnalyticsEvents {

    companion object Factory {

        fun loginSendAuth(refreshToken: String) = AnalyticsEventFactory.create(
            "login_send_auth",
            mutableListOf<Pair<String, Any>>()
        )

        fun loginSendAuthError(refreshToken: String, throwable: Throwable) =
            AnalyticsEventFactory.create(
                "login_send_auth_error",
                mutableListOf<Pair<String, Any>>().apply {
                    // appendErrorFields runs inside apply on the new list, so the fields it
                    // derives from the throwable become the event's parameters.
                    appendErrorFields(throwable)
                }
            )

        fun loginSendAuthTimeout(refreshToken: String) =
            AnalyticsEventFactory.create(
                "login_send_auth_timeout",
                mutableListOf<Pair<String, Any>>()
            )

        fun loginSendPinAuth(refreshToken: String) = AnalyticsEventFactory.create(
            "login_send_pin_auth",
            mutableListOf<Pair<String, Any>>()
        )
    }
}
