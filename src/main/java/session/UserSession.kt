package session

import app.model.UserType

class UserSession private constructor() {
    var role: UserType? = null

    val isPassenger: Boolean
        get() = role == UserType.PASSENGER

    var amount: Double? = null

    companion object {
        private var instance: UserSession? = null

        /**
         * Creates the shared instance on first call and returns that same instance afterwards.
         */
        fun getOrCreate(): UserSession {
            if (instance == null) {
                instance = UserSession()
            }
            return instance!!
        }
    }
}
