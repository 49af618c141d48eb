/*
 * Value object for a logout request, with equality and hashing based on both fields, so two
 * requests with the same flag and reason compare equal.
 */
package app.checkout

class LogoutParams(val forceLogout: Boolean, val logoutReason: LogoutReason) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogoutParams) return false

        if (forceLogout != other.forceLogout) return false
        if (logoutReason != other.logoutReason) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: forceLogout true starts result at 1, giving 31 + logoutReason.hashCode(); false
        // gives just the reason's hash.
        var result = if (forceLogout) 1 else 0
        result = 31 * result + logoutReason.hashCode()
        return result
    }

    override fun toString(): String {
        return "LogoutParams(forceLogout=$forceLogout, logoutReason=$logoutReason)"
    }
}
