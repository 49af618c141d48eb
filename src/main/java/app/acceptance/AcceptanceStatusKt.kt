/*
 * Maps a Boolean to AcceptanceStatus, where true gives ACCEPTED and false gives NOT_ACCEPTED.
 */
package app.acceptance

fun Boolean.toAcceptanceStatus(): AcceptanceStatus {
    return if (this) {
        AcceptanceStatus.ACCEPTED
    } else {
        AcceptanceStatus.NOT_ACCEPTED
    }
}
