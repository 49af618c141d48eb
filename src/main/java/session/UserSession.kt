/*
 * Keeps one process-wide holder for the current user's role and an amount, created on first
 * access.
 */
package session

import app.model.UserType

class UserSession private constructor() {
    var role: UserType? = null

    val isPassenger: Boolean
        get() = role == UserType.PASSENGER

    var amount: Double? = null

    companion object {
        private var shared: UserSession? = null

        val instance: UserSession
            get() = getOrCreate()

        fun getOrCreate(): UserSession {
            if (shared == null) {
                shared = UserSession()
            }
            return shared!!
        }
    }
}
