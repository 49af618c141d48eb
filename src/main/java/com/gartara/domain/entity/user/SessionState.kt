package com.gartara.domain.entity.user

/**
 * The state of the driver's session: valid, expired (byForce when the session was ended for the
 * driver rather than by a logout) or suspended.
 */
sealed class SessionState {
    object Valid : SessionState()
    data class Expired(val byForce: Boolean) : SessionState()
    object Suspended : SessionState()
}
